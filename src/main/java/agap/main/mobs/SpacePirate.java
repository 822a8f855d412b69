/*
 * Defines a class_1604 mob, agape_space:space_pirate, that attacks with an instant beam.
 * method_7105 searches up to 1000 along the look vector from the eye for the first living
 * non-spectator entity. It deals 6 damage to that entity and plays AgapeMod.SOUND_EVENT_BEAM at
 * the shooter and at the hit point. On a miss it raycasts 100 for a block and spawns LaserPistol
 * beam particles there. method_5964 hands each pirate a LaserPistol, and method_5959 adds
 * LaserPistolAttackGoal after the parent goals. attrib_commander holds the stats that
 * SpacePirateCommander registers.
 */
package agap.main.mobs;

import agap.main.AgapeMod;
import agap.main.Weapons.LaserPistol;
import agap.main.Weapons.LaserPistolAttackGoal;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1604;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_3966;
import net.minecraft.class_4048;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_934;

public class SpacePirate extends class_1604 {
    public static final class_1299<SpacePirate> SPACE_PIRATE = class_2378.method_10230(class_2378.field_11145, new class_2960(
            "agape_space", "space_pirate"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, SpacePirate::new)
                    .dimensions(class_4048.method_18385(1f, 1.75f)).build()
    );

    public SpacePirate(class_1299<? extends class_1604> entityType, class_1937 world) {
        super(entityType, world);
    }

    boolean isCommander = false;

    static class_5132.class_5133 attrib() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 16.0D).method_26868(class_5134.field_23717, 20.0D).method_26868(class_5134.field_23719, 0.25D).method_26868(class_5134.field_23721, 2.0D).method_26868(class_5134.field_23724, 4.0D);
    }
    /**
     * Differs from attrib only in 32 vs 16, 0.35 vs 0.25 and 3 vs 2; SpacePirateCommander.init
     * registers it, this class does not.
     */
    static class_5132.class_5133 attrib_commander() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 32.0D).method_26868(class_5134.field_23717, 20.0D).method_26868(class_5134.field_23719, 0.35D).method_26868(class_5134.field_23721, 3.0D).method_26868(class_5134.field_23724, 4.0D);
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // Added after super.method_5959 so the parent's goals stay; arguments 1, 5 and 8 go to
        // LaserPistolAttackGoal at priority 3.
        this.field_6201.method_6277(3, new LaserPistolAttackGoal<>(this, 1, 5, 8));
    }
    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
    }
    /**
     * Returns false for any squared distance.
     */
    @Override
    public boolean method_5974(double distanceSquared) {
        return false;
    }

    @Override
    public void method_7105(class_1309 target, float pullProgress) {
        class_243 lookVec = this.method_5828(1.0F);
        class_243 eyePos = this.method_5836(0);
        // The bounding box is stretched 1000 along the look vector and grown by 1 per axis, so
        // method_18075 only tests entities near the beam's path.
        class_238 box = this.method_5829().method_18804(lookVec.method_1021(1000f)).method_1009(1.0D, 1.0D, 1.0D);
        // Only living entities that are not spectators can be hit.
        class_3966 hit = class_1675.method_18075(this, eyePos, eyePos.method_1019(this.method_5828(1.0F).method_1021(1000f)), box, (entity) -> {
            return !entity.method_7325() && entity instanceof class_1309;
        }, 1000f);
        // ff is 1, so pitch is 1 / (r * 0.4 + 1.2) + 0.5 with r from method_43057; r = 0 gives
        // about 1.33, r = 1 gives 1.125.
        float ff = 1;
        this.field_6002.method_43128((class_1657)null, this.method_23317(), this.method_23318(), this.method_23321(), AgapeMod.SOUND_EVENT_BEAM, class_3419.field_15254, 1.0F, 1.0F / (this.field_5974.method_43057() * 0.4F + 1.2F) + ff * 0.5F);

        // hit is null when no entity passing the filter lies on the ray inside the box.
        if (hit != null) {
            class_1297 hitEntity = hit.method_17782();
            class_243 hp = hit.method_17784();

            // Damage uses the static class_1282.field_5869 source, not one built from this pirate.
            hitEntity.method_5643(class_1282.field_5869, 6);
            this.field_6002.method_43128((class_1657)null, hp.field_1352, hp.field_1351, hp.field_1350, AgapeMod.SOUND_EVENT_BEAM, class_3419.field_15254, 1.0F, 1.0F / (this.field_5974.method_43057() * 0.4F + 1.2F) + ff * 0.5F);
            LaserPistol.beam_hit_particles(hp, field_6002, field_5974);
        }else {
            // Only reached on an entity miss; the block raycast reaches 100, a tenth of the entity
            // search range.
            class_239 hr = this.method_5745(100, 0f, false);

            switch (hr.method_17783()) {
                default:
                    break;
                // Only a field_1332 result spawns particles at its position; it then falls into
                // field_1333, which just breaks.
                case field_1332:
                    LaserPistol.beam_hit_particles(hr.method_17784(), this.field_6002, this.field_5974);
                case field_1333:
                    break;
            }
        }
    }

    public static void init() {
        // Unlike SpaceMite, the egg item is registered without being stored in a field.
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "space_pirate_egg" ), new class_1826(SPACE_PIRATE, 1, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        FabricDefaultAttributeRegistry.register(SpacePirate.SPACE_PIRATE, SpacePirate.attrib());
    }

    @Override
    protected void method_5964(class_5819 rnd, class_1266 difficulty) {
        // Ignores rnd and difficulty; each pirate that goes through this method gets a LaserPistol
        // in slot field_6173.
        this.method_5673(class_1304.field_6173, new class_1799(LaserPistol.LASER_PISTOL));
    }

    /**
     * Reuses class_934 and changes only the texture returned by method_4092.
     */
    public static class SpacePirateRenderer extends class_934 {
        private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/entity/space_pirate.png");

        public SpacePirateRenderer(class_5617.class_5618 context) {
            super(context);
        }

        public class_2960 method_4092(class_1604 pillagerEntity) {
            return TEXTURE;
        }
    }
}
