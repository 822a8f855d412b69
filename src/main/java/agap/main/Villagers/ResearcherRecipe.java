package agap.main.Villagers;

import agap.main.TechConfig;

/**
 * A researcher craft, one entry of TechConfig.researcher_crafts.
 */
public class ResearcherRecipe extends WorkStationBlock.Craft {
    /**
     * Keeps the given entry itself, so later edits to it show here.
     */
    public ResearcherRecipe(TechConfig.VillagerRecipe recipe) {
        super(recipe);
    }
}
