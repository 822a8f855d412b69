/*
 * Defines a rideable mining vehicle. `init` registers its spawn item, an input-packet receiver and
 * its attributes. The receiver decodes a key bitmask and stores it on the unit the sender is
 * riding, on the server thread. While it has a rider, each tick burns fuel, turns the unit to the
 * rider's yaw, hovers or falls depending on jump and nearby ground, pushes it along the rider's
 * look, and breaks soft blocks in a 3×3 face ahead. Jump and forward are cleared after each
 * powered tick, so they keep acting only while key packets keep arriving. Fuel counters, upgrades
 * and the inventory slot come from SpaceVehicle, whose tick runs last.
 */
package agap.main.Vehicles;

import agap.main.AgapeMod;
import agap.main.TechConfig;
import agap.main.models.mmu;

import java.util.LinkedList;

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
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_4048;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class MobileMiningUnit extends SpaceVehicle
{
	
	//ENTITY REGISTRY
	public static final class_1299<MobileMiningUnit> MMU = class_2378.method_10230(
            class_2378.field_11145,
            new class_2960("agape_space", "mmu"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, MobileMiningUnit::new).dimensions(class_4048.method_18385(1f, 1f)).build()
    );
	
	//VARIABLES
	private boolean pressingLeft;
	private boolean pressingRight;
	/**
	 * This flag is public, unlike the other key flags. It is cleared with pressingJump at the end
	 * of each powered tick.
	 */
	public boolean pressingForward;
	private boolean pressingBack;
	private boolean pressingJump;
	
	protected MobileMiningUnit(class_1299<? extends class_1308> entityType, class_1937 world) {
		super(entityType, world);
	}
	
	/** INIT
	 * Runs once on mod initialization
	 * **/
	public static void init() {
		
		//REGISTER SPAWN ITEM
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "mmu_box"),
                new class_1826(MMU, 1, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP).method_7889(1)));
		
		
		//INPUT PACKET RECEIVE
		ServerPlayNetworking.registerGlobalReceiver(new class_2960("agape_space", "mmu_input_packet"), (server, player, handler, buf, responseSender) -> {
			// The packet holds two ints: a message id, of which only 1 is handled, and a key
			// bitmask.
			int id = buf.readInt();
			int keys = buf.readInt();
			
			// The buffer is read on the network thread, but the entity fields are written inside
			// server.execute, so they change on the server thread.
			server.execute(() -> {
			// Bit 0 is jump, bit 1 forward, bit 2 back, bit 3 left and bit 4 right. For example,
			// keys 3 (binary 00011) sets jump and forward only. A negative keys value makes the %
			// 2 tests yield -1, so every flag reads false. Flags are only written when the sender
			// rides a MobileMiningUnit.
			switch(id){
			case 1:
				
				//STORE KEY STATES
				if(player.method_5765() && player.method_5854() instanceof MobileMiningUnit){
					((MobileMiningUnit)player.method_5854()).pressingJump = (keys % 2) == 1;
					((MobileMiningUnit)player.method_5854()).pressingForward = ((keys >> 1) % 2) == 1;
					((MobileMiningUnit)player.method_5854()).pressingBack = ((keys >> 2) % 2) == 1;
					((MobileMiningUnit)player.method_5854()).pressingLeft = ((keys >> 3) % 2) == 1;
					((MobileMiningUnit)player.method_5854()).pressingRight = ((keys >> 4) % 2) == 1;
				}
				break;
			}
			});
		});
		
		
		//DEFINE ATTRIBUTES
		FabricDefaultAttributeRegistry.register(MMU, method_26828());
	}

	/**
	 * This is the jump-boost budget. It counts down on each tick that jump is held while it is
	 * positive. It is reset to 10 only when the ground scan runs and finds a block, which happens
	 * only on ticks that are not already lifting.
	 */
	int boost_ticks = 100;
	
	int soundtick = 0;
	
	@Override
	public void method_5773()
	{
		// Everything in this branch needs a rider, and hasPassengers guarantees that
		// method_5685().get(0) exists. Without a rider, gravity is turned back on.
		if(this.method_5782())
		{
			//FUEL REGULATION
			if(FuelTicks > 0){
				FuelTicks--;
			}
			// FuelTicks is the burn time left on the current unit. When it reaches 0, one unit of
			// FuelRemaining is spent and the timer is refilled, 1.5× with upgrade 5. With a
			// setting of 20, that is 20 ticks per unit, or 30 with the upgrade.
			if(FuelTicks < 1 && FuelRemaining > 0){
				FuelRemaining--;
				FuelTicks = (int) (TechConfig.miningunit_fuel_per_liquid * (HasUpgrade(5) ? 1.5f : 1f));
			}
			
			//IF NOT ENOUGH FUEL
			if(FuelTicks < 1)
			{
				// With no fuel, gravity comes back and the shared tick still runs, but there is no
				// steering, lift or mining.
				method_5875(false);
				super.method_5773();
				return;
			}
			
			
			//EXPECTING PASSENGER IS FIRST ENTITY
			class_1297 pass = this.method_5685().get(0);
			// Zeroing fall distance on both rider and unit each powered tick means a drop does no
			// fall damage while fuel lasts.
			pass.field_6017 = 0;
			this.field_6017 = 0;
			class_243 rot = pass.method_5720();
			// The unit takes the rider's yaw and keeps its own pitch. rot, the rider's look
			// vector, drives the horizontal push below.
			method_5710(pass.method_36454() - 0f, this.method_36455());
			
			double hFactor = 0;
			
			//FORWARD
			if(pressingForward){
				hFactor = 0.75;
			}
			
			class_243 v = this.method_18798();
			
			//IF JUMPING
			int lift = this.pressingJump ? 1 : 0;
			// Jump gives lift while boost_ticks lasts. From 100, holding jump lifts for 100 ticks,
			// after which lift drops to 0 and the ground scan decides.
			if(lift > 0){
				if(boost_ticks < 1){
					lift = 0;
				}else{
					boost_ticks--;
				}
			}
			
			//CHECK FOR BLOCKS BELOW
			for(int y = 1; y < 3 && lift < 1; y++)
			{
				// The scan checks the 3×3 columns one and two blocks below the unit, 18 positions,
				// and stops at the first non-air block.
				for(int x = -1; x < 2 && lift < 1; x++)
				{
					for(int z = -1; z < 2 && lift < 1; z++)
					{
						class_2680 bunder = field_6002.method_8320(this.method_24515().method_10069(x, -y, z));
						if(!bunder.method_26215())
						{
							lift = 1;
							boost_ticks = 10;
						}
					}
				}
			}
			
			//SWITCH BEHAVIOR MODES
			switch(lift)
			{
			case 0:
				// With no lift, the fall speeds up by 0.02 per tick until vertical velocity
				// reaches -0.5, and is then held at -0.5.
				if(v.field_1351 > -0.5){
					this.method_5762(0, -0.02, 0);
				}
				else{
					this.method_18800(v.field_1352, -0.5, v.field_1350);
				}
				break;
			case 1:
				// Near ground or while boosting, lift acts only while jump is held: gravity is
				// turned off and 0.005 upward is added per tick.
				if(pressingJump){
					this.method_5875(true);
					this.method_5762(0, 0.005, 0);
				}
				break;
			}
			
			//MOVE
			double mag = 0.03;
			// Only the x and z parts of the look vector are used, so looking up or down does not
			// climb. Forward gives 0.03 × 0.75 = 0.0225 per tick.
			this.method_24830(false);
			this.method_5762(rot.field_1352*mag*hFactor, 0, rot.field_1350*mag*hFactor);
			
			//RESET DIRECTION
			if(pressingJump)
				pressingJump=false;
			// Clearing these flags means movement stops one tick after the client stops sending
			// keys.
			if(pressingForward)
				pressingForward=false;
			
			// The check uses the old value, so the sound plays when that value was 13, which is
			// every 14th tick. Pitch is 0.75 plus up to 0.25 at random.
			if(soundtick++ > 12)
			{
				soundtick = 0;
				float rd = (float)field_6002.field_9229.method_43058()*0.25f;
				float accf = 1f;
				if(hFactor > 1.5)
					accf = 1.5f;
				field_6002.method_43129(null, this, AgapeMod.SOUND_EVENT_VOOM, class_3419.field_15254, 1f, 0.75f*accf + rd);
			}
			
			//MINING EFFECTS
			class_2338 cp = this.method_24515();
			LinkedList<class_2338> breakables = new LinkedList<class_2338>();
			// This builds the face one block ahead in the horizontal facing, -1..1 across and 0..2
			// up. South is +z, east +x, north -z and west -x.
			switch(method_5755())
			{
			case field_11035:
				for(int i = -1; i < 2; i++)
				{
					for(int j = 0; j < 3; j++)
					{
						breakables.add(cp.method_10069(i, j, 1));
					}
				}
				break;
			case field_11034:
				for(int i = -1; i < 2; i++)
				{
					for(int j = 0; j < 3; j++)
					{
						breakables.add(cp.method_10069(1, j, i));
					}
				}
				break;
			case field_11043:
				for(int i = -1; i < 2; i++)
				{
					for(int j = 0; j < 3; j++)
					{
						breakables.add(cp.method_10069(i, j, -1));
					}
				}
				break;
			case field_11039:
				for(int i = -1; i < 2; i++)
				{
					for(int j = 0; j < 3; j++)
					{
						breakables.add(cp.method_10069(-1, j, i));
					}
				}
				break;
			}
			
			for(int b = 0; b < breakables.size(); b++)
			{
				// A block breaks only if it is not air, not bedrock, and its hardness is in [0,
				// 4). Negative hardness marks unbreakable blocks, and stone at 1.5 breaks while
				// obsidian at 50 does not. Drops are on, and the rider is passed as the breaker.
				class_2680 breakState = field_6002.method_8320(breakables.get(b));
				if(!breakState.method_26215() && breakState.method_26204() != class_2246.field_9987 && breakState.method_26204().method_36555() >= 0 && breakState.method_26204().method_36555() < 4)
					this.field_6002.method_8651(breakables.get(b), true, pass);

			}
			
		}
		else
		{
			method_5875(false);
		}
		// This runs SpaceVehicle's tick (fuel sync and slot item), then the base entity tick.
		super.method_5773();
	}
	
	
	/** MMU RENDERER
	 * Renders MMU using custom model
	 **/
	public static class MMURenderer extends class_927<MobileMiningUnit, mmu> {
        
    	/**
    	 * Uses the mmu model with a shadow radius of 1.
    	 */
    	public MMURenderer(class_5617.class_5618 entityRenderDispatcher) {
			super(entityRenderDispatcher, new mmu(), 1f);
		}
		@Override
		public class_2960 method_3931(MobileMiningUnit entity) {
			return new class_2960("agape_space", "textures/entity/mmu.png");
		}
    }
}
