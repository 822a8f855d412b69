/*
 * Defines a mob built on class_1588, registered as agape_space:space_mite with dimensions from 1
 * and 0.5, plus its spawn egg and default attributes, which init registers. method_5959 gives it
 * two goals in field_6201 and one target goal in field_6185. canSpawn2 is the spawn predicate. It
 * fails on field_5801 difficulty and outside a class_5281 world, passes a 1-in-10 roll, and then
 * defers to method_20636. method_5957 adds its own two-part check on the entity's bounding box and
 * the world.
 */
package agap.main.mobs;

import agap.main.AgapeMod;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1310;
import net.minecraft.class_1311;
import net.minecraft.class_1347;
import net.minecraft.class_1366;
import net.minecraft.class_1399;
import net.minecraft.class_1588;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_4538;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5281;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

public class SpaceMite extends class_1588 {
    /**
     * Null until init runs; it then holds the egg item registered in class_2378.field_11142 under
     * the same id as the entity type.
     */
    public static class_1792 spawn_egg;

    public SpaceMite(class_1299<? extends SpaceMite> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Created and registered in class_2378.field_11145 during class initialization, so it already
     * exists when init builds the egg and attributes from it.
     */
    public static final class_1299<SpaceMite> THIS_ENTITY_TYPE = class_2378.method_10230(class_2378.field_11145, new class_2960(
            "agape_space", "space_mite"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, SpaceMite::new)
                    .dimensions(class_4048.method_18385(1f, 0.5f)).build()
    );

    /**
     * Starts from class_1308.method_26828 and sets five values (5, 20, 0.25, 2, 4). Through init,
     * FabricDefaultAttributeRegistry applies them as defaults to every SpaceMite.
     */
    static class_5132.class_5133 attrib() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 5.0D)
                .method_26868(class_5134.field_23717, 20.0D)
                .method_26868(class_5134.field_23719, 0.25D)
                .method_26868(class_5134.field_23721, 2.0D)
                .method_26868(class_5134.field_23724, 4.0D);
    }



    public class_1310 method_6046() {
        return class_1310.field_6293;
    }

    protected void method_5959() {
        // class_1347 at priority 1 is ordered ahead of the class_1366 goal at 4, which gets
        // arguments 0.5 and false.
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(4, new class_1366(this, 0.5D, false));

        // A single class_1399 target goal with empty class arrays for both its constructor and
        // method_6318.
        this.field_6185.method_6277(1, (new class_1399(this, new Class[0])).method_6318(new Class[0]));

    }

    public static class_5321<class_1959> BiomeKey(String id) {
        return class_5321.method_29179(class_2378.field_25114, new class_2960(id));
    }

    public static void init() {
        // The egg gets Integer.MAX_VALUE and 1 as its two int arguments and is placed in
        // AgapeMod.SPACE_ITEM_GROUP.
        spawn_egg = class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "space_mite" ), new class_1826(THIS_ENTITY_TYPE, Integer.MAX_VALUE, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        FabricDefaultAttributeRegistry.register(THIS_ENTITY_TYPE, attrib());
    }

    /**
     * Returns false for any fall distance, multiplier or source and applies nothing.
     */
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    public int method_5945() {
        return 1;
    }

    @Override
    public boolean method_5957(class_4538 world) {
        // True only when world.method_22345 reports false for this bounding box and
        // world.method_8606 accepts the entity.
        return !world.method_22345(this.method_5829()) && world.method_8606(this);
    }

    public static boolean canSpawn2(class_1299<SpaceMite> type, class_1936 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {

        // On field_5801 difficulty this falls through to the final false without rolling.
        if (world.method_8407() != class_1267.field_5801) {

            if (!(world instanceof class_5281)) {
                return false;
            } else {
                // allowed is always true, so the condition rests only on the random roll.
                boolean allowed = true;
                // method_43048(10) equals 0 for one value in ten, so about a tenth of eligible
                // attempts reach method_20636.
                if (random.method_43048(10) == 0 && allowed) {
                    return method_20636(type, world, spawnReason, pos, random);
                }
            }
        }
        return false;
    }

}
