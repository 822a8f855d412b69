/*
 * Base for fuelled, rideable vehicles that are also a one-slot inventory and a screen-handler
 * factory. Fuel units, burn timer, the upgrade bitmask and the slot are saved to NBT. On each tick
 * with a rider, the server copies the fuel count into the data tracker, and the slot's stack is
 * passed to ApplyItem, which installs an upgrade item or turns a fuel can into 100 fuel. The menu
 * packet receiver opens a VehicleEntityScreen, whose propertyDelegate exposes fuel, upgrades,
 * position and status as eight ints. Subclasses burn fuel in their own tick and call this tick
 * last.
 */
package agap.main.Vehicles;

import agap.main.AgapeMod;
import agap.main.LiquidFueledVehicle;
import agap.main.VehicleEntityScreen;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3908;
import net.minecraft.class_3913;

public abstract class SpaceVehicle extends class_1308 implements LiquidFueledVehicle, class_1263, class_3908{

	//VARIABLES
	protected int FuelRemaining = 0;
	/**
	 * Subclass ticks spend this burn time on the current fuel unit.
	 */
	protected int FuelTicks = 0;
	protected int LIQUID_FUEL_MAX = 500;
	/**
	 * Bit n set means upgrade n is installed. Items can set bits 0 to 6.
	 */
	protected int upgrades = 0;
	protected int problem = 0;
	
	public static class_2960 vehicle_menu_packet = new class_2960("agape_space", "vehicle_entity_menu_packet");
	
	//Inv/Entity Data
	public static int InvCount = 1;
	/**
	 * This is a single slot that starts empty. The getters index it directly, so slot must be 0.
	 */
	private class_2371<class_1799> itemset = class_2371.method_10213(InvCount, class_1799.field_8037);
	
	//CONSTRUCTOR
	protected SpaceVehicle(class_1299<? extends class_1308> entityType, class_1937 world) {
		super(entityType, world);
		// The tracked fuel starts at 0 and is rewritten only by the server-side tick.
		this.field_6011.method_12784(TD_FUEL_REMAINING, 0);
	}
	
	//DATATRACKER
	public static final class_2940<Integer> TD_FUEL_REMAINING = class_2945.method_12791(CloudShuttle.class, class_2943.field_13327);

	
	/**
	 * The menu packet carries three ints, and only the third, an entity id, is used. The lookup
	 * runs on the server thread in the sender's world, and the screen opens only if method_5443
	 * accepts the player.
	 */
	public static void regrec()
	{
		ServerPlayNetworking.registerGlobalReceiver(vehicle_menu_packet, (server, player, handler, buf, responseSender) -> {
			buf.readInt();
			buf.readInt();
			int vid = buf.readInt();
			
			server.execute(() -> {
			class_1297 entity = player.field_6002.method_8469(vid);

			if (entity instanceof SpaceVehicle)
			{
				SpaceVehicle vehicle = (SpaceVehicle) entity;
				if (vehicle.method_5443(player))
					player.method_17355(vehicle);
			}
			});
		});
	}
	
	@Override
	public void method_5773()
	{
		if(this.method_5782())
		{
			// This runs on the server only, so clients read fuel from the tracker rather than from
			// their own FuelRemaining.
			if(!this.field_6002.field_9236)
				this.field_6011.method_12778(TD_FUEL_REMAINING, this.FuelRemaining);
			
			//CHECK UPGRADES
			class_1799 stack = this.itemset.get(0);
			// An item put in the slot takes effect on the next tick with a rider. With a null
			// player, a fuel can is replaced inside the slot itself.
			ApplyItem(stack, null, null);
		}
		super.method_5773();
	}
	
	//APPLY UPGRADE
	void ApplyUpgrade(int upgrade)
	{
		// Only a new upgrade is installed: the bit is set, one item is taken from the slot and a
		// sound plays. A duplicate leaves the item in the slot. For example, upgrade 5 sets bit
		// value 32.
		if((upgrades & (1 << upgrade)) == 0)
		{
			upgrades |= (1 << upgrade);
			itemset.get(0).method_7934(1);
			this.field_6002.method_8486(this.method_31477(), this.method_31478(), this.method_31479(), class_3417.field_14700, class_3419.field_15254, 1f, 1f, true);
		}
	}
	
	public boolean HasUpgrade(int upgrade)
	{
		// Uses shift and mask. With upgrades = 32, HasUpgrade(5) is true and HasUpgrade(4) is
		// false.
		return ((upgrades >> upgrade) & 1) == 1;
	}
	
	public void ApplyItem(class_1799 item, class_1657 player, class_1268 hand)
	{
		if(item.method_7909() == AgapeMod.VEHICLE_UPGRADE_0){
			ApplyUpgrade(0);
		}
		if(item.method_7909() == AgapeMod.VEHICLE_UPGRADE_1){
			ApplyUpgrade(1);
		}
		if(item.method_7909() == AgapeMod.VEHICLE_UPGRADE_2){
			ApplyUpgrade(2);
		}
		if(item.method_7909() == AgapeMod.VEHICLE_UPGRADE_3){
			ApplyUpgrade(3);
		}
		if(item.method_7909() == AgapeMod.VEHICLE_UPGRADE_4){
			ApplyUpgrade(4);
		}
		if(item.method_7909() == AgapeMod.VEHICLE_UPGRADE_5){
			ApplyUpgrade(5);
		}
		if(item.method_7909() == AgapeMod.VEHICLE_UPGRADE_6){
			ApplyUpgrade(6);
		}
		//FUEL CAN
		if(item.method_7909() == AgapeMod.FUEL_CAN && LIQUID_FUEL_MAX > 0){
			// A can adds 100 only if the total fits. From 0, five cans reach the 500 cap, while at
			// 450 a can is refused and stays. An accepted can becomes one field_8550 item, in the
			// slot or in the player's hand.
			if(FuelRemaining + 100 <= LIQUID_FUEL_MAX){
				FuelRemaining += 100;
				if(player == null){
					this.itemset.set(0, new class_1799(class_1802.field_8550, 1));
				}else{
					player.method_6122(hand, new class_1799(class_1802.field_8550, 1));	
				}
				this.field_6002.method_8396(null, this.method_24515(), class_3417.field_14834, class_3419.field_15245, 1f, 1f);
			}
		}
	}
	
