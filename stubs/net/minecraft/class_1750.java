// Stand-in for Minecraft 1.19.2 item.ItemPlacementContext (not served here).
package net.minecraft;

public class class_1750 extends class_1838 {
	private final class_2338 placementPos;

	public class_1750(class_1838 context) {
		super(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.method_30344());
		class_2338 hitPos = context.method_8037();
		// The game asks the block state's canReplace instead.
		this.placementPos = context.method_8045().method_8320(hitPos).method_26207().method_15800() ? hitPos : hitPos.method_10093(context.method_8038());
	}

	@Override
	public class_2338 method_8037() { return placementPos; }
}
