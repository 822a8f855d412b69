// Stand-in for Minecraft 1.19.2 block.KelpBlock (not served here): grows upward through water.
package net.minecraft;

public abstract class class_2393 extends class_4865 implements class_3737 {
	protected class_2393(class_4970.class_2251 settings) { super(settings, class_2350.field_11036, class_2248.method_9541(0, 0, 0, 16, 9, 16), true, 0.14); }

	@Override
	protected boolean canGrowInto(class_2680 state) { return state.method_27852(class_2246.field_10382); }

	@Override
	public class_3610 method_9545(class_2680 state) { return class_3612.field_15910.method_15729(false); }
}
