/*
 * Defines the catalyzer block and its block entity. The block registers itself, its item and its
 * entity type. It keeps ENGAGED and a facing in its state, opens the handler screen on use and
 * ticks the entity. The entity holds energy as a Consume receiver, plus a hydrogen tank and a
 * methane tank. Each server tick it checks the catalyst slot, then energy, then the tanks. It
 * records a status code for the screen and converts one unit when all checks pass. Other code can
 * insert hydrogen and extract methane through the FluidContainer methods; buckets are refused.
 */
package agap.main.Machines;

import agap.main.AgapeMod;
import agap.main.CatalyzerScreen;
import agap.main.EnergyBlock;
import agap.main.TechConfig;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Machine block that turns stored hydrogen into methane using stored energy, one step per tick,
 * while an aluminum catalyst sits in its slot.
 */
public class Catalyzer extends MachineBlock {
	private static final String id = "catalyzer";
	public static final Catalyzer THIS_BLOCK = new Catalyzer(class_4970.class_2251.method_9637(class_3614.field_15953)
			.method_9629(1.0F, 1.0F));
	/**
	 * Item slot count, used for the entity's inventory size and by the screen handler.
	 */
	public static int InvCount = 1;
	public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder
			.create(ThisBlockEntity::new, THIS_BLOCK)
			.build(null);

