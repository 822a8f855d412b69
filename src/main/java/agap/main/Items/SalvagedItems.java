/*
 * SalvagedItems groups plain item instances with three small item subclasses. ComponentItem and
 * ConstructedItem each add one fixed translation key to every stack's tooltip. CustomMusicDiscItem
 * forwards its arguments to class_1813 with the literal 90 added. The static item fields are built
 * when the class loads, each in AgapeMod.SPACE_ITEM_GROUP. init registers the five SCRAP items and
 * the three TOKEN items in class_2378.field_11142 under the "agape_space" namespace.
 */
package agap.main.Items;

import agap.main.AgapeMod;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1813;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3414;

import org.jetbrains.annotations.Nullable;

public class SalvagedItems {

    public static class ComponentItem extends class_1792 {
        public ComponentItem(class_1792.class_1793 settings) {
            super(settings);
        }

        @Environment(value = EnvType.CLIENT)
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip,
                class_1836 context) {
            // The line is the same for every stack; stack, world and context are not read.
            tooltip.add(class_2561.method_43471("tooltip.agape_space.componentitem").method_27692(class_124.field_1075));

        }
    }

    public static class ConstructedItem extends class_1792 {
        public ConstructedItem(class_1792.class_1793 settings) {
            super(settings);
        }

        @Environment(value = EnvType.CLIENT)
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip,
                class_1836 context) {
            // As with ComponentItem, this adds one fixed line regardless of the stack's contents.
            tooltip.add(class_2561.method_43471("tooltip.agape_space.constructeditem_rocketscientist")
                    .method_27692(class_124.field_1075));
        }
    }

    public static class CustomMusicDiscItem extends class_1813 {

        public CustomMusicDiscItem(int comparatorOutput, class_3414 sound, class_1792.class_1793 settings) {
            // comparatorOutput, sound and settings are passed straight through, with the same 90
            // for every disc built from this class.
            super(comparatorOutput, sound, settings, 90);
        }
    }

    // salvaged items
    public static final class_1792 TOKEN_GOLD = new class_1792(
            new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
    /**
     * Every item field here is a bare class_1792 with no behaviour of its own. Each is built with
     * a fresh settings object in SPACE_ITEM_GROUP when the class is first loaded, before init
     * runs.
     */
    public static final class_1792 TOKEN_GREEN = new class_1792(
            new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
    public static final class_1792 TOKEN_PINK = new class_1792(
            new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));

    // components
    public static final class_1792 SCRAP_ISOTOPE = new class_1792(
            new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
    public static final class_1792 SCRAP_MAGNET = new class_1792(
            new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
    public static final class_1792 SCRAP_CIRCUIT = new class_1792(
            new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
    public static final class_1792 SCRAP_AMPLIFIER = new class_1792(
            new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
    public static final class_1792 SCRAP_DISK = new class_1792(
            new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));

    public static void init() {

        // Each id pairs "agape_space" with the field name in lowercase, so SCRAP_ISOTOPE becomes
        // agape_space:scrap_isotope. The order here differs from the field order, but each of the
        // eight fields is registered once per call.
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "scrap_isotope"), SCRAP_ISOTOPE);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "scrap_circuit"), SCRAP_CIRCUIT);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "scrap_magnet"), SCRAP_MAGNET);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "scrap_amplifier"),
                SCRAP_AMPLIFIER);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "scrap_disk"), SCRAP_DISK);

        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "token_gold"), TOKEN_GOLD);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "token_green"), TOKEN_GREEN);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "token_pink"), TOKEN_PINK);
    }

}
