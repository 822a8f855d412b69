package agap.main.mobs;

import agap.main.AgapeMod;

import java.util.EnumSet;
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
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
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
 * The space cat: a robot pet sold by the space trader. It follows the nearest player and purrs
 * with the robocat sound.
 */
public class Robocat extends class_1314 {
    public static class_1792 spawn_space_cat;

    public Robocat(class_1299<? extends Robocat> entityType, class_1937 world) {
        super(entityType, world);
    }

    public static final class_1299<Robocat> THIS_ENTITY_TYPE = class_2378.method_10230(class_2378.field_11145, new class_2960("agape_space", "space_cat"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, Robocat::new).dimensions(class_4048.method_18385(0.6f, 0.7f)).build());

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
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new FollowPlayerGoal(this));
    }

    @Override
    protected class_3414 method_5994() {
        return AgapeMod.SOUND_EVENT_ROBOCAT;
    }

    /**
     * A bought pet: distance never lets it despawn.
     */
    @Override
    public boolean method_5974(double distanceSquared) {
        return false;
    }

    /**
     * Walks to the nearest player within 16 blocks once it is more than 3 blocks away, and stops
     * within 2.
     */
    static class FollowPlayerGoal extends class_1352 {
        private final Robocat cat;
        private class_1657 player;
        private int updateCountdown;

        FollowPlayerGoal(Robocat cat) {
            this.cat = cat;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            this.player = this.cat.field_6002.method_18460(this.cat, 16.0D);
            return this.player != null && this.cat.method_5858(this.player) > 9.0D;
        }

        @Override
        public boolean method_6266() {
            return this.player.method_5805() && this.cat.method_5858(this.player) > 4.0D && this.cat.method_5858(this.player) < 256.0D;
        }

        @Override
        public void method_6269() {
            this.updateCountdown = 0;
        }

        @Override
        public void method_6268() {
            // The path is renewed every 10 ticks so the cat keeps up with a moving player.
            if (--this.updateCountdown <= 0) {
                this.updateCountdown = 10;
                this.cat.method_5942().method_6335(this.player, 1.0D);
            }
        }

        @Override
        public void method_6270() {
            this.player = null;
            this.cat.method_5942().method_6340();
        }
    }

    //Render
    @Environment(EnvType.CLIENT)
    public static class RobocatModel extends class_583<Robocat> {
        private final class_630 body;
        private final class_630 head;
        private final class_630 tail;
        private final class_630[] legs = new class_630[4];

        int textureWidth = 64;
        int textureHeight = 32;

        public RobocatModel() {
            HashMap<String, class_630> children = new HashMap<>();

            LinkedList<class_630.class_628> cuboids = new LinkedList<>();
            cuboids.add(new class_630.class_628(0, 0, -2.0F, -2.0F, -6.0F, 4, 4, 12, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
            body = new class_630(cuboids, children);
            body.method_2851(0.0F, 16.0F, 0.0F);

            LinkedList<class_630.class_628> cuboidsH = new LinkedList<>();
            cuboidsH.add(new class_630.class_628(32, 0, -2.5F, -3.0F, -4.0F, 5, 4, 4, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
            // Two ears on top of the head.
            cuboidsH.add(new class_630.class_628(32, 8, -2.0F, -4.0F, -2.0F, 1, 1, 2, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
            cuboidsH.add(new class_630.class_628(32, 8, 1.0F, -4.0F, -2.0F, 1, 1, 2, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
            head = new class_630(cuboidsH, children);
            head.method_2851(0.0F, 15.0F, -6.0F);

            LinkedList<class_630.class_628> cuboidsT = new LinkedList<>();
            cuboidsT.add(new class_630.class_628(0, 16, -0.5F, 0.0F, 0.0F, 1, 1, 8, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
            tail = new class_630(cuboidsT, children);
            tail.method_2851(0.0F, 15.0F, 6.0F);
            tail.method_33425(0.9F, 0.0F, 0.0F);

            // Front legs first, then hind legs; each reaches from the body down to y 24.
            for (int i = 0; i < 4; ++i) {
                LinkedList<class_630.class_628> cuboidsL = new LinkedList<>();
                cuboidsL.add(new class_630.class_628(20, 16, -1.0F, 0.0F, -1.0F, 2, 6, 2, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
                legs[i] = new class_630(cuboidsL, children);
                legs[i].method_2851(i % 2 == 0 ? -1.2F : 1.2F, 18.0F, i < 2 ? -4.5F : 4.5F);
            }
        }

        @Override
        public void method_2819(Robocat entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
            head.field_3675 = headYaw * 0.017453292F;
            head.field_3654 = headPitch * 0.017453292F;
            // Diagonal legs swing together, as in a walk.
            for (int i = 0; i < 4; ++i) {
                float phase = (i == 0 || i == 3) ? 0.0F : (float) Math.PI;
                legs[i].field_3654 = class_3532.method_15362(limbAngle * 0.6662F + phase) * 1.4F * limbDistance;
            }
        }

        public void method_2828(class_4587 matrixStack, class_4588 buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            body.method_22698(matrixStack, buffer, packedLight, packedOverlay);
            head.method_22698(matrixStack, buffer, packedLight, packedOverlay);
            tail.method_22698(matrixStack, buffer, packedLight, packedOverlay);
            for (class_630 leg : legs) {
                leg.method_22698(matrixStack, buffer, packedLight, packedOverlay);
            }
        }
    }

    @Environment(EnvType.CLIENT)
    public static class RobocatRenderer extends class_927<Robocat, RobocatModel> {
        private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/entity/space_cat.png");

        public RobocatRenderer(class_5617.class_5618 context) {
            super(context, new RobocatModel(), 0.3F);
        }

        @Override
        public class_2960 method_3931(Robocat ent) {
            return TEXTURE;
        }
    }
}
