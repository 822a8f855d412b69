package agap.main.mobs;

import agap.main.AgapeMod;
import agap.main.models.venus_worm;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5617;
import net.minecraft.class_927;

/**
 * A Venus worm that stays in place: it rises out of the ground while a player is within 8
 * blocks and sinks back when none is.
 */
public class VenusWorm extends class_1308 {
    public static class_1792 spawn_egg;

    /**
     * How far the worm has emerged, 0 (hidden) to 1 (fully out), read by the venus_worm model.
     * Worked out each tick on both sides from the players near it, so the client has it too.
     */
    public float t = 0.0f;

    public VenusWorm(class_1299<? extends VenusWorm> entityType, class_1937 world) {
        super(entityType, world);
    }

    public static final class_1299<VenusWorm> THIS_ENTITY_TYPE = class_2378.method_10230(class_2378.field_11145, new class_2960("agape_space", "venus_worm"),
            FabricEntityTypeBuilder.create(class_1311.field_6303, VenusWorm::new).dimensions(class_4048.method_18385(0.8f, 1.5f)).build());

    static class_5132.class_5133 attrib() {
        // Base mob values with one attribute set to 12. init registers them for this type.
        return class_1308.method_26828().method_26868(class_5134.field_23716, 12.0D);
    }

    public static void init() {
        spawn_egg = class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "venus_worm"),
                new class_1826(THIS_ENTITY_TYPE, Integer.MAX_VALUE, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        FabricDefaultAttributeRegistry.register(THIS_ENTITY_TYPE, VenusWorm.attrib());
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // 20 ticks to come fully out or to go fully back in.
        boolean playerNear = this.field_6002.method_18460(this, 8.0D) != null;
        // A step of 0.05 per tick, clamped to 0..1. From 0 it takes 20 ticks to reach 1. A worm at
        // 0.5 whose player walks off is hidden again after 10 ticks.
        this.t = Math.max(0.0f, Math.min(1.0f, this.t + (playerNear ? 0.05f : -0.05f)));
    }

    //Render
    @Environment(EnvType.CLIENT)
    public static class VenusWormRenderer extends class_927<VenusWorm, venus_worm> {
        private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/entity/venus_worm.png");

        public VenusWormRenderer(class_5617.class_5618 context) {
            // 0.5F is the radius of the shadow under the worm.
            super(context, new venus_worm(), 0.5F);
        }

        @Override
        public class_2960 method_3931(VenusWorm ent) {
            return TEXTURE;
        }
    }
}
