/*
 * Registers one shared BlueprintItem under "agape_space:blueprint" with a stack size of 1. On the
 * client, the tooltip reads "output" from the stack's "contents" sub-tag and adds the translation
 * key of the matching TechConfig.blueprints entry.
 */
package agap.main.Items;

import agap.main.AgapeMod;
import agap.main.TechConfig;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public class BlueprintItem extends class_1792 {
    /**
     * Built when the class loads; init() registers this same instance, so code using BLUEPRINT and
     * the registry share one object.
     */
    static public final BlueprintItem BLUEPRINT = new BlueprintItem(new class_1792.class_1793().method_7892((AgapeMod.SPACE_ITEM_GROUP)).method_7889(1));


    static public void init() {
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "blueprint"), BLUEPRINT);

    }

    public BlueprintItem(class_1793 settings) {
        super(settings);
    }


    @Environment(EnvType.CLIENT)
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        class_2487 tag = stack.method_7911("contents");
        // Stacks without an "output" entry get no extra line, and an output not found in
        // TechConfig.blueprints is skipped as well.
        if (!tag.method_10545("output")) return;
        String output = tag.method_10558("output");
        if (output!=null) {
            if (TechConfig.blueprints.containsKey(output)) {
                TechConfig.BlueprintFormula bp = TechConfig.blueprints.get(output);
                tooltip.add(class_2561.method_43471(bp.translationKey).method_27692(class_124.field_1075));
            }

            return;

        }


    }
}
