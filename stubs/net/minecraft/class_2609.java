// Stand-in for Minecraft 1.19.2 block.entity.AbstractFurnaceBlockEntity (not served here): the fuel burn times.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_2609 extends class_2586 {
	protected class_2609(class_2591<?> type, class_2338 pos, class_2680 state) { super(type, pos, state); }

	/**
	 * Only two fuels here; the game lists many more.
	 */
	public static Map<class_1792, Integer> method_11196() {
		Map<class_1792, Integer> map = new LinkedHashMap<>();
		map.put(class_1802.field_8187, 20000);
		map.put(class_1802.field_8713, 1600);
		return map;
	}
}
