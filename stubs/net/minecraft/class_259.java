// Stand-in for Minecraft 1.19.2 util.shape.VoxelShapes (not served here).
package net.minecraft;

import java.util.List;

public final class class_259 {
	private static final class_265 EMPTY = new class_265(List.of());
	private static final class_265 FULL = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));

	public static class_265 method_1073() { return EMPTY; }

	public static class_265 method_1077() { return FULL; }

	public static class_265 method_1078(class_238 box) { return new class_265(List.of(box)); }

	/** True when the function holds for some point in both shapes (AND: the shapes overlap). */
	public static boolean method_1074(class_265 a, class_265 b, class_247 function) {
		// Ignores the function and tests only overlap, unlike the game.
		for (class_238 x : a.boxes)
			for (class_238 y : b.boxes)
				if (x.method_994(y)) return true;
		return false;
	}
}
