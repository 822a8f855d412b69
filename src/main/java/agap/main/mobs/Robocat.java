/*
 * When the class loads, it registers the cat's entity type as agape_space:space_cat. Later, init()
 * adds a spawn egg with the same id and the default attributes. The entity's only goal, at
 * priority 1, is a class_1347, and its ambient sound is the robocat sound. On the client,
 * RobocatModel builds its geometry in code as a single box with no animation. RobocatRenderer
 * draws that model with one fixed texture.
 */
package agap.main.mobs;

import agap.main.AgapeMod;

import java.util.HashMap;
import java.util.LinkedList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_4048;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_630;
import net.minecraft.class_927;

/**
 * The space cat: a robot pet sold by the space trader. It purrs with the robocat sound.
 */
public class Robocat extends class_1314 {
    /**
     * Null until init() runs; SpaceTrader's trade reads it, which is why init() has to come first.
     */
    public static class_1792 spawn_space_cat;

    public Robocat(class_1299<? extends Robocat> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Created during class initialisation, so it exists before init() and before the egg that
     * refers to it.
     */
    public static final class_1299<Robocat> THIS_ENTITY_TYPE = class_2378.method_10230(class_2378.field_11145, new class_2960("agape_space", "space_cat"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, Robocat::new).dimensions(class_4048.method_18385(0.6f, 0.7f)).build());

    /**
     * The base attribute set with two values set, 10.0 and 0.3.
     */
    static class_5132.class_5133 attrib() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 10.0D).method_26868(class_5134.field_23719, 0.3D);
    }

    /**
     * Must run before SpaceTrader.init, whose trade sells spawn_space_cat.
     */
    public static void init() {
        spawn_space_cat = class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "space_cat"),
                new class_1826(THIS_ENTITY_TYPE, Integer.MAX_VALUE, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        FabricDefaultAttributeRegistry.register(THIS_ENTITY_TYPE, Robocat.attrib());
    }

    @Override
    protected void method_5959() {
        // The cat's single goal; no target goals are added, so it picks no targets.
        this.field_6201.method_6277(1, new class_1347(this));
    }

    @Override
    protected class_3414 method_5994() {
        return AgapeMod.SOUND_EVENT_ROBOCAT;
    }

    //Render
    @Environment(EnvType.CLIENT)
    public static class RobocatModel extends class_583<Robocat> {
        /**
         * One part holds all of the geometry, so rendering draws only this.
         */
        private final class_630 body;

        /**
         * These field initialisers run before the constructor body, so the box below is measured
         * against a 64 by 32 texture.
         */
        int textureWidth = 64;
        int textureHeight = 32;

        public RobocatModel() {
            LinkedList<class_630.class_628> cuboids = new LinkedList<>();
            // One box at texture offset (0, 0), starting at (-2, -4, -6) with size 4 by 4 by 12,
            // so it spans x -2 to 2, y -4 to 0 and z -6 to 6.
            cuboids.add(new class_630.class_628(0, 0, -2.0F, -4.0F, -6.0F, 4, 4, 12, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
            // The part gets the box and an empty map of child parts.
            body = new class_630(cuboids, new HashMap<String, class_630>());
            // The pivot (0, 24, 0) moves the box along y from where its coordinates place it.
            body.method_2851(0.0F, 24.0F, 0.0F);
        }

        /**
         * Left empty, so the model takes no pose from movement or head angle and stays still.
         */
        @Override
        public void method_2819(Robocat entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {

        }

        /**
         * The colour arguments are not passed on; the body is drawn with light and overlay only.
         */
        public void method_2828(class_4587 matrixStack, class_4588 buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            body.method_22698(matrixStack, buffer, packedLight, packedOverlay);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class RobocatRenderer extends class_927<Robocat, RobocatModel> {
        /**
         * All cats share this texture.
         */
        private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/entity/space_cat.png");

        public RobocatRenderer(class_5617.class_5618 context) {
            // The renderer gets a new model instance built in code.
            super(context, new RobocatModel(), 0.3F);
        }

        @Override
        public class_2960 method_3931(Robocat ent) {
            return TEXTURE;
        }
    }
}
