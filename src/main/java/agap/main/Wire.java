/*
 * Defines a small waterloggable wire block with a block entity, registered under
 * "agape_space:wire" by init(). Six boolean properties record, face by face, whether the neighbour
 * is another wire, has an EnergyBlock block entity, or is a SolarController on any side except
 * below. All six faces are computed at placement, and one face is recomputed whenever that
 * neighbour changes. The block entity keeps an energy count, saved under "stored", reports a
 * capacity of 100 and Transfer mode, and is ticked through the block's ticker.
 */
package agap.main;

import agap.main.Machines.SolarController;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3614;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class Wire extends class_2237 implements class_3737 {
	public static final String id = "wire";

	/**
	 * Each face property is chosen from a direction by getProperty, and makeConnections sets all
	 * six.
	 */
	public static class_2746 UP = class_2746.method_11825("up");
	public static class_2746 DOWN = class_2746.method_11825("down");
	public static class_2746 NORTH = class_2746.method_11825("north");
	public static class_2746 SOUTH = class_2746.method_11825("south");
	public static class_2746 EAST = class_2746.method_11825("east");
	public static class_2746 WEST = class_2746.method_11825("west");
	public static final class_2746 WATERLOGGED = class_2741.field_12508;



	/**
	 * Passed as the predicate for two block settings below; it returns false for every state and
	 * position.
	 */
	private static boolean never(class_2680 state, class_1922 world, class_2338 pos) {
		return false;
	}
	/**
	 * THIS_ENTITY below is built from THIS_BLOCK, and static fields initialise in text order, so
	 * this field must stay above it.
	 */
	public static final Wire THIS_BLOCK
			= new Wire(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.1f, .1f)
			.method_22488().
					method_26245(Wire::never).method_26236(Wire::never));
	public static class_2591<ThisBlockEntity> THIS_ENTITY
			= FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);

	/**
	 * A cube from 5 to 11 on each axis, centred in the block. method_9530 returns it for every
	 * state, so the shape does not change with the connection properties.
	 */
	protected static final class_265 SHAPE = class_2248.method_9541(5.0, 5.0, 5.0, 11.0, 11.0, 11.0);


	public static void init() {
		class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);

	}
	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return SHAPE;
	}

	protected Wire(class_4970.class_2251 settings) {
		super(settings);
		// The default state has all six faces unconnected and WATERLOGGED false.
		this.method_9590(this.method_9595().method_11664().method_11657(UP, false).method_11657(DOWN, false).method_11657(NORTH, false).method_11657(SOUTH, false).method_11657(EAST, false).method_11657(WEST, false).method_11657(WATERLOGGED, false));

	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {

		builder.method_11667(UP);
		builder.method_11667(DOWN);
		builder.method_11667(NORTH);
		builder.method_11667(SOUTH);
		builder.method_11667(EAST);
		builder.method_11667(WEST);
		builder.method_11667(WATERLOGGED);

}
	public class_3610 method_9545(class_2680 state) {
		// Waterlogged states report class_3612.field_15910.method_15729(false); all others defer
		// to super.
		if (state.method_11654(WATERLOGGED)){
			return class_3612.field_15910.method_15729(false);
		}

		return super.method_9545(state);
	}
	public class_2680 method_9605(class_1750 context) {
		// makeConnections starts from method_9564(), so only the six face properties are taken
		// from the neighbours here.
		return makeConnections(context.method_8045(), context.method_8037());
	}
	private class_2680 makeConnections(class_1937 world, class_2338 pos) {
		Boolean up = hasConnection(world, pos.method_10084(), class_2350.field_11036);
		Boolean down = hasConnection(world, pos.method_10074(), class_2350.field_11033);
		Boolean north = hasConnection(world, pos.method_10095(), class_2350.field_11043);
		Boolean south = hasConnection(world, pos.method_10072(), class_2350.field_11035);
		Boolean east = hasConnection(world, pos.method_10078(), class_2350.field_11034);
		Boolean west = hasConnection(world, pos.method_10067(), class_2350.field_11039);

		return this.method_9564().method_11657(UP, up).method_11657(DOWN, down).method_11657(NORTH, north).method_11657(SOUTH, south).method_11657(EAST, east).method_11657(WEST, west);
	}
	/**
	 * dir is the direction from this wire to pos. Checks run in order: another wire, then a
	 * SolarController, then an EnergyBlock block entity. Example: a SolarController above gives
	 * true, and one below (dir field_11033) gives false, even if its block entity is an
	 * EnergyBlock, because its branch returns first.
	 */
	private Boolean hasConnection(class_1937 world, class_2338 pos, class_2350 dir) {
		class_2248 b = world.method_8320(pos).method_26204();
		if (b== THIS_BLOCK) return true;
		if (b==SolarController.THIS_BLOCK) return dir!=class_2350.field_11033 ;
		class_2586 be = world.method_8321(pos);
		if (be!=null ) {
			if (be instanceof EnergyBlock) return true;
		}

		return false;
	}
	public class_2680 method_9559(class_2680 state, class_2350 facing, class_2680 targetstate, class_1936 worldIn, class_2338 thispos, class_2338 targetpos){

		// Only the face toward the changed neighbour is recomputed; the other five keep their
		// values.
		Boolean value = hasConnection((class_1937)worldIn,targetpos,facing);
		return state.method_11657(getProperty(facing), value);
	}


	/**
	 * Any direction not listed, including field_11034, falls to the default and maps to EAST.
	 */
	public class_2746 getProperty(class_2350 facing) {
		class_2746 property;
		switch(facing) {
			case field_11036:
				property = UP;
				break;
			case field_11033:
				property = DOWN;
				break;
			case field_11043:
				property = NORTH;
				break;
			case field_11035:
				property = SOUTH;
				break;
			case field_11039:
				property = WEST;
				break;
			default:
				property = EAST;
		}

		return property;
	}
	/***
	 * BE DEFINITIONS  **
	 */

	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}
	public class_2586 method_10123(class_2338 pos, class_2680 state) {

		// The new entity always gets THIS_ENTITY as its type.
		return new ThisBlockEntity(THIS_ENTITY,pos,state);
	}
	@Nullable
	public  <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// method_31618 gives the ticker only when type equals THIS_ENTITY. tick() itself returns
		// early when field_11863.field_9236 is set.
		return method_31618(type,THIS_ENTITY,(level, pos, blockState, entity) -> ThisBlockEntity.ticker(level,pos,blockState,entity));
	}
	public static class ThisBlockEntity extends class_2586 implements EnergyBlock {
		/**
		 * setEnergy stores any value as given; nothing here holds it to getCapacity().
		 */
		long energy=0;
		@Override
		public long getEnergy() {
			return energy;
		}

		@Override
		public void setEnergy(long e) {
			energy=e;
		}

		@Override
		public long getCapacity() {
			return 100;
		}

		@Override
		public EnergyBlock.Mode getMode() {
			return Mode.Transfer;
		}

		static final double TRANSFER_RATE = 20;

		public ThisBlockEntity(class_2338 pos, class_2680 state) {
			super(THIS_ENTITY, pos, state);

		}

		public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
			super(type, pos, state);

		}
		public static <T extends class_2586> void ticker(class_1937 world,
														 class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
			be.tick();
		}

		@Override
		public void method_11014(class_2487 tag) {
			super.method_11014(tag);
			// Energy is saved as a double and cast back to a long here. Example: 100 is written as
			// 100.0 and read back as 100; counts above 2^53 can lose precision on that round trip.
			setEnergy((long) tag.method_10574("stored"));
		}

		@Override
		public void method_11007(class_2487 tag) {
			super.method_11007(tag);
			tag.method_10549("stored", getEnergy());
		}

		@Override
		public void method_5431() {
			super.method_5431();


		}


		int counter = 0;
		/**
		 * Six x,y,z triples, each a unit step along one axis: +x, -x, +z, -z, +y, -y.
		 */
		static int[] NTABLE = {1, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, -1, 0, 1, 0, 0, -1, 0};


		void powertick() {


		}
		public void tick() {
			// Returns while the entity has no world yet, and when field_11863.field_9236 is set,
			// so powertick runs only otherwise.
			if (field_11863==null) return;
			if (field_11863.field_9236) return;
			powertick();

		}

	}
}
