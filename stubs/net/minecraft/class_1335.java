// Stand-in for Minecraft 1.19.2 entity.ai.control.MoveControl (not served here): walks straight toward its target.
package net.minecraft;

public class class_1335 {
	protected final class_1308 field_6371;
	protected double field_6370, field_6369, field_6367;
	protected double field_6372;
	protected class_1335.class_1336 field_6374 = class_1336.field_6377;

	public class_1335(class_1308 entity) { this.field_6371 = entity; }

	public boolean method_6241() { return field_6374 == class_1336.field_6378; }

	public void method_6239(double x, double y, double z, double speed) {
		this.field_6370 = x;
		this.field_6369 = y;
		this.field_6367 = z;
		this.field_6372 = speed;
		this.field_6374 = class_1336.field_6378;
	}

	public void method_6240() {
		if (field_6374 != class_1336.field_6378) {
			field_6371.method_5930(0.0F);
			return;
		}
		field_6374 = class_1336.field_6377;
		double dx = field_6370 - field_6371.method_23317(), dz = field_6367 - field_6371.method_23321(), dy = field_6369 - field_6371.method_23318();
		if (dx * dx + dy * dy + dz * dz < 2.5E-7) {
			field_6371.method_5930(0.0F);
			return;
		}
		// Faces the target in one step, unlike the game, which turns at most 90 degrees a tick and
		// jumps onto higher ground.
		field_6371.method_36456((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
		field_6371.method_5930((float) (field_6372 * field_6371.method_6029()));
	}

	public double method_6236() { return field_6370; }

	public double method_6235() { return field_6369; }

	public double method_6237() { return field_6367; }

	public enum class_1336 {
		field_6377, field_6378, field_6379, field_6376, field_30198;
	}
}