	@Override
	public void method_5651(class_2487 tag) {
		super.method_5651(tag);
		// Missing keys read as 0.
		FuelRemaining = tag.method_10550("fuel");
		FuelTicks = tag.method_10550("fuel_ticks");
		upgrades = tag.method_10550("upgrades");
		class_1262.method_5429(tag, this.itemset);
	}
	
	@Override
	public class_2487 method_5647(class_2487 tag) {
		super.method_5647(tag);
		tag.method_10569("fuel", FuelRemaining);
		tag.method_10569("fuel_ticks", FuelTicks);
		tag.method_10569("upgrades", upgrades);
		class_1262.method_5426(tag, this.itemset);
		return tag;
	}

	public boolean method_6094() {
		return true;
	}

	public boolean method_5947() {
		return true;
	}
	
	//FUEL MANAGEMENT
	@Override
	public int method_5850() {
		return 1000;
	}
	@Override
	public int GetRemainingFuel() {
		return this.FuelRemaining;
	}
	@Override
	public int GetMaxFuel() {
		return this.LIQUID_FUEL_MAX;
	}
	@Override
	public boolean UseFuel() {
		// Spends one unit and reports whether any fuel was left.
		if(this.FuelRemaining > 0)
		{
			this.FuelRemaining--;
			return true;
		}
		else
			return false;
	}
	@Override
	public void GiveFuel(int amount) {
		// Adds the amount as given, with no clamp to GetMaxFuel.
		this.FuelRemaining += amount;
	}
	
	 //Inventory
	public void method_5448() {
		itemset.clear();
	}

	@Override
	public boolean method_5443(class_1657 player) {
		// A squared distance of 64 means within 8 blocks.
		return !this.method_31481() && player.method_5858(this) <= 64.0;
	}

	@Override
	public class_1799 method_5438(int slot) {
		return this.itemset.get(slot);
	}
	@Override
	public boolean method_5442() {
		return this.itemset.isEmpty();
	}

	@Override
	public void method_5431() {}

	@Override
	public class_1799 method_5441(int slot) {
		// Takes the whole stack and empties the slot.
		class_1799 ret = this.itemset.get(slot);
		this.itemset.set(slot, class_1799.field_8037);
		return ret;
	}
	@Override
	public class_1799 method_5434(int slot, int amount) {
		// Splits up to amount off the slot stack. The method_5431 call does nothing here because
		// that method is empty.
		class_1799 ret = class_1262.method_5430(this.itemset, slot, amount);
		if(!ret.method_7960()){
			this.method_5431();
		}
		return ret;
	}
	@Override
	public void method_5447(int slot, class_1799 stack) {
		itemset.set(slot, stack);
	}
	@Override
	public int method_5439() {
		return this.itemset.size();
	}
	
	
	//Screen Handler Factory
	protected final class_3913 propertyDelegate = new class_3913() {
        // Index 0 is the entity id, 1 fuel, 2 upgrades, and 3–5 the block x, y, z. Index 6 is the
        // fuel cap, or 0 when it is not positive, and 7 is problem. Any other index returns 0.
        @Override
        public int method_17390(int index) {
            if (index == 0) return method_5628();
            else if (index == 1) return FuelRemaining;
            else if (index == 2) return upgrades;
            else if (index == 3) return method_31477();
            else if (index == 4) return method_31478();
            else if (index == 5) return method_31479();
            else if (index == 6) if(LIQUID_FUEL_MAX > 0){return LIQUID_FUEL_MAX;}else{return 0;}
            else if (index == 7) return problem;
            else
                return 0;
        }
        @Override
        public void method_17391(int index, int value) {
            // Only fuel and upgrades can be written. Writes to other indexes are ignored.
            if (index == 1) {
            	FuelRemaining = value;
            }else if (index == 2) {
            	upgrades = value;
            }
        }
        @Override
        public int method_17389() {
            return 8;
        }
    };
	
	@Override
	public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
		// Passes this entity as the inventory and propertyDelegate as the live values.
		return new VehicleEntityScreen.VehicleEntityScreenHandler(syncId, inv, this, propertyDelegate);
	}
	
	//INTERACT OVERRIDE
	@Override
	protected class_1269 method_5992(class_1657 player, class_1268 hand) 
	{
		// A fuel can in hand refuels as in ApplyItem. If there is no room, the same result is
		// returned and the player does not mount. Any other item mounts the player.
		if(player.method_5998(hand).method_7909() == AgapeMod.FUEL_CAN){
			if(FuelRemaining + 100 <= LIQUID_FUEL_MAX){
				FuelRemaining += 100;
				player.method_6122(hand, new class_1799(class_1802.field_8550, 1));
				this.field_6002.method_8396(null, this.method_24515(), class_3417.field_14834, class_3419.field_15245, 1f, 1f);
				return class_1269.field_5812;
			}
		}
		else{
			player.method_5804(this);
		}
		return class_1269.field_5812;
	}
}
