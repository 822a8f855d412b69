/*
 * Defines the fire weed plant head block as one shared instance with no collision, instant
 * breaking and light level 4. init registers it as agape_space:fire_weed.
 */
package agap.main.worldgen;

import net.minecraft.class_2378;
import net.minecraft.class_2391;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4865;
import net.minecraft.class_4970;

public class EuropaKelp extends class_2391
{
    public static final EuropaKelp FIRE_WEED = new EuropaKelp(class_4970.class_2251.method_9637(class_3614.field_15947).method_9634().method_9618().method_9626(class_2498.field_11534).method_9631((blockState) -> {
        return 4;
    }));

    public static void init()
    {
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space","fire_weed"), FIRE_WEED);
    }
    protected EuropaKelp(class_4970.class_2251 settings)
    {
        super(settings);
    }

    /**
     * Links the head to its stem block. The stem's counterpart method returns FIRE_WEED, so the
     * two shared instances refer to each other.
     */
    protected class_4865 method_24945()
    {
        return EuropaKelpStem.FIRE_WEED_STEM;
    }
}
