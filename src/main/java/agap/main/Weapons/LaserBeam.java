/*
 * Defines a projectile and the item that launches it. LaserBeamItem.method_7836 and
 * SpacePirate.method_7105 each create a LaserBeam with an owner, attach an item stack, set its
 * velocity from the shooter's pitch and yaw, and add it to the world. An entity hit deals 4
 * damage. On any collision the side where field_9236 is false broadcasts status 3, which
 * method_5711 turns into eight particles, and removes the beam.
 */
package agap.main.Weapons;

import agap.main.AgapeMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_239;
import net.minecraft.class_2392;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3966;
import net.minecraft.class_4048;

public class LaserBeam extends class_3857 {
    public static final LaserBeamItem LASER_BEAM_ITEM = new LaserBeamItem(new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));

    /**
     * Registered as agape_space:laser_beam with a 0.25 box, tracked within 4 blocks and updated
     * every 10 ticks.
     */
    public static final class_1299<LaserBeam> LaserBeamEntityType = class_2378.method_10230(
            class_2378.field_11145,
            new class_2960("agape_space", "laser_beam"),
            FabricEntityTypeBuilder.<LaserBeam>create(class_1311.field_17715, LaserBeam::new).dimensions(class_4048.method_18385(0.25F, 0.25F))
            .trackRangeBlocks(4).trackedUpdateRate(10)
            .build()
    );

    /**
     * Called through the entity type factory; the other two constructors supply
     * LaserBeamEntityType themselves.
     */
    public LaserBeam(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }

    public LaserBeam (class_1937 world, class_1309 owner) {
        super(LaserBeamEntityType, owner, world);
    }

    public LaserBeam (class_1937 world, double x, double y, double z) {
        super(LaserBeamEntityType, x, y, z, world);
    }

    @Override
    public boolean method_5740() {
        // Returns true for every beam, overriding the base behaviour unconditionally.
        return true;
    }

    protected class_1792 method_16942() {
        return LASER_BEAM_ITEM;
    }

    @Environment(value = EnvType.CLIENT)
    private class_2394 getParticleParameters() {
        class_1799 itemStack = method_16943();
        // An empty stack falls back to the fixed field_11207 particle. Otherwise the particle is
        // built from the beam's own stack, the one set by method_16940 when it was fired.
        return itemStack.method_7960() ? class_2398.field_11207 : new class_2392(class_2398.field_11218, itemStack);
    }

    // Status 3 is sent on collision and spawns the impact particles
    @Environment(value = EnvType.CLIENT)
    public void method_5711(byte status) {
        if (status == 3) {
            class_2394 particleEffect = this.getParticleParameters();
            // All eight particles spawn at the beam's current position with zero velocity.
            for (int i = 0; i < 8; ++i) {
                this.field_6002.method_8406(particleEffect, this.method_23317(), this.method_23318(), this.method_23321(), 0.0, 0.0, 0.0);
            }
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // super runs first. The hit entity then takes 4.0 damage from source field_5869, whether
        // or not it is a class_1309.
        super.method_7454(entityHitResult);
        class_1297 entity = entityHitResult.method_17782();
        entity.method_5643(class_1282.field_5869, 4.0f);
        if (entity instanceof class_1309){
            // Plays at volume 2 and pitch 1, only for class_1309 targets.
            entity.method_5783(class_3417.field_14623, 2, 1);
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        // Broadcast and removal happen only on this side, so a beam never outlives its first
        // collision there.
        if (!this.field_6002.field_9236) {
            this.field_6002.method_8421(this, (byte)3);
            this.method_5650(class_1297.class_5529.field_26999);
        }
    }

    public static final class_2960 tPacketID = new class_2960("agape_space", "spawn_packet");

    public static class LaserBeamItem extends class_1792 {
        public LaserBeamItem(class_1792.class_1793 settings) {
            super(settings);
        }

        public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
            class_1799 itemStack = user.method_5998(hand);
            // Runs on both sides, before the side check, at the user's position with volume 0.5
            // and pitch 1.
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), AgapeMod.SOUND_EVENT_BEAM, class_3419.field_15254, 0.5F, 1F);
            // Only the side where field_9236 is false spawns a beam, so one shot creates one
            // entity.
            if (!world.field_9236) {
                LaserBeam laserBeam = new LaserBeam(world, user);
                laserBeam.method_16940(itemStack);
                laserBeam.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 1.5f, 0.0f);
                world.method_8649(laserBeam);
            }
            // A user whose abilities have field_7477 set keeps the stack; anyone else loses one
            // item per shot.
            if (!user.method_31549().field_7477) {
                itemStack.method_7934(1);
            }
            // method_8608 supplies the flag handed to method_29237, so each side reports the use
            // with its own value.
            return class_1271.method_29237(itemStack, world.method_8608());
        }
    }
}
