/*
 * Defines a rideable underwater vehicle on SpaceVehicle. It shares the fuel, upgrade and inventory
 * handling, and uses the same bitmask key-packet scheme as the mining unit. Each powered tick tops
 * up the rider's air and turns gravity off. While method_5637 holds, it also pushes the vehicle
 * along the rider's full look vector. Whenever method_5637 fails, gravity is turned back on at the
 * end of the tick, with or without a rider.
 */
package agap.main.Vehicles;

import agap.main.AgapeMod;
import agap.main.TechConfig;
import agap.main.models.submarine;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_4048;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class Submarine extends SpaceVehicle
{
	
	//ENTITY REGISTRY
	public static final class_1299<Submarine> SUBMARINE = class_2378.method_10230(
            class_2378.field_11145,
            new class_2960("agape_space", "submarine"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, Submarine::new).dimensions(class_4048.method_18385(1f, 1f)).build()
    );
	
	//VARIABLES
	private boolean pressingLeft;
	private boolean pressingRight;
	public boolean pressingForward;
	private boolean pressingBack;
	private boolean pressingJump;
	
	protected Submarine(class_1299<? extends class_1308> entityType, class_1937 world) {
		super(entityType, world);
	}
	
	/** INIT
	 * Runs once on mod initialization
	 * **/
	public static void init() {
		
		//REGISTER SPAWN ITEM
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "submarine_box"),
                new class_1826(SUBMARINE, 1, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP).method_7889(1)));
		
		
		//INPUT PACKET RECEIVE
		ServerPlayNetworking.registerGlobalReceiver(new class_2960("agape_space", "submarine_input_packet"), (server, player, handler, buf, responseSender) -> {
			// Same layout as the mining unit: a message id, of which only 1 is handled, then a key
			// bitmask.
			int id = buf.readInt();
			int keys = buf.readInt();
			
			server.execute(() -> {
			// Bits 0–4 are jump, forward, back, left and right. They are stored only when the
			// sender rides a Submarine.
			switch(id){
			case 1:
				
				//STORE KEY STATES
				if(player.method_5765() && player.method_5854() instanceof Submarine){
					((Submarine)player.method_5854()).pressingJump = (keys % 2) == 1;
					((Submarine)player.method_5854()).pressingForward = ((keys >> 1) % 2) == 1;
					((Submarine)player.method_5854()).pressingBack = ((keys >> 2) % 2) == 1;
					((Submarine)player.method_5854()).pressingLeft = ((keys >> 3) % 2) == 1;
					((Submarine)player.method_5854()).pressingRight = ((keys >> 4) % 2) == 1;
				}
				break;
			}
			});
		});
		
		
		//DEFINE ATTRIBUTES
		FabricDefaultAttributeRegistry.register(SUBMARINE, method_26828());
	}

	
	int soundtick = 0;
	
	@Override
	public void method_5773()
	{
		if(this.method_5782())
		{
			//FUEL REGULATION
			if(FuelTicks > 0){
				FuelTicks--;
			}
			if(FuelTicks < 1 && FuelRemaining > 0){
				FuelRemaining--;
				// Burn time per fuel unit comes from the hoverbike setting, 1.5× with upgrade 5.
				FuelTicks = (int) (TechConfig.hoverbike_fuel_per_liquid * (HasUpgrade(5) ? 1.5f : 1f));
			}
			
			//IF NOT ENOUGH FUEL
			if(FuelTicks < 1)
			{
				// Returning here skips the gravity check at the end, so gravity keeps its last
				// state.
				super.method_5773();
				return;
			}
			
			
			//EXPECTING PASSENGER IS FIRST ENTITY
			class_1297 pass = this.method_5685().get(0);
			// Adds 5 air per tick while air is under 300. For example, 298 becomes 303, and then
			// adding stops.
			if(pass.method_5669() < 300)
				pass.method_5855(pass.method_5669()+5);
			pass.field_6017 = 0;
			this.field_6017 = 0;
			class_243 rot = pass.method_5720();
			// When method_5637 is false, rot is zeroed, so no look-based push applies.
			if(!this.method_5637())
				rot = class_243.field_1353;
			method_5710(pass.method_36454() - 0f, this.method_36455());
			
			double hFactor = 0;
			
			//FORWARD
			if(pressingForward){
				// A factor of 2 with mag 0.05 gives 0.1 times the look vector per tick.
				hFactor = 2;
			}
			
			// lift is fixed at 0, so powered ticks always take case 0 and turn gravity off.
			int lift = 0;
			
			//SWITCH BEHAVIOR MODES
			switch(lift)
			{
			case 0:
				this.method_5875(true);
				break;
			case 1:
				this.method_5875(true);
				this.method_5762(0, 0.02, 0);
				break;
			}
			
			//MOVE
			double mag = 0.05;
			this.method_24830(false);
			if (this.method_5637()){
				// Uses all three look components, so looking up or down climbs or dives.
				this.method_5762(rot.field_1352*mag*hFactor, rot.field_1351*mag*hFactor, rot.field_1350*mag*hFactor);
			}
			

			
			//RESET DIRECTION
			if(pressingJump)
				pressingJump=false;
			// Cleared each tick, so thrust needs continuing key packets.
			if(pressingForward)
				pressingForward=false;
			
			// Plays every 14th tick at a fixed pitch of 0.75.
			if(soundtick++ > 12)
			{
				soundtick = 0;
				float rd = (float)field_6002.field_9229.method_43058()*0.25f;
				float accf = 1f;
				if(hFactor > 1.5)
					accf = 1.5f;
				field_6002.method_43129(null, this, AgapeMod.SOUND_EVENT_LOW_VOOM, class_3419.field_15254, 1f, 0.75f);
			}
			

		}
		// This runs after the powered block and without a rider too. Gravity is turned back on
		// whenever method_5637 fails, even if the block just turned it off.
		if(!this.method_5637()){
			this.method_5875(false);
		}

		super.method_5773();
	}
	
	public boolean method_5788() {
		return true;
	}
	
	/** SUBMARINE RENDERER
	 * Renders Submarine using custom model
	 **/
	public static class SubmarineRenderer extends class_927<Submarine, submarine> {
        
    	/**
    	 * Uses the submarine model with a shadow radius of 1.
    	 */
    	public SubmarineRenderer(class_5617.class_5618 entityRenderDispatcher) {
			super(entityRenderDispatcher, new submarine(), 1f);
		}
		@Override
		public class_2960 method_3931(Submarine entity) {
			return new class_2960("agape_space", "textures/entity/submarine.png");
		}
    }
}
