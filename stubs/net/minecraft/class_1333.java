// Stand-in for Minecraft 1.19.2 entity.ai.control.LookControl (not served here).
package net.minecraft;

public class class_1333 {
	protected final class_1308 field_6368;

	public class_1333(class_1308 entity) { this.field_6368 = entity; }

	/**
	 * Sets the yaw field at once and ignores both limits, unlike the game, which stores the target
	 * and turns a step each tick.
	 */
	public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
		double dx = entity.method_23317() - field_6368.method_23317(), dz = entity.method_23321() - field_6368.method_23321();
		field_6368.field_6241 = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
	}

	public void method_6231() {}
}