	public static void init() {
		class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id),
				new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
	}

	protected Catalyzer(class_4970.class_2251 settings) {
		super(settings);
		// Default state: not engaged, with a set facing; both properties must already be in the
		// state manager.
		this.method_9590(this.method_9595().method_11664().method_11657(ENGAGED, false).method_11657(class_2741.field_12481, class_2350.field_11043));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
		// Both properties must be listed here, or the defaults set in the constructor would have
		// no property to set.
		stateManager.method_11667(ENGAGED);
		stateManager.method_11667(class_2741.field_12481);
	}

	public class_2680 method_9605(class_1750 ctx) {
		// Facing comes from the placement context.
		return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042());
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand,
			class_3965 hit) {
		// Only the server opens the screen; the client returns the same result without doing
		// anything.
		if (!world.field_9236) {
			class_3908 screenHandlerFactory = state.method_26196(world, pos);
			if (screenHandlerFactory != null) {
				player.method_17355(screenHandlerFactory);
			} else {
				player.method_7353(class_2561.method_43470("Warning, screen handler null"), false);
			}
		}
		return class_1269.field_5812;
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new ThisBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		return method_31618(type, THIS_ENTITY,
				(bWorld, bPos, bState, bEntity) -> ThisBlockEntity.ticker(bWorld, bPos, bState, bEntity));
	}

	/**
	 * Fluid slots are fixed: 0 is hydrogen (input), 1 is methane (output). Item slot 0 holds the
	 * catalyst, which is not used up.
	 */
	public static class ThisBlockEntity extends MachineBlockEntity implements FluidContainer, EnergyBlock {
		public static int FluidCount = 2;
		public static int MaxFluid = 4000;

		/**
		 * Indexed by StatusCode, which the screen reads as property 3.
		 */
		public static String[] ProblemMessages = { "No problems.", "Aluminum catalyst required.",
				"Not enough power." };
		int StatusCode = 0;

		protected class_2371<FluidStack> fluid_list;

		public ThisBlockEntity(class_2338 pos, class_2680 state) {
			super(THIS_ENTITY, pos, state, Catalyzer.InvCount);
			// The list starts filled with the shared EMPTY stack; each entry is replaced by its
			// own FluidStack because mb is changed in place.
			fluid_list = class_2371.method_10213(FluidCount, FluidStack.EMPTY);
			fluid_list.set(0, new FluidStack(HYDROGEN_ID, 0));
			fluid_list.set(1, new FluidStack(METHANE_ID, 0));
		}

		public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState,
				ThisBlockEntity be) {
			be.tick();
		}

		/**
		 * Screen layout: 0 energy, 1 capacity, 2 hydrogen mb, 3 status code, 4 methane mb.
		 */
		private final class_3913 propertyDelegate = new class_3913() {
			@Override
			public int method_17390(int index) {
				if (index == 0) {
					// Energy and capacity are longs cast to int; the capacity of 4000 fits.
					return (int) getEnergy();
				} else if (index == 1) {
					return (int) getCapacity();
				} else if (index == 2) {
					return fluid_list.get(0).mb;
				} else if (index == 3) {
					return StatusCode;
				}
				// Index 4, and any index not handled above, falls through to methane.
				return fluid_list.get(1).mb;
			}

			@Override
			public void method_17391(int index, int value) {

			}

			@Override
			public int method_17389() {
				return 5;
			}
		};

		@Override
		public void method_11007(class_2487 tag) {
			super.method_11007(tag);
			// Energy is saved as a long under stored, and the tanks as ints mb0 and mb1, in list
			// order.
			tag.method_10544("stored", getEnergy());
			for (int i = 0; i < FluidCount; i++) {
				tag.method_10569("mb" + i, fluid_list.get(i).mb);
			}
		}

		@Override
		public void method_11014(class_2487 tag) {
			super.method_11014(tag);
			setEnergy(tag.method_10537("stored"));
			for (int i = 0; i < FluidCount; i++) {
				// Loads into the existing stacks, so each tank keeps the fluid id set in the
				// constructor.
				fluid_list.get(i).mb = tag.method_10550("mb" + i);
			}
		}

		public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
			return new CatalyzerScreen.CatalyzerScreenHandler(syncId, playerInventory, this, propertyDelegate);
		}

		long energy = 0;

		@Override
		public long getEnergy() {
			return energy;
		}

		@Override
		public void setEnergy(long e) {
			energy = e;
		}

		@Override
		public long getCapacity() {
			// Fixed at 4000; pulse fills the machine only up to this.
			return 4000;
		}

		@Override
		public EnergyBlock.Mode getMode() {
			return Mode.Consume;
		}

		/**
		 * One cycle per server tick turns 1 mb of hydrogen into 1 mb of methane and uses
		 * catalyzer_usage_per_cycle energy; nothing is used when the cycle cannot run.
		 */
		public void tick() {
			if (field_11863.field_9236) {
				return;
			}
			// Reset every tick, so the code reflects only the latest check.
			StatusCode = 0;
			// Checked first: without the catalyst the code is 1, even when power is also short.
			if (method_5438(0).method_7909() != AgapeMod.ALUMINUM_CATALYST) {
				StatusCode = 1;
				return;
			}
			if (getEnergy() < TechConfig.catalyzer_usage_per_cycle) {
				StatusCode = 2;
				return;
			}
			// Empty hydrogen or full methane stops work with status 0, so the screen shows no
			// problem while idle.
			if (fluid_list.get(0).mb < 1 || fluid_list.get(1).mb >= MaxFluid) {
				return;
			}
			fluid_list.get(0).mb -= 1;
			fluid_list.get(1).mb += 1;
			// Example: 10 mb hydrogen and 0 methane become 9 and 1 after one tick, minus
			// catalyzer_usage_per_cycle energy.
			setEnergy(getEnergy() - TechConfig.catalyzer_usage_per_cycle);
			// Marks the entity changed so the new amounts are saved.
			method_5431();
		}

		@Override
		public boolean InsertBucket(class_1792 item) {
			// Buckets are refused; ExtractBucket below returns null to mean no bucket.
			return false;
		}

		@Override
		public class_1792 ExtractBucket() {
			return null;
		}

		@Override
		public int GetAmount(int fluidId) {
			if (fluidId == HYDROGEN_ID) {
				return fluid_list.get(0).mb;
			}
			if (fluidId == METHANE_ID) {
				return fluid_list.get(1).mb;
			}
			return 0;
		}

		/**
		 * Only methane can be drawn out; hydrogen stays for the catalysis.
		 */
		@Override
		public int Extract(int fluidId, int maxMb) {
			if (fluidId == METHANE_ID) {
				// Example: 10 mb of methane with maxMb 25 takes 10; the return is the amount
				// taken.
				int take = Integer.min(fluid_list.get(1).mb, maxMb);
				fluid_list.get(1).mb -= take;
				return take;
			}
			return 0;
		}

		@Override
		public boolean CanInsert(int fluidId) {
			return fluidId == HYDROGEN_ID && fluid_list.get(0).mb < MaxFluid;
		}

		@Override
		public int Insert(int fluidId, int maxMb) {
			if (fluidId == HYDROGEN_ID) {
				// Example: 3990 mb stored with maxMb 50 accepts 10; the return is the amount taken
				// in.
				int amount = Integer.min(maxMb, MaxFluid - fluid_list.get(0).mb);
				fluid_list.get(0).mb += amount;
				return amount;
			}
			return 0;
		}

		@Override
		public class_2371<FluidStack> GetExtractableFluids() {
			class_2371<FluidStack> val = class_2371.method_10211();
			// Holds the live methane stack, not a copy, so changes made through it affect the
			// tank.
			val.add(fluid_list.get(1));
			return val;
		}

		@Override
		public boolean CanInsertAny() {
			// Only hydrogen is accepted, so this matches CanInsert for hydrogen.
			return fluid_list.get(0).mb < MaxFluid;
		}
	}
}
