package agap.main.Weapons;

import agap.main.AgapeMod;

import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * The space pirates' laser pistol. The shot itself is the holder's method_7105 (SpacePirate);
 * this class holds the item and the impact sparks.
 */
public class LaserPistol extends class_1792 {
    /**
     * Stacks to one.
     */
    public static final class_1792 LASER_PISTOL = new LaserPistol(new class_1792.class_1793().method_7889(1).method_7892(AgapeMod.SPACE_ITEM_GROUP));

    public LaserPistol(class_1792.class_1793 settings) {
        super(settings);
    }

    public static void init() {
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "laser_pistol"), LASER_PISTOL);
    }

    /**
     * Called on the server where a beam lands: eight sparks fly out from pos in random
     * directions, sent to the players nearby through the server world.
     */
    public static void beam_hit_particles(class_243 pos, class_1937 world, class_5819 random) {
        // Only the server world can send particles to nearby players. On the client this does
        // nothing.
        if (!(world instanceof class_3218)) return;
        class_3218 serverWorld = (class_3218) world;
        // Each offset lies in [-0.5, 0.5), so sparks fly every way at speeds up to about 0.866 *
        // 0.2 ≈ 0.17.
        for (int i = 0; i < 8; ++i) {
            // A count of 0 makes the three offsets the particle's direction, scaled by the speed.
            serverWorld.method_14199(class_2398.field_11214, pos.field_1352, pos.field_1351, pos.field_1350, 0,
                    random.method_43058() - 0.5D, random.method_43058() - 0.5D, random.method_43058() - 0.5D, 0.2D);
        }
    }
}
