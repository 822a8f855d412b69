package agap.main;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

/**
 * The crystal that powers the starship (see TechConfig.starship_fuel_per_crystal and the Storage
 * block's power source checks).
 */
public class SpaceCrystal {
    public static final String id = "space_crystal";
    /**
     * Created once when the class loads. init registers this same instance, so every reference
     * shares it.
     */
    public static class_1792 SPACE_CRYSTAL_ITEM = new class_1792(new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));

    /**
     * Registers the item as "agape_space:space_crystal"; call once at startup.
     */
    public static void init() {
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), SPACE_CRYSTAL_ITEM);
    }
}
