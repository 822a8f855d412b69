/*
 * A block that, on random ticks, may spawn one squid-type mob into water directly below it. The
 * constructor turns random ticking on for any settings it receives; without that, method_9514
 * would never be called.
 */
package agap.main.worldgen;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1301;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5776;
import net.minecraft.class_5819;

public class EuropaSquidJellyBlock extends class_2248 {


    public EuropaSquidJellyBlock(class_4970.class_2251 settings) {
        super(settings.method_9640());
    }


    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Searches a box reaching 18 blocks from this block along each axis. A squid of this type
        // anywhere inside it is enough to block the spawn.
        List<class_5776> others = world.method_8390(class_5776.class,
                new class_238(
                        pos.method_10069(-18,-18,-18),
                        pos.method_10069(18,18,18)),
                class_1301.field_6157);
        // Only spawn when no other squid is nearby
        if (others.size() < 1)
        {
            class_2248 below = world.method_8320(pos.method_10069(0, -1, 0)).method_26204();
            if (below == (class_2246.field_10382))
            {
                spawnsquid(world, pos.method_10069(0, -1, 0));
            }
        }
    }

    static void spawnsquid(class_3218 world, class_2338 pos)
    {
        // Rechecks that the target block is water, so callers can pass any position.
        if (world.method_8320(pos).method_26204() == class_2246.field_10382)
        {
            class_5776 squid = class_1299.field_28402.method_5883(world);
            // Places the mob at the block's corner coordinates with no 0.5 centring and with zero
            // yaw and pitch.
            squid.method_5808(pos.method_10263(), pos.method_10264(), pos.method_10260(), 0, 0);
            world.method_8649(squid);
        }
    }

}
