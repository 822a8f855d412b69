package agap.main.Villagers;

import agap.main.TechConfig;

/**
 * A salvager craft, one entry of TechConfig.salvager_crafts.
 */
public class SalvagerRecipe extends WorkStationBlock.Craft {
    /**
     * Keeps the given entry itself, so later edits to it show here.
     */
    public SalvagerRecipe(TechConfig.VillagerRecipe recipe) {
        super(recipe);
    }
}
