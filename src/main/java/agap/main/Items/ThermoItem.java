/*
 * Item that only passes its settings to the base item; a static set holds two item key strings,
 * filled once when the class loads.
 */
package agap.main.Items;

import java.util.HashSet;

import net.minecraft.class_1792;

public class ThermoItem extends class_1792 {
    public static HashSet<String> valid_thermals = new HashSet<>();

    static { 
        valid_thermals.add("item.agape_space.enviro_armor");
        valid_thermals.add("item.agape_space.cooling_armor");
    }

    public ThermoItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
