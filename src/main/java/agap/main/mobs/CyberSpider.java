/*
 * Registers a mob type built on class_1628 under agape_space:cyber_spider, along with its spawn
 * egg and default attributes, and gives it its own sounds and client renderer. The type registers
 * when the class loads, but init() must run once to add the egg and the attrib() values. The
 * renderer draws a class_611 model with one texture and adds an eyes layer from a second texture.
 */
package agap.main.mobs;

import agap.main.AgapeMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1628;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3883;
import net.minecraft.class_4048;
import net.minecraft.class_4606;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5601;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_611;
import net.minecraft.class_927;

public class CyberSpider extends class_1628 {
    /**
     * Null until init() stores the registered egg.
     */
    public static class_1792 spawn_egg;

    public CyberSpider(class_1299<? extends class_1628> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Uses the same 0.75 by 0.75 hitbox and spawn group as CyberVex.
     */
    public static final class_1299<CyberSpider> THIS_ENTITY_TYPE = class_2378.method_10230(class_2378.field_11145, new class_2960("agape_space", "cyber_spider"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, CyberSpider::new).dimensions(class_4048.method_18385(0.75f, 0.75f)).build());

    /**
     * Starts from method_26828's builder and sets five attributes to 50, 20, 0.4, 4 and 8.
     */
    static class_5132.class_5133 attrib() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 50.0D).method_26868(class_5134.field_23717, 20.0D).method_26868(class_5134.field_23719, 0.4D)
                .method_26868(class_5134.field_23721, 4.0D).method_26868(class_5134.field_23724, 8.0D);
    }

    //Items
    public static void init() {
        spawn_egg = class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "cyber_spider"),
                new class_1826(THIS_ENTITY_TYPE, Integer.MAX_VALUE, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        FabricDefaultAttributeRegistry.register(THIS_ENTITY_TYPE, CyberSpider.attrib());
    }
    
    //Sounds
    
    @Override
    protected class_3414 method_5994() {
        return AgapeMod.SOUND_EVENT_SERVO;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        // The same sound plays whatever the damage source.
        return class_3417.field_26960;
    }

    @Override
    protected class_3414 method_6002() {
        return AgapeMod.SOUND_EVENT_ACTIVATE;
    }
    
    protected void method_5712(class_2338 pos, class_2680 state) {
        // Plays field_15233 at volume 0.15 and pitch 1 for every step, ignoring pos and state.
        this.method_5783(class_3417.field_15233, 0.15f, 1.0f);
    }
    

    @Environment(EnvType.CLIENT)
    public static class CyberSpiderRenderer<T extends class_1628> extends class_927<T, class_611<T>> {
        private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/entity/cyber_spider.png");

        public CyberSpiderRenderer(class_5617.class_5618 context) {
            // Defaults to model layer class_5602.field_27658.
            this(context, class_5602.field_27658);
        }

        public CyberSpiderRenderer(class_5617.class_5618 ctx, class_5601 layer) {
            // The model is baked from the given layer through ctx.method_32167, with a shadow
            // radius of 0.8.
            super(ctx, new class_611<>(ctx.method_32167(layer)), 0.8f);
            // Adds the eyes layer on top of the base model.
            this.method_4046(new CyberSpiderEyesFeatureRenderer<>(this));
        }

        @Override
        protected float method_4039(T spiderEntity) {
            // Returns a fixed 180 for every entity, whatever its state.
            return 180.0F;
        }

        @Override
        public class_2960 method_3931(T spiderEntity) {
            return TEXTURE;
        }
    }

    @Environment(value = EnvType.CLIENT)
    public static class CyberSpiderEyesFeatureRenderer<T extends class_1297, M extends class_611<T>> extends class_4606<T, M> {
        /**
         * Built once from the eyes texture by class_1921.method_23026 and returned for every
         * entity by method_23193.
         */
        private static final class_1921 SKIN = class_1921.method_23026(new class_2960("agape_space", "textures/entity/cyber_spider_eyes.png"));

        public CyberSpiderEyesFeatureRenderer(class_3883<T, M> featureRendererContext) {
            super(featureRendererContext);
        }

        @Override
        public class_1921 method_23193() {
            return SKIN;
        }
    }
}
