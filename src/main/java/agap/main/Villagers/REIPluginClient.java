/*
 * Client REI plugin that connects the four workstation crafting lists to their display categories.
 * registerCategories links each category ID string to a workstation block and adds the category
 * objects. registerDisplays maps each recipe wrapper type to its display class and then wraps
 * every craft from TechConfig's lists. registerScreens gives WorkStationBlockScreen a click area
 * that opens the base category. Each display copies its recipe's inputs and single output when
 * built and names the category that draws it.
 */
package agap.main.Villagers;

import agap.main.TechConfig;

import java.util.Collections;
import java.util.List;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.screen.ScreenRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;
import me.shedaniel.rei.api.common.util.EntryStacks;

public class REIPluginClient implements REIClientPlugin {
    @Override
    public void registerCategories(CategoryRegistry registry){
        // These IDs are plain strings, so each must equal the matching category's ID field; a
        // mismatch still compiles but leaves the workstation on a category with no displays.
        registry.addWorkstations(CategoryIdentifier.of("agape_space:workstation_category"), EntryStacks.of(WorkStationBlock.ROCKET_SCIENTIST_WORKSTATION));
        registry.addWorkstations(CategoryIdentifier.of("agape_space:machinist_category"), EntryStacks.of(WorkStationBlock.MACHINIST_WORKSTATION));
        registry.addWorkstations(CategoryIdentifier.of("agape_space:researcher_category"), EntryStacks.of(WorkStationBlock.DECO_TABLE));
        registry.addWorkstations(CategoryIdentifier.of("agape_space:salvager_category"), EntryStacks.of(WorkStationBlock.SALVAGER_WORKSTATION));
        // Each of the four categories carries one of the IDs above, so the workstation blocks
        // attach to these objects.
        registry.add(new REIDisplayCategory());
        registry.add(new REIDisplayCategoryMachinist());
        registry.add(new REIDisplayCategoryResearcher());
        registry.add(new REIDisplayCategorySalvager());
    }

    @Override
    public void registerScreens(ScreenRegistry registry){
        // The area is registered for WorkStationBlockScreen, which the casts rely on. It sits at
        // field_22789 / 2 + 142 and field_22790 / 2 + 4 and is 21 by 24; with values of 400 and
        // 300 it lands at (342, 154). Only REIDisplayCategory gets a click area.
        registry.registerClickArea(screen -> new Rectangle(((WorkStationBlockScreen) screen).field_22789 / 2 + 142, ((WorkStationBlockScreen) screen).field_22790 / 2 + 4, 21, 24), WorkStationBlockScreen.class, REIDisplayCategory.ID);
    }

    @Override // Create and reg recipe displays
    public void registerDisplays(DisplayRegistry registry){
        // The fillers are registered before the add calls below, which pass recipe wrappers rather
        // than displays and need a filler to turn each one into its display class.
        registry.registerFiller(PlottingStationRecipe.class, recipe -> {
            return new WorkstationDisplay(recipe);
        });
        registry.registerFiller(MachinistRecipe.class, recipe -> {
            return new WorkstationDisplayMachinist(recipe);
        });
        registry.registerFiller(ResearcherRecipe.class, recipe -> {
            return new WorkstationDisplayResearcher(recipe);
        });
        registry.registerFiller(SalvagerRecipe.class, recipe -> {
            return new WorkstationDisplaySalvager(recipe);
        });
        // The crafts are held in TechConfig's lists, not by the recipe manager, so they are handed
        // to the fillers here.
        TechConfig.rocketscientist_crafts.forEach(craft -> registry.add(new PlottingStationRecipe(craft)));
        TechConfig.machinist_crafts.forEach(craft -> registry.add(new MachinistRecipe(craft)));
        TechConfig.researcher_crafts.forEach(craft -> registry.add(new ResearcherRecipe(craft)));
        TechConfig.salvager_crafts.forEach(craft -> registry.add(new SalvagerRecipe(craft)));

    }
    /**
     * Builds its inputs and output once, at construction, from the PlottingStationRecipe and sends
     * them to REIDisplayCategory through its ID.
     */
    public static class WorkstationDisplay implements Display {

        private final List<EntryIngredient> inputs;
        private final EntryIngredient output;

        public WorkstationDisplay(PlottingStationRecipe recipe) {
            // ofIngredients gives one EntryIngredient per recipe ingredient, in order; the
            // category draws the i-th one at x + 16 + 32i.
            this.inputs = EntryIngredients.ofIngredients(recipe.method_8117());
            this.output = EntryIngredients.of(recipe.method_8110());
        }

        @Override
        public List<EntryIngredient> getInputEntries() {
            return inputs;
        }

        @Override
        public List<EntryIngredient> getOutputEntries() {
            // Wraps the single output in a one-element list on each call; the category reads index
            // 0.
            return Collections.singletonList(output);
        }

        public CategoryIdentifier<?> getCategoryIdentifier() {
            return REIDisplayCategory.ID;
        }
    }

    /**
     * Same pattern as WorkstationDisplay, built from a MachinistRecipe and routed to
     * REIDisplayCategoryMachinist.
     */
    public static class WorkstationDisplayMachinist implements Display {
        private final List<EntryIngredient> inputs;
        private final EntryIngredient output;

        public WorkstationDisplayMachinist(MachinistRecipe recipe) {
            this.inputs = EntryIngredients.ofIngredients(recipe.method_8117());
            this.output = EntryIngredients.of(recipe.method_8110());
        }

        @Override
        public List<EntryIngredient> getInputEntries() {
            return inputs;
        }

        @Override
        public List<EntryIngredient> getOutputEntries() {
            return Collections.singletonList(output);
        }

        public CategoryIdentifier<?> getCategoryIdentifier() {
            return REIDisplayCategoryMachinist.ID;
        }
    }

    /**
     * Same pattern, built from a SalvagerRecipe and routed to REIDisplayCategorySalvager.
     */
    public static class WorkstationDisplaySalvager implements Display {
        private final List<EntryIngredient> inputs;
        private final EntryIngredient output;

        public WorkstationDisplaySalvager(SalvagerRecipe recipe) {
            this.inputs = EntryIngredients.ofIngredients(recipe.method_8117());
            this.output = EntryIngredients.of(recipe.method_8110());
        }

        @Override
        public List<EntryIngredient> getInputEntries() {
            return inputs;
        }

        @Override
        public List<EntryIngredient> getOutputEntries() {
            return Collections.singletonList(output);
        }

        public CategoryIdentifier<?> getCategoryIdentifier() {
            return REIDisplayCategorySalvager.ID;
        }
    }

    /**
     * Same pattern, built from a ResearcherRecipe and routed to REIDisplayCategoryResearcher.
     */
    public static class WorkstationDisplayResearcher implements Display {
        private final List<EntryIngredient> inputs;
        private final EntryIngredient output;

        public WorkstationDisplayResearcher(ResearcherRecipe recipe) {
            this.inputs = EntryIngredients.ofIngredients(recipe.method_8117());
            this.output = EntryIngredients.of(recipe.method_8110());
        }

        @Override
        public List<EntryIngredient> getInputEntries() {
            return inputs;
        }

        @Override
        public List<EntryIngredient> getOutputEntries() {
            return Collections.singletonList(output);
        }

        public CategoryIdentifier<?> getCategoryIdentifier() {
            // The researcher category's ID, matching the "agape_space:researcher_category" string
            // that DECO_TABLE is attached to.
            return REIDisplayCategoryResearcher.ID;
        }
    }
}
