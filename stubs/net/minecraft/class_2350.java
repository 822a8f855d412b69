// Stand-in for Minecraft 1.19.2 util.math.Direction (not served here).
package net.minecraft;


public enum class_2350 {
	field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

	private final int dx, dy, dz;

	class_2350(int dx, int dy, int dz) {
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
	}

	public int method_10148() { return dx; }

	public int method_10164() { return dy; }

	public int method_10165() { return dz; }

	public class_2350 method_10153() { return values()[ordinal() ^ 1]; }

	public class_2350.class_2351 method_10166() {
		return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051;
	}

	/** Horizontal direction from a yaw in degrees (south is 0). */
	public static class_2350 method_10150(double yaw) {
		return new class_2350[] {field_11035, field_11039, field_11043, field_11034}[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
	}

	public enum class_2351 {
		field_11048, field_11052, field_11051;
	}
}
