// Stand-in for Minecraft 1.19.2 state.property.IntProperty (not served here).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2758 extends class_2769<Integer> {
	protected class_2758(String name, List<Integer> values) { super(name, Integer.class, values); }

	/**
	 * Unlike the game, no check that 0 <= min < max.
	 */
	public static class_2758 method_11867(String name, int min, int max) {
		List<Integer> values = new ArrayList<>();
		for (int i = min; i <= max; i++) values.add(i);
		return new class_2758(name, values);
	}
}
