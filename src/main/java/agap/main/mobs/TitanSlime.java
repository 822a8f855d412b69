/*
 * Defines a class_1621 mob, agape_space:titan_slime, with base dimensions from 1 and 1, a spawn
 * egg and default attributes registered by init. method_5943 lets the parent initialize, then
 * replaces the size with 1 or 2. method_7154 returns a value from 10 to 129 from a random roll.
 * method_32319 writes false to field_27857 whatever it is passed. canSpawn2 follows the same
 * difficulty and world checks as SpaceMite but uses a 1-in-40 roll before deferring to
 * method_20636.
 */
package agap.main.mobs;

import agap.main.AgapeMod;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1266;
import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1315;
import net.minecraft.class_1621;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1923;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5281;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class TitanSlime extends class_1621 {
    /**
     * Null until init runs; then the egg item registered under agape_space:titan_slime.
     */
    public static class_1792 spawn_egg;

    public TitanSlime(class_1299<? extends TitanSlime> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Created during class initialization, so init can register the egg and attributes against it.
     */
    public static final class_1299<TitanSlime> THIS_ENTITY_TYPE = class_2378.method_10230(class_2378.field_11145, new class_2960(
            "agape_space", "titan_slime"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, TitanSlime::new).dimensions(class_4048.method_18385(1f, 1f)).build()
    );

    /**
     * Values 8, 20, 0.15, 2 and 4; the third is lower than SpaceMite's 0.25.
     */
    static class_5132.class_5133 attrib() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 8.0D).method_26868(class_5134.field_23717, 20.0D).method_26868(class_5134.field_23719, 0.15D).method_26868(class_5134.field_23721, 2.0D).method_26868(class_5134.field_23724, 4.0D);
    }

    public static void init() {
        spawn_egg = class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "titan_slime" ), new class_1826(THIS_ENTITY_TYPE, Integer.MAX_VALUE, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        FabricDefaultAttributeRegistry.register(TitanSlime.THIS_ENTITY_TYPE, TitanSlime.attrib());
    }

    protected int method_7154() {
        // A roll of 0 gives 10 and a roll of 119 gives 129.
        return this.field_5974.method_43048(120) + 10;
    }

    /**
     * Size is 1 with 9-in-10 odds and 2 when the roll of 10 returns 9, so size = 1 << shift yields only
     * sizes 1 or 2.
     */
    @Nullable
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
        int shift = 0;
        if (this.field_5974.method_43048(10) > 8) {
            shift++;
        }

        int size = 1 << shift;
        // Set after the slime's own initialize, which would otherwise give its random size instead.
        class_1315 data = super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
        this.method_7161(size, true);
        return data;
    }

    public void method_32319(boolean inPowderSnow) {
        // Ignores inPowderSnow and writes false each time it is called.
        this.field_27857 = false;
    }

    public static boolean canSpawn2(class_1299<TitanSlime> type, class_1936 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {

        // On field_5801 difficulty it returns false before any roll.
        if (world.method_8407() != class_1267.field_5801) {

            if (!(world instanceof class_5281)) {
                return false;
            } else {
                class_1923 chunkPos = new class_1923(pos);

                boolean allowed = true;
                // One value in forty passes, about 2.5% of eligible attempts, as allowed is always
                // true.
                if (random.method_43048(40) == 0 && allowed) {
                    return method_20636(type, world, spawnReason, pos, random);
                }
            }
        }
        return false;
    }
}
