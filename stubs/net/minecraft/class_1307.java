// Stand-in for Minecraft 1.19.2 entity.mob.FlyingEntity (not served here).
package net.minecraft;

public abstract class class_1307 extends class_1308 {
	public class_1307(class_1299<? extends class_1307> type, class_1937 world) { super(type, world); }

	/** Flies: moves by its velocity with air (or water) drag and no gravity. */
	@Override
	public void method_6091(class_243 movementInput) {
		// movementInput is ignored here, while Minecraft steers the flyer by it.
		method_5784(class_1313.field_6308, method_18798());
		method_18799(method_18798().method_1021(method_5799() ? 0.8 : 0.91));
	}
}
