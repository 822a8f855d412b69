/*
 * Defines a station block and its block entity, which hold a methane tank and two item slots. On
 * every fourth tick call the station fuels nearby liquid-fuelled vehicles, then finds a live
 * rocket within 8 blocks and feeds it boosters, fuel items, liquid fuel and a launch target from
 * those slots. The block opens a menu on use, and createMenu hands the screen handler a 12-entry
 * property view of the tank and the rocket fields cached by FindNearestRocket. Client command
 * packets, whose receiver init registers through regrec, find the station by position and the
 * rocket by entity id, then change the rocket's landing point or send it home.
 */
package agap.main;

import agap.main.Machines.FluidContainer;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class RocketStation extends class_2237
{

	/**
	 * Second block registered as launch_pad; it has no block entity and none of the station logic
	 * below uses it.
	 */
	public static final class_2248 LAUNCH_PAD =
        new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(0.5f, 0.9f).method_9626(class_2498.field_11533));;
	/**
	 * Slot 0 holds consumables (boosters, fuel cans, class_1802.field_8639 items) and slot 1 holds
	 * a LaunchSolution item.
	 */
	public static final int InvCount = 2;
	private static final String id = "rocket_station";
	
	public static final RocketStation THIS_BLOCK =
		new RocketStation(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0f, 1.0f));
	
	/**
	 * Must stay below THIS_BLOCK: static fields initialize in textual order, so moving this line
	 * above would hand the builder a null block.
	 */
	public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);
	
	/**
	 * Registers both blocks, their items and the entity type under the agape_space namespace, then
	 * the command packet receiver, so the receiver exists whenever the station does.
	 */
	public static void init()
	{
        class_2378.method_10230(class_2378.field_11146,
                new class_2960("agape_space", "launch_pad"), LAUNCH_PAD);
        class_2378.method_10230(class_2378.field_11142,
                new class_2960("agape_space", "launch_pad"),
                new class_1747(LAUNCH_PAD, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
		

		class_2378.method_10230(class_2378.field_11146,
				new class_2960("agape_space", "rocket_station"), THIS_BLOCK);
		class_2378.method_10230(class_2378.field_11142,
				new class_2960("agape_space", "rocket_station"),
				new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11137,
	        	new class_2960("agape_space", "rocket_station"), THIS_ENTITY);
		ThisBlockEntity.regrec();
	}
	
	protected RocketStation(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit)
    {
        // When field_9236 is set, the menu step is skipped and the method only returns field_5812.
        if (!world.field_9236)
        {
            class_3908 screenHandlerFactory = state.method_26196(world, pos);

            if (screenHandlerFactory != null)
            {
                // With this call the server will request the client to open the appropriate Screenhandler
                player.method_17355(screenHandlerFactory);
            }
            else
                player.method_7353(class_2561.method_43470("Warning, screen handler null"), false);
        }
        return class_1269.field_5812;
    }
	
	@Override
    public class_2464 method_9604(class_2680 state)
	{
        // With inheriting from BlockWithEntity this defaults to INVISIBLE, so we need to change that!
        return class_2464.field_11458;
    }
	
    // BlockEntityProvider method
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state)
    {
        // Equivalent to the two-argument constructor, which also passes THIS_ENTITY.
        return new ThisBlockEntity(THIS_ENTITY, pos, state);
    }
    
    @Override
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type)
    {
        // The ticker lambda forwards each call to the station's own tick; method_31618 is given
        // both the requested type and THIS_ENTITY.
        return method_31618(type, THIS_ENTITY, (worldx, pos, statex, be)-> ThisBlockEntity.ticker(worldx, pos, statex, be));
    }
    
    public static class ThisBlockEntity extends class_2586 implements class_1263, class_3908, FluidContainer
    {
    	/**
    	 * Methane tank; the 4000 limit is kept only by CanInsert, CanInsertAny and Insert, not by
    	 * this object.
    	 */
    	FluidStack fuel;
        private class_2371<class_1799> itemset = class_2371.method_10213(InvCount, class_1799.field_8037);
        /**
         * Indices 0 to 7 expose the tank and the cached rocket fields, and 8, 9 and 11 expose the
         * station's x, y and z. Any other index reads 0.
         */
        private final class_3913 propertyDelegate = new class_3913()
        {
            @Override
            public int method_17390(int index)
            {
            	if(index == 0)
            		return fuel.mb;
            	if(index == 1)
            		return attached_rocket_id;
            	if(index == 2)
            		return attached_rocket_target_id;
            	if(index == 3)
            		return attached_rocket_fuel_level;
            	if(index == 4)
            		return attached_rocket_level;
            	if(index == 5)
            		return attached_rocket_landing_x;
            	if(index == 6)
            		return attached_rocket_landing_z;
            	if(index == 7)
            		return attached_booster_count;
            	if(index == 8)
            		return field_11867.method_10263();
            	if(index == 9)
            		return field_11867.method_10264();
            	if(index == 11)
            		return field_11867.method_10260();

                return 0;
            }

            // Writes are ignored, so the view only mirrors the station's own fields.
            @Override
            public void method_17391(int index, int value)
            {
            }

            @Override
            public int method_17389()
            {
                // Sets the view size to 12, covering indices 0 to 11.
                return 12;
            }
        };

        public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
    		super(type, pos, state);
    		
            fuel = new FluidStack(METHANE_ID, 0);

		}
        
        public ThisBlockEntity(class_2338 pos, class_2680 state) {
    		super(THIS_ENTITY, pos, state);
    		
            fuel = new FluidStack(METHANE_ID, 0);
		}
        
        /**
         * Command codes carried as the first int of a rocket_station_command_packet.
         */
        public static int PACKET_CHANGE_X = 0;
        public static int PACKET_CHANGE_Z = 1;
        public static int PACKET_SET_DEST_XZ = 2;
        public static int PACKET_HOME = 3;
        
        // Handles rocket station command packets from clients
        static void regrec()
        {
        	// Packet layout is six ints: command, rocket entity id, value, then station x, y and
        	// z. They are read here, before server.execute, because the queued task runs later on
        	// the server thread.
        	ServerPlayNetworking.registerGlobalReceiver(new class_2960("agape_space", "rocket_station_command_packet"), (server, player, handler, buf, responseSender) ->
			{
				int id = buf.readInt();
				int entid = buf.readInt();
				int val = buf.readInt();
				int x = buf.readInt();
				int y = buf.readInt();
				int z = buf.readInt();
				server.execute(() -> {
				// A packet naming a position without a station is dropped.
				class_2586 station = player.field_6002.method_8321(new class_2338(x, y, z));
				if(!(station instanceof ThisBlockEntity))
					return;

				RocketShip rs;
				class_1297 e = player.field_6002.method_8469(entid);
				if(e == null)//catch mismatches
					return;
				
				if(!(e instanceof RocketShipV2 || e instanceof RocketShip))
					return;

				rs = (RocketShip)e;
				
				// The station's cached copy is updated along with the rocket's, so the view shows
				// the new value before the next scan refreshes it.
				if(id == PACKET_CHANGE_X)
				{
					rs.LANDING_X = val;
					((ThisBlockEntity)station).attached_rocket_landing_x = val;
				}
				if(id == PACKET_CHANGE_Z)
				{
					rs.LANDING_Z = val;
					((ThisBlockEntity)station).attached_rocket_landing_z = val;
				}
				// Home clears the guidance target and resets current_dest to 1; the value field is
				// not used.
				if(id == PACKET_HOME)
				{
					rs.GUIDANCE_TARGET = "";
					rs.current_dest = 1;
				}
				});
			});
        }

        public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be)
        {
            be.tick();
        }
        
        @Override
        public void method_11014(class_2487 tag)
        {
            super.method_11014(tag);
            // Only the tank level, rocket id and slots are stored; the other cached rocket fields
            // are refilled by the next scan.
            fuel.mb = tag.method_10550("mb");
            attached_rocket_id = tag.method_10550("rocket_id");
            // The slot list is recreated empty before reading, so slots absent from the tag end up
            // empty instead of keeping old stacks.
            itemset = class_2371.method_10213(InvCount, class_1799.field_8037);
            class_1262.method_5429(tag, itemset);
        }

        @Override
        public void method_11007(class_2487 tag) {
            super.method_11007(tag);
            tag.method_10569("mb", fuel.mb);
            tag.method_10569("rocket_id", attached_rocket_id);
            class_1262.method_5426(tag, itemset);
        }
		
		@Override
		public void method_5448() {

			itemset.clear();
		}

		@Override
		public boolean method_5443(class_1657 player) {
			// Any player may use the inventory, with no distance check.
			return true;
		}
		
		@Override
		public class_1799 method_5438(int slot) {
			return itemset.get(slot);
		}

		@Override
		public boolean method_5442() {
			return itemset.stream().allMatch(class_1799::method_7960);
		}

		@Override
		public void method_5431() {
	        super.method_5431();
		}

		@Override
		public class_1799 method_5441(int slot) {
			return class_1262.method_5428(itemset, slot);
		}

		@Override
		public class_1799 method_5434(int slot, int amount) {
	        // Marks the entity changed only when something was actually removed.
	        class_1799 ret = class_1262.method_5430(itemset, slot, amount);
	        if (!ret.method_7960())
	        {
	            method_5431();
	        }
			return ret;
		}

		@Override
		public void method_5447(int slot, class_1799 stack) {
            itemset.set(slot, stack);
			
		}

		@Override
		public int method_5439() {
			return itemset.size();
		}

        @Override
        public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player)
        {
        	// Set when a menu is built; FindNearestRocket clears it at the start of each scan.
        	refresh_request = true;
        	
			return new RocketStationScreen.RocketStationScreenHandler(
		                syncId, playerInventory, this, propertyDelegate);
        }

        /**
         * Values cached from the last FindNearestRocket scan. attached_rocket_id becomes -1 after
         * a scan that finds nothing.
         */
        int attached_rocket_id = 0;
        int attached_rocket_target_id = 0;
        int attached_rocket_fuel_level = 0;
        int attached_rocket_level = 0;
        int attached_rocket_landing_x = 0;
        int attached_rocket_landing_z = 0;
        int attached_booster_count = 0;
        boolean refresh_request = false;
        int tick_delay = 0;
        int lastmb = 0;
        
        public void tick()
        {
        	

			// Returns early when method_8608 is true, so all fuelling and scanning happens on the
			// other side only.
			if(field_11863.method_8608())
				return;
			
			
			
			tick_delay++;
			// The counter runs 1, 2, 3, 4; at 4 it resets and the work runs, giving one pass per
			// four calls.
			if(tick_delay > 3)
			{
				tick_delay = 0;

				// Vehicles are fuelled before the rocket scan and draw from the same tank, so they
				// can use up methane a rocket would otherwise get.
				FindAndFuelNearestLiquidConsumer();
				
				if(FindNearestRocket())//if we find any rocket
				{
					// The launch solution is reapplied on every pass, overwriting the target. Its
					// id also sets a bit in dest_memory; for example, id 3 sets bit value 8.
					if(found_rocket instanceof RocketShipV2 || found_rocket instanceof RocketShipV3)
					{
						//lets just set, dont bother copy if item changes
						class_1799 its = itemset.get(1);
						if(its.method_7909() instanceof LaunchSolution)
						{
							LaunchSolution lsol = (LaunchSolution)its.method_7909();
							
							found_rocket.GUIDANCE_TARGET = lsol.launch_target;
							found_rocket.current_dest = lsol.id;
							found_rocket.dest_memory |= (1<<lsol.id);
						}
					}
					
					// At most one booster is moved per pass, and only while BOOSTER_COUNT is below
					// BOOSTER_MAX.
					if(found_rocket instanceof RocketShipV2 && itemset.get(0).method_7909() == AgapeMod.PART_BOOSTER
						&& found_rocket.BOOSTER_COUNT < found_rocket.BOOSTER_MAX)
					{
						found_rocket.BOOSTER_COUNT++;
						itemset.get(0).method_7934(1);
					}
					
					if(found_rocket instanceof RocketShipV3)
					{
						// The +100 applies only if the result stays strictly below the maximum.
						// With a maximum of 1000 and 900 remaining, 1000 is not below 1000, so the
						// can stays.
						if(itemset.get(0).method_7909() == AgapeMod.FUEL_CAN
							&& found_rocket.FuelRemaining + 100 < found_rocket.LIQUID_FUEL_MAX)
						{
							found_rocket.FuelRemaining += 100;
							itemset.set(0, new class_1799(class_1802.field_8550, 1));
							//give bucket
						}
						if(found_rocket.FuelRemaining < found_rocket.LIQUID_FUEL_MAX && fuel.mb > 0)
						{
							// Gives at most 2 per pass. With 1 mb in the tank and 50 of space in
							// the rocket, give is 1.
							int give = Math.min(2, Math.min(fuel.mb, found_rocket.LIQUID_FUEL_MAX - found_rocket.FuelRemaining));

							if(give > 0)
							{
								fuel.mb -= give;
								found_rocket.FuelRemaining += give;

					    		// Each transfer also applies class_1294.field_5924 with duration
					    		// argument 20 to the rocket.
					    		class_1293 sfe = new class_1293(class_1294.field_5924, 20);
								found_rocket.method_6092(sfe);
							}
						}
					}
					else if(found_rocket.FuelRemaining < found_rocket.FuelMax)
					{
						class_1799 its = itemset.get(0);
						if(its.method_7909() == class_1802.field_8639 && its.method_7947() > 0)
						{
							its.method_7934(1);
							found_rocket.FuelRemaining += 1;

				    		class_1293 sfe = new class_1293(class_1294.field_5924, 20);
							found_rocket.method_6092(sfe);
						}
					}
				}
			}
        }
        
        /**
         * Gives every LiquidFueledVehicle in the 16-block box up to 5 per pass, in list order.
         * With 7 in the tank and two vehicles each needing 10, the first gets 5 and the second
         * gets 2.
         */
        void FindAndFuelNearestLiquidConsumer()
        {
        	if(fuel.mb < 1)
        		return;
        	
	        List<class_1297> ents = field_11863.method_8335(null, new class_238(field_11867.method_10069(-8, -8, -8), field_11867.method_10069(8, 8, 8)));
	
			for (int i = 0; i < ents.size(); i++)
			{
				if(ents.get(i) instanceof LiquidFueledVehicle)
				{
					LiquidFueledVehicle lfv = ((LiquidFueledVehicle)ents.get(i));
					if(lfv.GetRemainingFuel() < lfv.GetMaxFuel())
					{
						int need = lfv.GetMaxFuel() - lfv.GetRemainingFuel();
						int give = Integer.min(5, Integer.min(need, fuel.mb));

						((LiquidFueledVehicle)ents.get(i)).GiveFuel(give);
						fuel.mb -= give;

			    		class_1293 sfe = new class_1293(class_1294.field_5924, 20);
						((class_1309)ents.get(i)).method_6092(sfe);
					}
				}
			}
			
        }

		RocketShip found_rocket = null;

    	/**
    	 * Queries three lists in order (V3, ROCKET_SHIP, V2), each filtered by method_5805, and
    	 * takes the first entity of the first non-empty list, with no distance comparison.
    	 */
    	boolean FindNearestRocket()
		{
	        refresh_request = false;

	        List<RocketShipV3> ents3 = field_11863.method_18023(
	           RocketShip.ROCKET_SHIP_V3,
	           new class_238(field_11867.method_10069(-8, -8, -8), field_11867.method_10069(8, 8, 8)),
	           class_1297::method_5805);

			for (int i = 0; i < ents3.size(); i++)
			{
				RocketShipV3 e = ents3.get(i);

				attached_rocket_id = e.method_5628();
				attached_rocket_target_id = e.current_dest;
				attached_rocket_fuel_level = e.FuelRemaining;
				attached_rocket_landing_x = e.LANDING_X;
				attached_rocket_landing_z = e.LANDING_Z;

				found_rocket = e;
				attached_rocket_level = 3;

				return true;
			}

	        List<RocketShip> ents = field_11863.method_18023(
	           RocketShip.ROCKET_SHIP,
	           new class_238(field_11867.method_10069(-8, -8, -8), field_11867.method_10069(8, 8, 8)),
	           class_1297::method_5805);

			for (int i = 0; i < ents.size(); i++)
			{
				RocketShip e = ents.get(i);

				attached_rocket_id = e.method_5628();
				attached_rocket_target_id = e.current_dest;
				attached_rocket_fuel_level = e.FuelRemaining;
				attached_booster_count = e.BOOSTER_COUNT;
				attached_rocket_landing_x = e.LANDING_X;
				attached_rocket_landing_z = e.LANDING_Z;

				found_rocket = e;

				// The level comes from the runtime class: 3 for V3, 2 for V2, otherwise 1.
				if(e instanceof RocketShipV3)
					attached_rocket_level = 3;
				else
				if(e instanceof RocketShipV2)
					attached_rocket_level = 2;
				else
					attached_rocket_level = 1;

				return true;
			}

			List<RocketShipV2> ents2 = field_11863.method_18023(
					RocketShip.ROCKET_SHIP_V2,
					new class_238(field_11867.method_10069(-8, -8, -8), field_11867.method_10069(8, 8, 8)),
					class_1297::method_5805);

			for (int i = 0; i < ents2.size(); i++)
			{
				RocketShipV2 e = ents2.get(i);

				attached_rocket_id = e.method_5628();
				attached_rocket_target_id = e.current_dest;
				attached_rocket_fuel_level = e.FuelRemaining;
				attached_booster_count = e.BOOSTER_COUNT;
				attached_rocket_landing_x = e.LANDING_X;
				attached_rocket_landing_z = e.LANDING_Z;

				found_rocket = e;
				attached_rocket_level = 2;

				return true;
			}


			// found_rocket keeps its old reference here, but tick only uses it after this method
			// returns true.
			attached_rocket_id = -1;
			attached_rocket_target_id = 0;
			attached_rocket_fuel_level = 0;
			attached_rocket_landing_x = 0;
			attached_rocket_landing_z = 0;

			return false;
		}
		
		
		public class_2561 method_5476()
		{
            // Name text is built with method_43471 from the station block's method_9539 value.
            return class_2561.method_43471(method_11010().method_26204().method_9539());
		}

		@Override
		public boolean InsertBucket(class_1792 bi) {
			// Buckets are always refused, and ExtractBucket always returns null.
			return false;
		}

		@Override
		public class_1792 ExtractBucket() {
			return null;
		}

		@Override
		public int GetAmount(int id) {
			// Only methane is reported; every other id reads 0.
			if(id == METHANE_ID)
				return fuel.mb;

			return 0;
		}

		@Override
		public int Extract(int id, int mb) {
			if(id == METHANE_ID)
			{
				// Clamped to the tank: with 30 stored and 50 requested, 30 is taken.
				int take = Integer.min(mb, fuel.mb);
				fuel.mb -= take;
				return take;
			}
			return 0;
		}

		@Override
		public boolean CanInsert(int id) {
			if(id == METHANE_ID)
			{
				// True while below 4000, even with only 1 mb of room left.
				if(fuel.mb < 4000)
				return true;
			}
			return false;
		}

		@Override
		public boolean CanInsertAny() {
			if(fuel.mb < 4000)
				return true;
			
			return false;
		}
		

		@Override
		public int Insert(int id, int maxmb) {
			if(id != METHANE_ID)
				return 0;

			// Clamped to the free space: with 3990 stored and 50 offered, 10 is accepted.
			int give = Integer.min(maxmb, 4000 - fuel.mb);
			fuel.mb += give;
			return give;
		}
		
		@Override
		public class_2371<FluidStack> GetExtractableFluids()
		{
			class_2371.method_10211();
			return null;
		}
    }
}
