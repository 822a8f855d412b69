package agap.main.Villagers;

import agap.main.TechConfig;

/**
 * A plotting station (rocket scientist) craft, one entry of TechConfig.rocketscientist_crafts.
 */
public class PlottingStationRecipe extends WorkStationBlock.Craft {
    /**
     * Keeps the given entry itself, so later edits to it show here.
     */
    public PlottingStationRecipe(TechConfig.VillagerRecipe recipe) {
        super(recipe);
    }
}
