package agap.main;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2368;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;

/**
 * The force-field block that a FieldGenerator places and keeps. It is a see-through, glowing
 * glass-like wall; life support counts it as sealing although it is not a solid block.
 */
public class FieldBlock {
    public static final String id = "field_block";

    /**
     * False for every state and position; given to both settings predicates below.
     */
    private static boolean never(class_2680 state, class_1922 world, class_2338 pos) {
        return false;
    }

    /**
     * Light level 8 in every state.
     */
    public static class_2248 THIS_BLOCK = new class_2368(class_4970.class_2251.method_9637(class_3614.field_15942).method_9629(.2f, .5f).method_9626(class_2498.field_11537).method_22488().method_26245(FieldBlock::never).method_26236(FieldBlock::never).method_9631(n -> 8));

    /**
     * Registers the block and its item as "agape_space:field_block"; call once at startup.
     */
    public static void init() {
        // Block and item share one id, so the item places this block.
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    }
}
