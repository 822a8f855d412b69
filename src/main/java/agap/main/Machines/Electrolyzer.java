/*
 * Runs a block that turns water into oxygen and hydrogen using stored energy, together with its
 * block entity. init registers the block, its item and the entity type under one identifier. The
 * block sets its facing on placement, handles player use (pouring a bucket in or opening the
 * screen) and hands server ticks to ThisBlockEntity.tick. The entity keeps three fixed tank slots:
 * water in 0, oxygen in 1 and hydrogen in 2. tick, the FluidContainer methods, NBT save and load,
 * and the screen's property delegate all reach the tanks by those indices.
 */
package agap.main.Machines;

import agap.main.AgapeMod;
import agap.main.ElectrolyzerScreen;
import agap.main.EnergyBlock;
import agap.main.TechConfig;

import java.util.function.ToIntFunction;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1755;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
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

public class Electrolyzer extends MachineBlock {
	private static final String id = "electro";
	public static final Electrolyzer THIS_BLOCK = new Electrolyzer(class_4970.class_2251.method_9637(class_3614.field_15953)
			.method_9629(1.0F, 1.0F));
	public static int InvCount = 1;
	static ToIntFunction<class_2680> luminance = (spec -> {
		if (spec.method_11654(ENGAGED)) {
			return 12;
		} else {
			return 0;
		}
	});
	/**
	 * Built from THIS_BLOCK, which works because static fields initialise in textual order and
	 * THIS_BLOCK is declared above.
	 */
	public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder
			.create(ThisBlockEntity::new, THIS_BLOCK)
			.build(null);
	
