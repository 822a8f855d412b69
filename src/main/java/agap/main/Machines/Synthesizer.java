/*
 * Defines a machine block that turns to face its placer, carries an engaged flag, and on a
 * server-side use opens a menu backed by its block entity. init registers the block, its item and
 * its block-entity type under one id, so it relies on the static block having built all three
 * first. The nested block entity holds energy and eight element amounts, saves them to NBT, and
 * shows them to the menu through a read-only property delegate. The block's ticker hook forwards
 * each world tick to that entity's tick.
 */
package agap.main.Machines;

import agap.main.AgapeMod;
import agap.main.EnergyBlock;
import agap.main.SynthesizerScreen;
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
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class Synthesizer extends MachineBlock {

	private static final String id = "synthesizer";
	public static class_2746 ENGAGED;
	public static final Synthesizer THIS_BLOCK;
	public static class_2591<ThisBlockEntity> THIS_ENTITY;
	public static int InvCount = 2;

	/**
	 * Gives light level 12 for an engaged state and 0 otherwise; reading ENGAGED only works on
	 * states of a block that registered it in method_9515.
	 */
	static ToIntFunction<class_2680> luminance = (state) -> {
		if (state.method_11654(ENGAGED)) {
			return 12;
		}
		return 0;
	};

	static {
		// ENGAGED must exist before THIS_BLOCK is built, because the constructor puts it into the
		// default state, and THIS_BLOCK must exist before THIS_ENTITY, which is bound to it.
		ENGAGED = class_2746.method_11825("engaged");
		THIS_BLOCK = new Synthesizer(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(0.5f, 0.5f));
		THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);
	}

	public static void init() {


		// All three registrations share the agape_space:synthesizer id; the item is a block item
		// placed in the mod's space item group.
		class_2378.method_10230(class_2378.field_11146,
				new class_2960("agape_space", id), THIS_BLOCK);

		class_2378.method_10230(class_2378.field_11142,
				new class_2960("agape_space", id),
				new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));

		class_2378.method_10230(class_2378.field_11137,
				new class_2960("agape_space", id), THIS_ENTITY);
	}

	protected Synthesizer(class_4970.class_2251 settings) {

		super(settings);
		// The second call starts from the default the first call just set, so the final default is
		// engaged false and facing north.
		method_9590((this.method_9595().method_11664()).method_11657(ENGAGED, false));
		method_9590((this.method_9564()).method_11657(class_2741.field_12481, class_2350.field_11043));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
		// Both properties must be added here, or the with-calls in the constructor and in
		// method_9605 would be rejected as unknown properties.
		stateManager.method_11667(ENGAGED);
		stateManager.method_11667(class_2741.field_12481);
	}

	public class_2680 method_9605(class_1750 ctx) {
		// Placement keeps the default engaged value and only sets the horizontal facing that the
		// placement context reports.
		return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042());
	}

	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand,
			class_3965 hit) {
		// Only the server opens the menu, while both sides return success. The screen factory
		// comes from the block state, and a null factory is reported to the player in chat
		// instead.
		if (!world.field_9236) {
			player.method_5998(hand);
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
		return new ThisBlockEntity(THIS_ENTITY, pos, state);
	}

	@Nullable
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state,
			class_2591<T> type) {
		// method_31618 returns the ticker only when the requested type is THIS_ENTITY, so the
		// lambda only ever receives this entity type.
		return method_31618(type, THIS_ENTITY,
				(worldx, pos, statex, be) -> ThisBlockEntity.ticker(worldx, pos, statex, be));
	}

	/**
	 * Eight translation keys, matching the eight entries of ELEMENT_COLORS and the eight element
	 * slots.
	 */
	public static String[] ELEMENT_NAMES = { "tooltip.agape_space.element0_power",
			"tooltip.agape_space.element0_cold", "tooltip.agape_space.element0_living",
			"tooltip.agape_space.element0_radiant", "tooltip.agape_space.element0_hydro",
			"tooltip.agape_space.element0_carbon", "tooltip.agape_space.element0_metal",
			"tooltip.agape_space.element0_innerts" };
	public static int[] ELEMENT_COLORS = { -4182473, -16761762, -12597212, -19790, -10911251, -12039081, -4799253,
			-6013270 };
	
			/**
			 * Block entity that only consumes energy up to 4000 and keeps eight element counters
			 * that are saved with the block and shown in its menu.
			 */
			public static class ThisBlockEntity extends MachineBlockEntity implements EnergyBlock {


		
		long energy = 0;

		@Override
		public long getEnergy() {
			return energy;
		}

		@Override
		public void setEnergy(long amount) {
			energy = amount;
		}

		@Override
		public long getCapacity() {
			return 4000;
		}

		@Override
		public Mode getMode() {
			return Mode.Consume;
		}
		private int tracked_power = 0;
		int ElementCount = 8;

		/**
		 * The NBT loops use ElementCount as their bound, so this array and ElementCount must both
		 * stay at eight.
		 */
		int[] ELEMENTS = new int[] {0,0,0,0,0,0,0,0};

		public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
			// Both constructors set up the same state; this one takes any type, while the other
			// always uses THIS_ENTITY. Each of the three ports gets the same arguments.
			super(type, pos, state,1);

			Max[CODE_POWER] = 10;
			
			
			port_side= new Port(CODE_POWER,MODE_CONSUME,5);
            port_top= new Port(CODE_POWER,MODE_CONSUME,5);
            port_bottom= new Port(CODE_POWER,MODE_CONSUME,5);

		}

		public ThisBlockEntity(class_2338 pos, class_2680 state) {
			super(THIS_ENTITY, pos, state,1);

			Max[CODE_POWER] = 10;
			
			
			port_side= new Port(CODE_POWER,MODE_CONSUME,5);
            port_top= new Port(CODE_POWER,MODE_CONSUME,5);
            port_bottom= new Port(CODE_POWER,MODE_CONSUME,5);
		}

		public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState,
				ThisBlockEntity be) {

			be.tick();

		}

		/**
		 * Index 0 is stored energy and index 1 is capacity, both narrowed from long to int.
		 * Indexes 2 to 9 map to ELEMENTS[0] to ELEMENTS[7], so index 5 returns ELEMENTS[3]. Any
		 * other index falls through to tracked_power.
		 */
		private final class_3913 propertyDelegate = new class_3913() {
			@Override
			public int method_17390(int index) {

				if (index == 0) {
					return (int) getEnergy();
				}
				if (index == 1) {
					return (int) getCapacity();
				}
				if (index == 2) {
					return ELEMENTS[0];
				}
				if (index == 3) {
					return ELEMENTS[1];
				}
				if (index == 4) {
					return ELEMENTS[2];
				}
				if (index == 5) {
					return ELEMENTS[3];
				}
				if (index == 6) {
					return ELEMENTS[4];
				}
				if (index == 7) {
					return ELEMENTS[5];
				}
				if (index == 8) {
					return ELEMENTS[6];
				}
				if (index == 9) {
					return ELEMENTS[7];
				}
				
				

				return tracked_power;

			}

			@Override
			public void method_17391(int index, int value) {

			}

			@Override
			public int method_17389() {
				return 10;
			}
		};

		@Override
		public void method_11007(class_2487 nbt) {
			super.method_11007(nbt);

			// Energy is saved under "stored" and the elements under "e0" to "e7".
			nbt.method_10544("stored",getEnergy());
			for (int i = 0; i < this.ElementCount; i++) {
				nbt.method_10569("e"+i,ELEMENTS[i]);
			}
		}

		@Override
		public void method_11014(class_2487 nbt) {
			super.method_11014(nbt);
			// The NBT getters return zero for a missing key, so a tag without these entries loads
			// with no energy and all elements at 0.
			setEnergy(nbt.method_10537("stored"));
			for (int i = 0; i < this.ElementCount; i++) {
				ELEMENTS[i]=nbt.method_10550("e"+i);
			}
		}

		public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
			// The handler gets the live delegate, so the menu reads current values rather than a
			// copy made when it opened.
			return new SynthesizerScreen.SynthesizerScreenHandler(syncId, playerInventory, this, propertyDelegate);
		}

		public static String[] ProblemMessages = { "No problems.", "Aluminum catalyst required.",
				"Not enough power." };
		int StatusCode = 0;

		

		public void tick() {

            

			// Only runs on the server.
			if (this.field_11863.field_9236 == true) {
				return;
			}
			// The status is reset to 0 on every server tick, before energy is checked against the
			// configured per-cycle usage.
			StatusCode =0;
			if(this.getEnergy()>=TechConfig.synthesizer_usage_per_cycle) {
				//Have enough energy
			}
		
		}

	}
}
