// Stand-in for Minecraft 1.19.2 block.KelpPlantBlock (not served here): the body of a kelp plant.
package net.minecraft;

public abstract class class_2391 extends class_4863 implements class_3737 {
	protected class_2391(class_4970.class_2251 settings) { super(settings, class_2350.field_11036, class_259.method_1077(), true); }

	@Override
	protected class_2248 method_24946() { return this; }

	@Override
	public class_3610 method_9545(class_2680 state) { return class_3612.field_15910.method_15729(false); }
}
