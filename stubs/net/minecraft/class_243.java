// Stand-in for Minecraft 1.19.2 util.math.Vec3d (not served here).
package net.minecraft;

public class class_243 implements class_2374 {
	public static final class_243 field_1353 = new class_243(0, 0, 0);
	public final double field_1352;
	public final double field_1351;
	public final double field_1350;

	public class_243(double x, double y, double z) {
		this.field_1352 = x;
		this.field_1351 = y;
		this.field_1350 = z;
	}

	public static class_243 method_24953(class_2382 v) { return new class_243(v.method_10263() + 0.5, v.method_10264() + 0.5, v.method_10260() + 0.5); }

	public class_243 method_1019(class_243 o) { return method_1031(o.field_1352, o.field_1351, o.field_1350); }

	public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }

	public class_243 method_1020(class_243 o) { return method_1031(-o.field_1352, -o.field_1351, -o.field_1350); }

	public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); }

	public double method_1033() { return Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350); }

	public class_243 method_1029() {
		double l = method_1033();
		return l < 1.0E-4 ? field_1353 : new class_243(field_1352 / l, field_1351 / l, field_1350 / l);
	}

	public class_243 method_1024(float angle) {
		// Uses exact Math.cos and Math.sin; Minecraft takes them from a lookup table, so results
		// can differ slightly.
		float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
		return new class_243(field_1352 * c + field_1350 * s, field_1351, field_1350 * c - field_1352 * s);
	}

	public double method_1022(class_243 o) { return Math.sqrt(method_1025(o)); }

	public double method_1025(class_243 o) {
		double dx = o.field_1352 - field_1352, dy = o.field_1351 - field_1351, dz = o.field_1350 - field_1350;
		return dx * dx + dy * dy + dz * dz;
	}

	public double method_10216() { return field_1352; }

	public double method_10214() { return field_1351; }

	public double method_10215() { return field_1350; }

	@Override
	public boolean equals(Object o) {
		// Uses ==, so 0.0 equals -0.0 and NaN equals nothing; Minecraft compares each coordinate
		// with Double.compare, which does the reverse.
		return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
	}

	@Override
	public int hashCode() { return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350); }

	@Override
	public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