	public static void init() {
		class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id),
				new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
	}

	
	protected Electrolyzer(class_4970.class_2251 settings) {
		super(settings);
		// The second default-state call below starts from the first one, so ENGAGED=false is
		// carried into it.
		this.method_9590(this.method_9595().method_11664().method_11657(ENGAGED, false));
		this.method_9590(this.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
		stateManager.method_11667(ENGAGED);
		stateManager.method_11667(class_2741.field_12481);
	}

	/**
	 * The placement state copies the context's method_8042 into field_12481 and leaves ENGAGED at
	 * its default of false.
	 */
	public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042());
     }
	
	/**
	 * Only acts when world.field_9236 is false. A held class_1755 item other than field_8705 does
	 * nothing. field_8705 goes to InsertBucket, and the hand is replaced by one field_8550 only
	 * when that call accepts. Any other item opens the screen from state.method_26196, or sends a
	 * warning if that returns null. field_5812 is returned in every case.
	 */
	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand,
			class_3965 hit) {
	
		if (!world.field_9236) {
			class_3908 screenHandlerFactory;
			class_1799 held = player.method_5998(hand);
			
			if (held.method_7909() instanceof class_1755) {
				if (held.method_7909() == class_1802.field_8705) {
					class_2586 be = world.method_8321(pos);
					if (be instanceof ThisBlockEntity && ((ThisBlockEntity)be).InsertBucket(held.method_7909())) {
						player.method_6122(hand, new class_1799(class_1802.field_8550, 1));
					}
				}
			} else {
			    screenHandlerFactory = state.method_26196(world, pos);
			    if (screenHandlerFactory != null) {
			        player.method_17355(screenHandlerFactory);
			    } else {
			    	player.method_7353(class_2561.method_43470("Warning, screen handler null"), false);
			    }
			}
			
		}
		return class_1269.field_5812;
	}
	
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
	    return new ThisBlockEntity(THIS_ENTITY, pos, state);
	}

	/**
	 * THIS_ENTITY is handed to method_31618 to match against type, which is what the cast inside
	 * the lambda relies on.
	 */
	@Nullable
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
	    return method_31618(
	    		type,
	    		THIS_ENTITY, 
	    		(bWorld,
	    				bPos,
	    				bState,
	    				bEntity) -> ThisBlockEntity.ticker(bWorld, bPos, bState, (ThisBlockEntity) bEntity)
	    		);
	}
	
	/**
	 * Energy has a fixed capacity of 4000, and MaxFluid caps each of the FluidCount tanks at 4000
	 * mb.
	 */
	public static class ThisBlockEntity extends MachineBlockEntity implements FluidContainer, EnergyBlock {
		public static int FluidCount = 3;
		public static int MaxFluid = 4000;
	    /**
	     * Both constructors set the same ports and tanks. Each tank starts as its own zero-mb
	     * FluidStack with a real id rather than the shared EMPTY.
	     */
	    public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
	        super(type, pos, state, 1);
	        Max[CODE_POWER] = 10;
    		port_side= new Port(CODE_POWER,MODE_CONSUME,5);
    		port_top = new Port(CODE_POWER,MODE_CONSUME,5);
    		port_bottom = new Port(CODE_POWER,MODE_CONSUME,5);
    		fluid_list = class_2371.method_10213(FluidCount, FluidStack.EMPTY);
    		fluid_list.set(0, new FluidStack(WATER_ID, 0));
    		fluid_list.set(1, new FluidStack(OXYGEN_ID, 0));
    		fluid_list.set(2, new FluidStack(HYDROGEN_ID, 0));
	    }
	    
	    public ThisBlockEntity(class_2338 pos, class_2680 state) {
	        super(THIS_ENTITY, pos, state, 1);
	        Max[CODE_POWER] = 10;
    		port_side= new Port(CODE_POWER,MODE_CONSUME,5);
    		port_top = new Port(CODE_POWER,MODE_CONSUME,5);
    		port_bottom = new Port(CODE_POWER,MODE_CONSUME,5);
    		fluid_list = class_2371.method_10213(FluidCount, FluidStack.EMPTY);
    		fluid_list.set(0, new FluidStack(WATER_ID, 0));
    		fluid_list.set(1, new FluidStack(OXYGEN_ID, 0));
    		fluid_list.set(2, new FluidStack(HYDROGEN_ID, 0));
	    }

	    public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState,
				ThisBlockEntity be) {
			be.tick();
		}
	    
	    /**
	     * Read-only view for the screen. Index 0 is energy, 1 is capacity, and 2 to 4 are the
	     * water, oxygen and hydrogen mb. Any other index returns tracked_power. Longs are narrowed
	     * by int casts, writes are ignored, and the size of 5 matches the five indices.
	     */
	    private final class_3913 propertyDelegate = new class_3913() {
			@Override
			public int method_17390(int index) {
				if (index == 0) {
					return (int)getEnergy();
				} else if (index == 1) {
					return (int)getCapacity();
				} else if (index == 2) {
					return fluid_list.get(0).mb;
				} else if (index == 3) {
					return fluid_list.get(1).mb;
				} else if (index == 4) {
					return fluid_list.get(2).mb;
				}
				return tracked_power;
			}

			@Override
			public void method_17391(int index, int value) {
				
			}

			@Override
			public int method_17389() {
				return 5;
			}
	    };
	    protected class_2371<FluidStack> fluid_list;
	    
	    /**
	     * Energy is saved as a long under "stored", then id<i> and mb<i> for each slot that is not
	     * the shared EMPTY instance. EMPTY slots write no keys.
	     */
	    @Override
		public void method_11007(class_2487 tag) {
	    	super.method_11007(tag);
	    	tag.method_10549("stored", getEnergy());
	    	for (int i = 0; i < FluidCount; i++) {
	    		if (fluid_list.get(i) != FluidStack.EMPTY) {
		            int fid = fluid_list.get(i).id;
		            tag.method_10569("id"+i, fid == EMPTY_ID ? 0 : fid);
		            tag.method_10569("mb"+i, fluid_list.get(i).mb);
	    		}
	    	}
		}
	    
		/**
		 * An id of 0 (EMPTY_ID) puts the shared EMPTY in the slot; any other id builds a new
		 * FluidStack from id<i> and mb<i>. A slot saved as WATER_ID with 0 mb therefore loads as a
		 * water stack, not EMPTY.
		 */
		@Override
		public void method_11014(class_2487 tag) {
			super.method_11014(tag);
			setEnergy((long)tag.method_10574("stored"));
			for (int i = 0; i < FluidCount; i++) {
				int fid = tag.method_10550("id"+i);
				if (fid == ThisBlockEntity.EMPTY_ID || fid == 0) {
					fluid_list.set(i, FluidStack.EMPTY);
				} else {
					int mb = tag.method_10550("mb"+i);
					fluid_list.set(i, new FluidStack(fid, mb));
				}
			}
		}
	    
	    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
	    	return new ElectrolyzerScreen.ElectrolyzerScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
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
			return 4000;
		}
		
		@Override
		public EnergyBlock.Mode getMode() {
			return Mode.Consume;
		}
		private int tracked_power = 0;
		
	    /**
	     * One step per call, run only when field_9236 is false. The guards apply in this order:
	     * enough energy; water slot holds WATER_ID with more than 1 mb; the two gases are not both
	     * at MaxFluid; each gas slot is EMPTY or holds its own gas. A step takes 2 mb of water,
	     * adds 1 mb of each gas clamped to MaxFluid, and subtracts electrolyzer_usage_per_cycle
	     * from energy. Example: water 1000, oxygen 3999, hydrogen 4000 passes and ends at 998,
	     * 4000, 4000, with hydrogen's 4001 clamped.
	     */
	    public void tick() {
			if (field_11863.field_9236) {
				return;
			}
			if (getEnergy() < TechConfig.electrolyzer_usage_per_cycle) {
				return;
			}
			if (fluid_list.get(0).id != WATER_ID || fluid_list.get(0).mb <= 1) {
				return;
			}
			FluidStack fs1 = fluid_list.get(1);
			FluidStack fs2 = fluid_list.get(2);
			if (fs1.mb >= MaxFluid && fs2.mb >= MaxFluid) {
				return;
			}
			// An identity check against the shared EMPTY, which method_11014 places in a slot
			// saved with id 0.
			if (!(fs1 == FluidStack.EMPTY || fs1.id == OXYGEN_ID)) {
				return;
			}
			if (!(fs2 == FluidStack.EMPTY || fs2.id == HYDROGEN_ID)) {
				return;
			}
			// Do the electrolysis: two units of water give one unit of each gas
			int max_avail = 1;
			
			fluid_list.get(0).mb -= max_avail*2;
			
			// A fresh stack is made rather than changing mb on EMPTY, because that one instance is
			// shared by every tank.
			if (fs1 == FluidStack.EMPTY) {
				fs1 = new FluidStack(OXYGEN_ID, max_avail);
			} else {
				fs1.mb += max_avail;
			}
			if (fs1.mb >= MaxFluid) {
				fs1.mb = MaxFluid;
			}
			fluid_list.set(1, fs1);
			
			if (fs2 == FluidStack.EMPTY) {
				fs2 = new FluidStack(HYDROGEN_ID, max_avail);
			} else {
				fs2.mb += max_avail;
			}
			if (fs2.mb >= MaxFluid) {
				fs2.mb = MaxFluid;
			}
			fluid_list.set(2, fs2);
			
			setEnergy(getEnergy() - TechConfig.electrolyzer_usage_per_cycle);
			method_5431();
	    }

		/**
		 * An EMPTY water slot accepts only field_8705 and becomes 1000 mb. A slot already holding
		 * water takes 1000 mb for any item if the result stays within MaxFluid: 3000 goes to 4000,
		 * while 3001 is refused. A false return makes method_9534 leave the player's hand alone.
		 */
		@Override
		public boolean InsertBucket(class_1792 item) {
			FluidStack stack = fluid_list.get(0);
			if (stack == FluidStack.EMPTY) {
				if (item == class_1802.field_8705) {
					FluidStack water = new FluidStack(WATER_ID, 1000);
					fluid_list.set(0, water);
					method_5431();
					return true;
				}
			} else {
				if (stack.id == WATER_ID && stack.mb <= MaxFluid-1000) {
					stack.mb += 1000;
					method_5431();
					return true;
				}
			}
			
			return false;
		}

		@Override
		public class_1792 ExtractBucket() {
			return null;
		}

		@Override
		public int GetAmount(int fluidId) {
			if (fluidId == WATER_ID) {
				return fluid_list.get(0).mb;
			}
			if (fluidId == OXYGEN_ID) {
				return fluid_list.get(1).mb;
			}
			if (fluidId == HYDROGEN_ID) {
				return fluid_list.get(2).mb;
			}
			return 0;
		}

		/**
		 * Only the two gases can be drawn, capped by the amount held. With oxygen at 300 and maxMb
		 * 500, the call returns 300 and leaves 0. Water and unknown ids return 0.
		 */
		@Override
		public int Extract(int fluidId, int maxMb) {
			if (fluidId == OXYGEN_ID) {
				int take = Integer.min(fluid_list.get(1).mb, maxMb);
				fluid_list.get(1).mb -= take;
				method_5431();
				return take;
			}
			if (fluidId == HYDROGEN_ID) {
				int take = Integer.min(fluid_list.get(2).mb, maxMb);
				fluid_list.get(2).mb -= take;
				method_5431();
				return take;
			}
			return 0;
		}

		@Override
		public boolean CanInsert(int fluidId) {
			if (fluidId == WATER_ID && fluid_list.get(0).mb < MaxFluid) {
				return true;
			}
			return false;
		}

		/**
		 * Water only: fills up to MaxFluid and returns what was accepted. For example, 3500 mb
		 * stored and maxMb 1000 accepts 500.
		 */
		@Override
		public int Insert(int fluidId, int maxMb) {
			if (fluidId == WATER_ID) {
				int amount = Integer.min(maxMb, MaxFluid - fluid_list.get(0).mb);
				
				fluid_list.get(0).mb += amount;
				method_5431();
				
				return amount;
			}
			return 0;
		}

		/**
		 * Returns a new list holding the oxygen and hydrogen stacks themselves, not copies, so
		 * changing mb through it changes the tanks.
		 */
		@Override
		public class_2371<FluidStack> GetExtractableFluids() {
			class_2371<FluidStack> val = class_2371.method_10211();
			val.add(fluid_list.get(1));
			val.add(fluid_list.get(2));
			return val;
		}

		@Override
		public boolean CanInsertAny() {
			if (fluid_list.get(0).mb < MaxFluid) {
				return true;
			}
			return false;
		}
	}
}
