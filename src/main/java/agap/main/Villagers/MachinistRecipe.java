package agap.main.Villagers;

import agap.main.TechConfig;

/**
 * A machinist craft, one entry of TechConfig.machinist_crafts.
 */
public class MachinistRecipe extends WorkStationBlock.Craft {
    /**
     * Keeps the given entry itself, so later edits to it show here.
     */
    public MachinistRecipe(TechConfig.VillagerRecipe recipe) {
        super(recipe);
    }
}
