// Stand-in for Minecraft 1.19.2 entity.mob.PillagerEntity (not served here).
package net.minecraft;

public class class_1604 extends class_3732 implements class_1603 {
	public class_1604(class_1299<? extends class_1604> type, class_1937 world) { super(type, world); }

	/** The pillager's player targeting (its other goals need a crossbow, a raid or wandering, which the stand-in leaves out). */
	@Override
	protected void method_5959() { this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true)); }

	/**
	 * Does nothing here, unlike Minecraft, which shoots the crossbow.
	 */
	@Override
	public void method_7105(class_1309 target, float pullProgress) {}
}
