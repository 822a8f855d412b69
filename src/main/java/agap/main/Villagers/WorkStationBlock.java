/*
 * Four workstation blocks are built as static constants, each tied to one crafts list from
 * TechConfig, and init() registers every one under the agape_space namespace as both a block and a
 * block item in the space item group. Using a block on the server opens a screen through the block
 * itself, which acts as the screen factory. createMenu hands that block's crafts list to a new
 * WorkStationBlockScreenHandler, so each handler matches only the recipes of the block it was
 * opened from. Craft wraps one VillagerRecipe for the recipe viewer, turning its two inputs and
 * its output into item stacks.
 */
package agap.main.Villagers;

import agap.main.AgapeMod;
import agap.main.TechConfig;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * The villager workstations. Right-click opens a crafting screen for the crafts of the trade that
 * works at the block (TechConfig's *_crafts lists).
 */
public class WorkStationBlock extends class_2248 implements class_3908 {
    /**
     * All four constants share the same settings and differ only in their crafts list, which is
     * read from TechConfig while this class initialises.
     */
    public static final WorkStationBlock MACHINIST_WORKSTATION = new WorkStationBlock(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0F, 1.0F), TechConfig.machinist_crafts);
    /** The plotting station of the rocket scientist. */
    public static final WorkStationBlock ROCKET_SCIENTIST_WORKSTATION = new WorkStationBlock(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0F, 1.0F), TechConfig.rocketscientist_crafts);
    /** The researcher's table; no profession uses it as a point of interest. */
    public static final WorkStationBlock DECO_TABLE = new WorkStationBlock(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0F, 1.0F), TechConfig.researcher_crafts);
    /**
     * The salvager's station follows the same pattern, with TechConfig.salvager_crafts.
     */
    public static final WorkStationBlock SALVAGER_WORKSTATION = new WorkStationBlock(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0F, 1.0F), TechConfig.salvager_crafts);

    /**
     * Kept as the list reference itself, not a copy; its order matters because the screen handler
     * uses the first craft that matches.
     */
    private final List<TechConfig.VillagerRecipe> crafts;

    public WorkStationBlock(class_4970.class_2251 settings, List<TechConfig.VillagerRecipe> crafts) {
        super(settings);
        this.crafts = crafts;
    }

    /**
     * Each id below names both the block and its item, so the two registries must get the same
     * string.
     */
    public static void init() {
        register("machinist_workstation", MACHINIST_WORKSTATION);
        register("rocket_scientist_workstation", ROCKET_SCIENTIST_WORKSTATION);
        register("deco_table", DECO_TABLE);
        register("salvager_workstation", SALVAGER_WORKSTATION);
    }

    private static void register(String id, class_2248 block) {
        // The block and its item share one identifier, for example agape_space:deco_table in both
        // registries, so the item places that block.
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), block);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(block, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The screen is opened on the server, which syncs it to the client.
        if (!world.field_9236)
            player.method_17355(this);
        return class_1269.field_5812;
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
        // Each opening gets a fresh handler with its own input slots, so two players at one block
        // never share inputs.
        return new WorkStationBlockScreen.WorkStationBlockScreenHandler(syncId, inv, crafts);
    }

    @Override
    public class_2561 method_5476() {
        // The title comes from the block's own key through method_9539, so each of the four
        // stations shows its own name.
        return class_2561.method_43471(method_9539());
    }

    /**
     * A workstation craft as the recipe viewer reads it: two inputs with their counts and one
     * output, from a TechConfig.VillagerRecipe.
     */
    public abstract static class Craft implements class_1860<class_1263> {
        /**
         * Public so the recipe viewer can read the counts and items directly.
         */
        public final TechConfig.VillagerRecipe recipe;

        protected Craft(TechConfig.VillagerRecipe recipe) {
            this.recipe = recipe;
        }

        @Override
        public class_2371<class_1856> method_8117() {
            // Ingredients are listed as input_1 and then input_2, the same order as input slots 0
            // and 1 of the screen handler; a count_1 of 3 gives an ingredient of a three-item
            // stack.
            class_2371<class_1856> ingredients = class_2371.method_10211();
            ingredients.add(class_1856.method_8101(new class_1799(recipe.input_1, recipe.count_1)));
            ingredients.add(class_1856.method_8101(new class_1799(recipe.input_2, recipe.count_2)));
            return ingredients;
        }

        @Override
        public class_1799 method_8110() {
            // A new stack is built on every call, so a caller that changes it does not change the
            // recipe.
            return new class_1799(recipe.output, recipe.count_out);
        }
    }
}
