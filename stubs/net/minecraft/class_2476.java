// Stand-in for Minecraft 1.19.2 block.SeagrassBlock (not served here).
package net.minecraft;

public class class_2476 extends class_2248 {
	private static final class_265 SHAPE = class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 12.0, 14.0);

	public class_2476(class_4970.class_2251 settings) { super(settings); }

	/** A tuft of seagrass, lower and narrower than the block. */
	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return SHAPE; }
}
