package agap.main.damage;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;

/**
 * Marks an entity standing in a sealed room that a working life support block supplies with air.
 */
public class BreatheableStatusEffect extends class_1291 {
    /**
     * The registry path; the full id is built with the agape_space namespace.
     */
    public static final String id = "breatheable";
    public static final class_1291 InstanceOf = new BreatheableStatusEffect();

    protected BreatheableStatusEffect() {
        // Beneficial category; the colour tints its particles and icon.
        super(class_4081.field_18271, 0x99ccff);
    }

    /**
     * Registers the effect as "agape_space:breatheable"; call once at startup.
     */
    public static void init() {
        class_2378.method_10230(class_2378.field_11159, new class_2960("agape_space", id), InstanceOf);
    }
}
