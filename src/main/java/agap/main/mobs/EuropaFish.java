/*
 * When the class loads, it registers the fish's entity type as agape_space:europa_fish. Later,
 * init() adds a spawn egg with the same id and registers the default attributes. The entity takes
 * all of its behaviour from EuropaFishA. The client renderer pairs a europa_fish_a model with one
 * fixed texture.
 */
package agap.main.mobs;

import agap.main.AgapeMod;
import agap.main.models.europa_fish_a;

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
 * The registered Europa fish, spawned by TriggerBlock in the water above Europa corals. Its
 * behaviour is EuropaFishA's, whose model draws it.
 */
public class EuropaFish extends EuropaFishA {
    /**
     * Null until init() runs.
     */
    public static class_1792 spawn_egg;

    public EuropaFish(class_1299<? extends EuropaFish> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Registered while the class initialises, like the other mobs; init() adds the egg and the
     * attributes.
     */
    public static final class_1299<EuropaFish> THIS_ENTITY_TYPE = class_2378.method_10230(class_2378.field_11145, new class_2960("agape_space", "europa_fish"),
            FabricEntityTypeBuilder.create(class_1311.field_6303, EuropaFish::new).dimensions(class_4048.method_18385(0.5f, 0.4f)).build());

    /**
     * The base attribute set from method_26828 with two values set, 6.0 and 0.5.
     */
    static class_5132.class_5133 attrib() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 6.0D).method_26868(class_5134.field_23719, 0.5D);
    }

    public static void init() {
        // The egg uses the same id as the entity type and goes into the space item group.
        spawn_egg = class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "europa_fish"),
                new class_1826(THIS_ENTITY_TYPE, Integer.MAX_VALUE, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        // Attributes are registered here, apart from the type itself, so init() must run before
        // any fish spawns.
        FabricDefaultAttributeRegistry.register(THIS_ENTITY_TYPE, EuropaFish.attrib());
    }

    //Render
    @Environment(EnvType.CLIENT)
    public static class EuropaFishRenderer extends class_927<EuropaFishA, europa_fish_a> {
        /**
         * Every fish uses the same texture; method_3931 ignores which fish it is given.
         */
        private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/entity/europa_fish_a.png");

        public EuropaFishRenderer(class_5617.class_5618 context) {
            // A new model instance for each renderer.
            super(context, new europa_fish_a(), 0.3F);
        }

        @Override
        public class_2960 method_3931(EuropaFishA ent) {
            return TEXTURE;
        }
    }
}
