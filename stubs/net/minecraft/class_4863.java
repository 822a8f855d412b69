// Stand-in for Minecraft 1.19.2 block.AbstractPlantPartBlock (not served here): a plant that stands on its own kind or a solid block.
package net.minecraft;

public abstract class class_4863 extends class_2248 {
	protected final class_2350 field_22507;
	protected final class_265 field_22497;

	protected class_4863(class_4970.class_2251 settings, class_2350 growthDirection, class_265 outlineShape, boolean tickWater) {
		super(settings);
		this.field_22507 = growthDirection;
		this.field_22497 = outlineShape;
	}

	protected abstract class_4865 method_24945();

	protected abstract class_2248 method_24946();

	protected boolean method_24947(class_2680 state) { return true; }

	@Override
	public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
		class_2338 below = pos.method_10093(field_22507.method_10153());
		class_2680 belowState = world.method_8320(below);
		if (!method_24947(belowState)) return false;
		return belowState.method_27852(method_24945()) || belowState.method_27852(method_24946()) || belowState.method_26212(world, below);
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return field_22497; }

	@Override
	public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
		// Turns an unsupported part to air at once on a change from any side, while the game
		// schedules a tick to break it.
		return !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : state;
	}
}
