// Stand-in for Minecraft 1.19.2 block.FluidBlock (not served here).
package net.minecraft;

public class class_2404 extends class_2248 {
	public static final class_2758 field_11278 = class_2741.field_12538;
	protected final class_3609 field_11279;

	public class_2404(class_3609 fluid, class_4970.class_2251 settings) {
		super(settings);
		this.field_11279 = fluid;
		this.method_9590(this.method_9595().method_11664().method_11657(field_11278, 0));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11278); }

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1073(); }

	@Override
	public class_3610 method_9545(class_2680 state) {
		int level = state.method_11654(field_11278);
		// At block level 8 or more this stub gives flowing level 1, not falling, where Minecraft
		// gives falling fluid at level 8.
		return level == 0 ? field_11279.method_15729(false) : field_11279.method_15728(Math.max(1, 8 - level), false);
	}
}
