/*
 * Defines the contract for fluid-holding blocks: integer fluid ids, per-id name keys and colours,
 * and a mutable FluidStack that holds an id and an amount in mb. In Electrolyzer, Insert and
 * Extract return the mb actually moved.
 */
package agap.main.Machines;

import net.minecraft.class_1792;
import net.minecraft.class_2371;

public interface FluidContainer {
	
	/**
	 * Fluid ids double as indices into FLUID_NAMES and FLUID_COLORS, which both hold seven entries
	 * for ids 0 to 6.
	 */
	public static final int EMPTY_ID = 0;
	public static final int WATER_ID = 1;
	public static final int OXYGEN_ID = 2;
	public static final int HYDROGEN_ID = 3;
	public static final int METHANE_ID = 4;
	public static final int TITAN_SLUDGE_ID = 5;
	public static final int LAVA = 6;
	
	public static final String[] FLUID_NAMES = {
			"item.agape_space.fluid_empty",
			"item.agape_space.fluid_water",
			"item.agape_space.fluid_oxygen",
			"item.agape_space.fluid_hydrogen",
			"item.agape_space.fluid_methane",
			"item.agape_space.fluid_sludge",
			"item.agape_space.fluid_lava"
	};
	public static final int[] FLUID_COLORS = {
			0,
			-16776961,
			-7829249,
			-30720,
			-4504321,
			-12320700,
			-65536
	};
	
	public boolean InsertBucket(class_1792 bucketType);
	public class_1792 ExtractBucket();
	public int GetAmount(int fluidId);
	public int Extract(int fluidId, int maxMb);
	public boolean CanInsert(int fluidId);
	public boolean CanInsertAny();
	public int Insert(int fluidId, int maxMb);
	
	public class_2371<FluidStack> GetExtractableFluids();
	
	/**
	 * A mutable id/mb pair. EMPTY is one shared instance that tanks compare against by identity,
	 * so code filling a slot swaps in a new stack instead, as Electrolyzer.tick does.
	 */
	public static class FluidStack {
		public int id;
		public int mb;
		
		public FluidStack(int id, int mb) {
			this.id = id;
			this.mb = mb;
		}
		
		public static final FluidStack EMPTY = new FluidStack(0, 0);
	}
}
