/*
 * Defines a flying mob entity, registers its entity type, spawn-egg item and default attributes,
 * and supplies its renderer. The entity type is registered by a static initializer when the class
 * loads. init() then adds the egg and the attribute set under the same identifier. The mob keeps
 * its parent's behaviour but plays mod sounds, and the renderer draws it with one fixed model and
 * texture.
 */
package agap.main.mobs;

import agap.main.AgapeMod;
import agap.main.models.pirate_shuttle;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1571;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_4048;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class PirateShuttle extends class_1571 {
    public PirateShuttle(class_1299<? extends class_1571> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Registered as a static field, so the type exists before init() uses it for the egg and
     * attributes; its hitbox is one block on each side.
     */
    public static final class_1299<PirateShuttle> PIRATE_SHUTTLE = class_2378.method_10230(class_2378.field_11145, new class_2960("agape_space", "pirate_shuttle"), FabricEntityTypeBuilder.create(class_1311.field_6302, PirateShuttle::new).dimensions(class_4048.method_18385(1.0f, 1.0f)).build());

    public static void init(){
        // Spawn egg whose primary and secondary colours are both the integer 1, placed in the
        // mod's item group.
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "pirate_shuttle"), new class_1826(PIRATE_SHUTTLE, 1, 1,  new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        // The attributes reuse the parent class's static builder, so its stats match the parent
        // mob.
        FabricDefaultAttributeRegistry.register(PIRATE_SHUTTLE, method_26828());

    }

    @Override
    protected class_3414 method_5994() {
        return AgapeMod.SOUND_EVENT_ZAP;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return AgapeMod.SOUND_EVENT_HOVER;
    }

    @Override
    protected class_3414 method_6002() {
        return AgapeMod.SOUND_EVENT_LAUNCH;
    }

    public static class PirateShuttleRenderer extends class_927<PirateShuttle, pirate_shuttle>{

        public PirateShuttleRenderer(class_5617.class_5618 context) {
            // Shadow radius of one block.
            super(context, new pirate_shuttle(), 1F);
        }

        @Override
        public class_2960 method_3931(PirateShuttle entity) {
            // Every shuttle uses the same texture, whatever its state.
            return new class_2960("agape_space", "textures/entity/pirate_shuttle.png");
        }
    }


}
