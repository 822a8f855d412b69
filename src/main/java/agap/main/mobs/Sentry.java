/*
 * When the class loads, it registers the sentry's entity type as agape_space:sentry. Later, init()
 * adds a spawn egg with the same id and the attributes from attrib(). method_5959 adds one
 * movement goal and two target goals. On the client, SentryRenderer draws the sentry model with
 * one fixed texture.
 */
package agap.main.mobs;

import agap.main.AgapeMod;
import agap.main.models.sentry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1314;
import net.minecraft.class_1366;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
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
 * A guard robot that goes for players it sees, or whoever hits it, in melee. While attacking,
 * the model shows its angry head.
 */
public class Sentry extends class_1314 {
    /**
     * Null until init() runs.
     */
    public static class_1792 spawn_egg;

    public Sentry(class_1299<? extends Sentry> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Built during class initialisation, before init() registers the egg that refers to it.
     */
    public static final class_1299<Sentry> THIS_ENTITY_TYPE = class_2378.method_10230(class_2378.field_11145, new class_2960("agape_space", "sentry"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, Sentry::new).dimensions(class_4048.method_18385(0.8f, 1.4f)).build());

    /**
     * Shared with SentryOwned, which registers the same stats for its own type.
     */
    static class_5132.class_5133 attrib() {
        // The base attribute set with five values set: 20.0, 20.0, 0.25, 3.0 and 6.0.
        return class_1308.method_26828().method_26868(class_5134.field_23716, 20.0D)
                .method_26868(class_5134.field_23717, 20.0D)
                .method_26868(class_5134.field_23719, 0.25D)
                .method_26868(class_5134.field_23721, 3.0D)
                .method_26868(class_5134.field_23724, 6.0D);
    }

    public static void init() {
        // The egg shares the entity's id and sits in the space item group.
        spawn_egg = class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "sentry"),
                new class_1826(THIS_ENTITY_TYPE, Integer.MAX_VALUE, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        FabricDefaultAttributeRegistry.register(THIS_ENTITY_TYPE, Sentry.attrib());
    }

    /**
     * The melee goal sets the attacking flag the model reads while it runs.
     */
    @Override
    protected void method_5959() {
        // The movement goal at priority 2 is given speed 1.0 and false.
        this.field_6201.method_6277(2, new class_1366(this, 1.0D, false));
        // In field_6185 a lower number comes first, so this goal at 1 outranks the player goal at
        // 2; the empty Class array is passed as its list of classes.
        this.field_6185.method_6277(1, new class_1399(this, new Class[0]));
        // Targets class_1657 entities; the true argument is passed on to class_1400.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    //Render
    @Environment(EnvType.CLIENT)
    public static class SentryRenderer extends class_927<Sentry, sentry> {
        /**
         * All sentries share this texture.
         */
        private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/entity/sentry.png");

        public SentryRenderer(class_5617.class_5618 context) {
            // A new sentry model for each renderer.
            super(context, new sentry(), 0.5F);
        }

        @Override
        public class_2960 method_3931(Sentry ent) {
            return TEXTURE;
        }
    }
}
