/*
 * Defines a SpacePirate variant with its own entity type, stronger attributes, and a scripted
 * response to being hurt. Any call to method_5643 sets angry. From then on, each method_5773 call
 * advances timer before the parent tick. It plays six field_18311 sounds between ticks 20 and 34
 * and calls summon_help at ticks 50, 70 and 90. summon_help picks a random column near the
 * commander, starting 10 blocks above it. If that spot is field_10124, it scans down for ground
 * and spawns an armed SpacePirate there. SummonChargesLeft limits successful summons to 8.
 */
package agap.main.mobs;

import agap.main.AgapeMod;
import agap.main.Weapons.LaserPistol;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1311;
import net.minecraft.class_1604;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_4048;
import net.minecraft.class_5617;
import net.minecraft.class_934;

public class SpacePirateCommander extends SpacePirate {
    public static final class_1299<SpacePirateCommander> SPACE_PIRATE_COMMANDER = class_2378.method_10230(class_2378.field_11145, new class_2960(
            "agape_space", "space_pirate_commander"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, SpacePirateCommander::new)
                    .dimensions(class_4048.method_18385(1f, 1.75f)).build()
    );

    public SpacePirateCommander(class_1299<? extends class_1604> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Decremented only after a pirate is actually spawned, so a failed placement uses no charge.
     */
    int SummonChargesLeft = 8;

    public static void init() {
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "space_pirate_commander_egg" ), new class_1826(SPACE_PIRATE_COMMANDER, 1, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        FabricDefaultAttributeRegistry.register(SpacePirateCommander.SPACE_PIRATE_COMMANDER, SpacePirateCommander.attrib_commander());
    }

    @Override
    public void method_5773() {
        // Before the first damage nothing here runs; timer is never reset, so each case fires at
        // most once per commander.
        if (angry) {
            this.timer++;
            switch (this.timer) {
                // Pitches 0.35, 0.20 and 0.45 play at 20–24 and again at 30–34, two three-note
                // bursts ten ticks apart.
                case 20:
                    this.method_5783(class_3417.field_18311, 1, 0.35f);
                    break;
                case 22:
                    this.method_5783(class_3417.field_18311, 1, 0.20f);
                    break;
                case 24:
                    this.method_5783(class_3417.field_18311, 1, 0.45f);
                    break;

                case 30:
                    this.method_5783(class_3417.field_18311, 1, 0.35f);
                    break;
                case 32:
                    this.method_5783(class_3417.field_18311, 1, 0.20f);
                    break;
                case 34:
                    this.method_5783(class_3417.field_18311, 1, 0.45f);
                    break;

                // Case 50 has no break, so tick 50 makes three summon calls (one here, two from
                // case 70), tick 70 makes two and tick 90 one.
                case 50:
                    summon_help();
                case 70:
                    summon_help();
                    summon_help();
                    break;
                case 90:
                    summon_help();
                default:
            }
        }

        // The parent tick runs after the sequence on every call, angry or not.
        super.method_5773();
    }

    /**
     * angry and timer live on the instance; timer counts method_5773 calls made since the first
     * damage.
     */
    boolean angry = false;
    int timer = 0;

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Set before super and regardless of its result, so even damage the parent rejects starts
        // the sequence.
        this.angry = true;
        return super.method_5643(source, amount);
    }

    void summon_help() {
        if (this.SummonChargesLeft > 0) {
            // Each offset is a roll from method_43048(40) minus 20; a roll of 5 gives -15, a roll
            // of 39 gives 19.
            int dx = this.field_6002.field_9229.method_43048(40) - 20;
            int dy = 10;
            int dz = this.field_6002.field_9229.method_43048(40) - 20;

            // The int cast truncates toward zero, so x = -3.7 becomes -3, not -4 as flooring would
            // give.
            int px = (int) this.method_23317() + dx;
            int py = (int) this.method_23318() + dy;
            int pz = (int) this.method_23321() + dz;

            // If the point 10 above isn't field_10124, the attempt ends with no spawn and no
            // charge used.
            if (this.field_6002.method_8320(new class_2338(px, py, pz)).method_26204() == class_2246.field_10124) {
                int tries = 40;
                while (tries > 0) {
                    // Stops the scan at py 1 even with tries left.
                    if (py <= 1) break;

                    tries--;
                    // py drops before each read, so the first block checked is 9 above the
                    // commander's y and the last is 30 below it.
                    py--;
                    class_2680 bs = this.field_6002.method_8320(new class_2338(px, py, pz));
                    // The first block other than field_10124 counts as ground; the pirate stands
                    // at py + 1, centred by the + 0.5 on x and z.
                    if (bs.method_26204() != class_2246.field_10124) {
                        class_1297 pirate = SpacePirate.SPACE_PIRATE.method_5883(this.field_6002);

                        // The summoned pirate is armed here explicitly instead of relying on
                        // SpacePirate.method_5964.
                        pirate.method_5673(class_1304.field_6173, new class_1799(LaserPistol.LASER_PISTOL));

                        pirate.method_5808(px + 0.5d, py + 1, pz + 0.5d, 0, 0);
                        this.field_6002.method_8649(pirate);
                        this.method_5783(class_3417.field_14915, 1, 0.5f);
                        // dir is the commander's position minus the target, then normalized and
                        // negated to point toward the new pirate; each of the eight particles sits
                        // a random fraction r along it, 1 above the commander, with dir as its
                        // velocity.
                        class_243 dir = this.method_19538().method_1020(new class_243(px, py + 1d, pz));

                        dir = dir.method_1029().method_1021(-1d);
                        for (int pp = 0; pp < 8; pp++) {
                            double r = this.field_6002.field_9229.method_43058();
                            this.field_6002.method_8466(class_2398.field_11214, true, this.method_23317() + dir.method_10216() * r, this.method_23318() + 1f + dir.method_10214() * r, this.method_23321() + dir.method_10215() * r, dir.method_10216(), dir.method_10214(), dir.method_10215());
                        }

                        this.SummonChargesLeft--;
                        // Zeroing tries ends the loop, so each call spawns at most one pirate.
                        tries = 0;
                    }

                }
            }
        }
    }

    /**
     * Same as SpacePirateRenderer apart from the texture path.
     */
    public static class SpacePirateCommanderRenderer extends class_934 {
        private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/entity/space_pirate_commander.png");

        public SpacePirateCommanderRenderer(class_5617.class_5618 context) {
            super(context);
        }

        public class_2960 method_4092(class_1604 pillagerEntity) {
            return TEXTURE;
        }
    }
}
