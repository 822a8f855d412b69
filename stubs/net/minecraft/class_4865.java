// Stand-in for Minecraft 1.19.2 block.AbstractPlantStemBlock (not served here): the growing tip of a plant.
package net.minecraft;

public abstract class class_4865 extends class_4863 {
	public static final class_2758 field_22509 = class_2741.field_12517;
	private final double growthChance;

	protected class_4865(class_4970.class_2251 settings, class_2350 growthDirection, class_265 outlineShape, boolean tickWater, double growthChance) {
		super(settings, growthDirection, outlineShape, tickWater);
		this.growthChance = growthChance;
		this.method_9590(this.method_9595().method_11664().method_11657(field_22509, 0));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_22509); }

	@Override
	protected class_4865 method_24945() { return this; }

	protected boolean canGrowInto(class_2680 state) { return state.method_26215(); }

	/** A tip keeps growing until its age reaches 25. */
	@Override
	public boolean method_9542(class_2680 state) { return state.method_11654(field_22509) < 25; }

	@Override
	public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		class_2338 next = pos.method_10093(field_22507);
		if (state.method_11654(field_22509) < 25 && random.method_43058() < growthChance && canGrowInto(world.method_8320(next))) {
			world.method_8501(next, state.method_11657(field_22509, state.method_11654(field_22509) + 1));
			// The old tip becomes the plant block directly here, while the game switches it when
			// its neighbour update sees the new tip.
			world.method_8501(pos, method_24946().method_9564());
		}
	}
}
