// Stand-in for Minecraft 1.19.2 fluid.Fluids (not served here): empty and water.
package net.minecraft;

public class class_3612 {
	public static final class_3611 field_15906 = class_2378.method_10226(class_2378.field_11154, "empty", new class_3611() {
		public class_1792 method_15774() { return class_1802.field_8162; }

		public int method_15779(class_3610 state) { return 0; }

		public boolean method_15793(class_3610 state) { return false; }

		protected class_2680 method_15790(class_3610 state) { return class_2246.field_10124.method_9564(); }
	});
	/**
	 * Lava is absent, and water registers before flowing_water, reverse of the game.
	 */
	public static final class_3609 field_15910 = class_2378.method_10226(class_2378.field_11154, "water", new Water(true));
	public static final class_3609 field_15909 = class_2378.method_10226(class_2378.field_11154, "flowing_water", new Water(false));

	static class Water extends class_3609 {
		private final boolean still;

		Water(boolean still) { this.still = still; }

		@Override
		protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
			super.method_15775(builder);
			if (!still) builder.method_11667(field_15900);
		}

		public class_3611 method_15750() { return field_15909; }

		public class_3611 method_15751() { return field_15910; }

		public class_1792 method_15774() { return class_1802.field_8705; }

		public int method_15779(class_3610 state) { return still ? 8 : state.method_11654(field_15900); }

		public boolean method_15793(class_3610 state) { return still; }

		/**
		 * Drops the falling flag; the game uses method_15741's level, which adds 8 when falling.
		 */
		protected class_2680 method_15790(class_3610 state) {
			return class_2246.field_10382.method_9564().method_11657(class_2404.field_11278, still ? 0 : 8 - Math.min(state.method_15761(), 8));
		}

		@Override
		public boolean method_15780(class_3611 fluid) { return fluid == field_15910 || fluid == field_15909; }
	}
}
