/*
 * Defines a rideable rocket entity that has a four-slot inventory and a control screen, and
 * registers everything it needs in the static init. Client packets set the rider's key flags, and
 * each server tick reads those flags to apply lift and steering, burn fuel and, past a height
 * limit, move the rider to another dimension in a newly built ship. Fuel, boosters, upgrades and
 * navigation come from items used on the ship or placed in slot 0, or from menu packets that act
 * through the property delegate. The cargo variant instead uses GUIDANCE_TARGET to track a series
 * of material deliveries that ends in a scripted launch.
 */
package agap.main;

import agap.main.Vehicles.Hoverbike;
import agap.main.models.rocket_vehicle;

import java.util.Calendar;
import java.util.Random;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1781;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_927;

import org.apache.logging.log4j.Level;

/**
 * The base class serves all four registered types; the V2, V3 and cargo behaviour is chosen at run
 * time with instanceof checks on this.
 */
public class RocketShip extends class_1308 implements class_1263, class_3908
{

	/**
	 * Holds the destination dimension id used at launch height; "earth" or empty means the moon
	 * and overworld toggle, and the cargo variant stores its construction states here instead.
	 */
	protected String GUIDANCE_TARGET = "earth";

	protected int BOOSTER_COUNT = 0;
	protected int BOOSTER_MAX = 0;
	protected int LIQUID_FUEL_MAX = 0;

	/**
	 * Stays empty until a tick runs in a dimension listed in PlanetConfigs, and is not written to
	 * NBT, so after a reload it is filled again from the ship's position at that time.
	 */
	protected String HOME_DIM = "";
	protected int HOME_X = 0;
	protected int HOME_Z = 0;

	/**
	 * Integer.MAX_VALUE marks "not set yet"; the first tick replaces it with the ship's block X
	 * and Z.
	 */
	protected int LANDING_X = Integer.MAX_VALUE;
	protected int LANDING_Z = Integer.MAX_VALUE;

	/**
	 * Bit mask of known destination ids; the default 10 is binary 1010, so destinations 1 and 3
	 * start unlocked.
	 */
	protected int dest_memory = 10;
	/**
	 * Index into LAUNCH_SOL_MAP and PlanetConfigs.planet_id_list; the tick raises any value below
	 * 1 to 1.
	 */
	protected int current_dest = 1;

	/**
	 * Bit mask indexed by the UPGRADE_* constants, for example 1<<5 = 32 for efficiency.
	 */
	protected int upgrades = 0;
	/**
	 * Rebuilt on every tick and shown to the screen through property index 12; it is not saved.
	 */
	protected int problem = 0;
	public static final int UPGRADE_MEMORY = 0;
	public static final int UPGRADE_HORIZONTAL = 1;
	public static final int UPGRADE_VERTICAL = 2;
	public static final int UPGRADE_OXYGEN = 3; //xplanet only
	public static final int UPGRADE_EXTRA_SEAT = 4;
	public static final int UPGRADE_EFFICIENCY = 5;
	public static final int UPGRADE_STRONGHULL = 6;
	public static final int UPGRADE_RESERVED = 7;

	public static final int PROBLEM_NONE = 0;
	public static final int PROBLEM_NOBOOSTER = 1;
	public static final int PROBLEM_CRUDE = 2;

	/**
	 * Only slot 0 is read by the tick; the other slots are plain storage for the screen.
	 */
	static int InvCount = 4;
	private class_2371<class_1799> itemset = class_2371.method_10213(InvCount, class_1799.field_8037);

	/**
	 * All four types share a 1x1 hitbox and differ only in the constructor and the registry path.
	 */
	public static final class_1299<RocketShip> ROCKET_SHIP  = class_2378.method_10230(class_2378.field_11145,
			new class_2960("agape_space","rocket_ship"),
			FabricEntityTypeBuilder.create(class_1311.field_17715, RocketShip::new).dimensions(class_4048.method_18385(1.0F, 1.0F)).build());

	public static final class_1299<RocketShipV2> ROCKET_SHIP_V2  = class_2378.method_10230(class_2378.field_11145,
			new class_2960("agape_space","rocket_ship_v2"),
			FabricEntityTypeBuilder.create(class_1311.field_17715, RocketShipV2::new).dimensions(class_4048.method_18385(1.0F, 1.0F)).build());
	public static final class_1299<RocketShipV3> ROCKET_SHIP_V3  = class_2378.method_10230(class_2378.field_11145,
			new class_2960("agape_space","rocket_ship_v3"),
			FabricEntityTypeBuilder.create(class_1311.field_17715, RocketShipV3::new).dimensions(class_4048.method_18385(1.0F, 1.0F)).build());
	public static final class_1299<RocketShipCargo> ROCKET_SHIP_CARGO  = class_2378.method_10230(class_2378.field_11145,
			new class_2960("agape_space","rocket_ship_cargo"),
			FabricEntityTypeBuilder.create(class_1311.field_17715, RocketShipCargo::new).dimensions(class_4048.method_18385(1.0F, 1.0F)).build());

	/**
	 * Must run once at mod start-up, because it registers the items, the attribute sets and both
	 * packet receivers.
	 */
	public static void init()
	{

		// Each item takes the entity type it places, with both colour arguments set to 1 and a
		// stack limit of 1.
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space","rocket_ship_box"),
				new class_1826(ROCKET_SHIP, 1, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP).method_7889(1)));

		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space","rocket_ship_box_v2"),
				new class_1826(ROCKET_SHIP_V2, 1, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP).method_7889(1)));

		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space","rocket_ship_box_v3"),
				new class_1826(ROCKET_SHIP_V3, 1, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP).method_7889(1)));

		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space","rocket_ship_box_cargo"),
				new class_1826(ROCKET_SHIP_CARGO, 1, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP).method_7889(1)));

		// keys bitmask: bit0 jump, bit1 forward, bit2 back, bit3 left, bit4 right
		ServerPlayNetworking.registerGlobalReceiver(new class_2960("agape_space","rocketship_input_packet"), (server, player, handler, buf, responseSender) ->
		{
			// The packet carries a command id and then a key mask, for example keys=3 gives jump
			// and forward, and keys=16 gives right only.
			int id = buf.readInt();
			int keys = buf.readInt();
			// Applies the flags on the server thread so that they do not race with the tick that
			// reads and clears them.
			server.execute(() -> {
			switch(id)
			{
			case 1:
				// The flags are written only while the sender is riding something, and that
				// vehicle is cast to RocketShip.
				if(player.method_5765())
				{
					((RocketShip)player.method_5854()).pressingJump    = keys%2==1;
					((RocketShip)player.method_5854()).pressingForward = (keys>>1)%2==1;
					((RocketShip)player.method_5854()).pressingBack    = (keys>>2)%2==1;
					((RocketShip)player.method_5854()).pressingLeft    = (keys>>3)%2==1;
					((RocketShip)player.method_5854()).pressingRight   = (keys>>4)%2==1;
				}
				break;
				default:
					break;
			}
			});
		});
		// Each registered type needs a default attribute set, or the mob base class cannot be
		// built.
		FabricDefaultAttributeRegistry.register(ROCKET_SHIP, RocketShip.method_26828());
		FabricDefaultAttributeRegistry.register(ROCKET_SHIP_V2, RocketShipV2.method_26828());
		FabricDefaultAttributeRegistry.register(ROCKET_SHIP_V3, RocketShipV3.method_26828());
		FabricDefaultAttributeRegistry.register(ROCKET_SHIP_CARGO, RocketShipCargo.method_26828());
		// Adds the receivers for the menu and command packets.
		regrec();
	}

	/**
	 * Tracked integer that carries FuelRemaining to clients, where the exhaust check reads it.
	 */
	public static final class_2940<Integer>
	TD_FUEL_REMAINING = class_2945.method_12791(Hoverbike.class, class_2943.field_13327);

	///////////////////////////////////////////////////////////////////////////////////
	//// Upgrade Items
	//////////////////////////////////////////////////////////////////////////////////
	int fuel_ticks_left = 0;
	/**
	 * Cooldown in ticks after a dimension change; while it is positive, the launch-height check
	 * only counts down.
	 */
	int delay = 0;
	/**
	 * Sets bit n and uses up one item only when the upgrade is missing, so a duplicate upgrade
	 * item is left untouched.
	 */
	void ApplyUpgrade(int n, class_1799 item)
	{
		if((upgrades&(1<<n))==0)
		{
			upgrades|=(1<<n);

			item.method_7934(1);
			this.field_6002.method_8486(this.method_31477(), this.method_31478(), this.method_31479(), class_3417.field_14700, class_3419.field_15254, 1.0F, 1.0F, true);

		}
	}

	/**
	 * Shifts bit n down to position 0, for example upgrades=32 with n=5 gives true.
	 */
	public boolean HasUpgrade(int n)
	{
		return ((upgrades>>n)&1)==1;
	}

	/**
	 * Takes both items used by hand and the slot-0 stack, which the tick passes in with a null
	 * player and hand, so every branch must handle player == null.
	 */
	public void ApplyItem(class_1799 item, class_1657 player, class_1268 hand)
	{
		if (item.method_7909() ==  AgapeMod.VEHICLE_UPGRADE_0) ApplyUpgrade(UPGRADE_MEMORY, item);
		if (item.method_7909() ==  AgapeMod.VEHICLE_UPGRADE_1) ApplyUpgrade(UPGRADE_HORIZONTAL, item);
		if (item.method_7909() ==  AgapeMod.VEHICLE_UPGRADE_2) ApplyUpgrade(UPGRADE_VERTICAL, item);
		if (item.method_7909() ==  AgapeMod.VEHICLE_UPGRADE_3) ApplyUpgrade(UPGRADE_OXYGEN, item);
		if (item.method_7909() ==  AgapeMod.VEHICLE_UPGRADE_4) ApplyUpgrade(UPGRADE_EXTRA_SEAT, item);
		if (item.method_7909() ==  AgapeMod.VEHICLE_UPGRADE_5) ApplyUpgrade(UPGRADE_EFFICIENCY, item);
		if (item.method_7909() ==  AgapeMod.VEHICLE_UPGRADE_6) ApplyUpgrade(UPGRADE_STRONGHULL, item);

		// A fuel can adds 100 units only to liquid-fuel ships, and only if all 100 fit; a partial
		// refill is never done.
		if( item.method_7909() == AgapeMod.FUEL_CAN && LIQUID_FUEL_MAX > 0)
		{
			if(FuelRemaining + 100 <= LIQUID_FUEL_MAX)
			{
				FuelRemaining += 100;
				// Without a player, the can in slot 0 is swapped for a single stack of another
				// item, so the next tick does not add the same can again.
				if(player == null)
				{
					itemset.set(0, new class_1799(class_1802.field_8550, 1));
				}
				else
				{
					player.method_6122(hand, new class_1799(class_1802.field_8550, 1));
				}
				this.field_6002.method_8396((class_1657)null, this.method_24515(),
						class_3417.field_14834, class_3419.field_15245, 1.0f, 1.0f);
			}
		}

		// Only V2 and V3 accept launch solutions and boosters; other ships mark a launch solution
		// as a crude problem.
		if( this instanceof RocketShipV2 || this instanceof RocketShipV3) {
			if(item.method_7909() instanceof LaunchSolution)
			{
				String target = ((LaunchSolution)item.method_7909()).launch_target;
				int target_id = ((LaunchSolution)item.method_7909()).id;
				// Remembers the destination and selects it, so menu cycling can come back to it
				// later.
				dest_memory |= (1<<target_id);
				current_dest = target_id;
				GUIDANCE_TARGET = target;
				if(player != null) player.method_7353(class_2561.method_43470("Navigation set to [" + GUIDANCE_TARGET + "]."), false);
			}
			// Boosters apply only to solid-fuel ships, one per use, up to BOOSTER_MAX.
			if(LIQUID_FUEL_MAX == 0 && item.method_7909() == AgapeMod.PART_BOOSTER && BOOSTER_COUNT < BOOSTER_MAX)
			{
				BOOSTER_COUNT++;
				item.method_7934(1);
				if(player != null) player.method_6122(hand, item);
				if(player != null) player.method_7353(class_2561.method_43470("Boosters [" + BOOSTER_COUNT + "/" + BOOSTER_MAX + "]"), false);
			}
		}
		else
		{
			if(item.method_7909() instanceof LaunchSolution)
			{
				problem = PROBLEM_CRUDE;
			}
		}

		// Solid fuel uses up as many rockets as fit, for example FuelMax 128 with 120 stored and a
		// stack of 16 takes 8, leaves 8 in the stack and ends at 128.
		if( item.method_7909() instanceof class_1781)
		{
			if(LIQUID_FUEL_MAX > 0)
			{
				if(player != null) player.method_7353(class_2561.method_43470("This ship uses liquid fuel."), false);
			}
			else
			{
				int take = Integer.min(FuelMax-FuelRemaining, item.method_7947() );
				item.method_7939( item.method_7947() - take );
				FuelRemaining += take;
				if(player != null) player.method_7353(class_2561.method_43470("Fuel [" + FuelRemaining + "/"+FuelMax+"]"), false);
				if(player != null) player.method_6122(hand, item);
			}
		}
	}

	int thrust_ticks = 0;
	/**
	 * Per-tick update: it clears the defaults, consumes slot 0, runs exhaust effects, runs the
	 * cargo launch or the ridden flight logic, and then the base tick.
	 */
	@Override
	public void method_5773()
	{

		// These checks repair zero values loaded from NBT that lacked the keys, since missing
		// integer keys read back as 0.
		if(current_dest < 1) current_dest = 1;
		if(LANDING_X==Integer.MAX_VALUE) LANDING_X = this.method_31477();
		if(LANDING_Z==Integer.MAX_VALUE) LANDING_Z = this.method_31479();
		// problem is cleared before ApplyItem and the booster check, because both may set it again
		// later in this tick.
		problem = PROBLEM_NONE;

		if (dest_memory == 0) dest_memory = 10;

		ApplyItem(this.itemset.get(0), null, null);

		// Only V2 reports a missing booster, and only for destinations above 3, matching
		// reqBooster below.
		if(this instanceof RocketShipV2 && current_dest > 3 && BOOSTER_COUNT < 1)
			problem = PROBLEM_NOBOOSTER;

		class_243 vel = method_18798();

		// The exhaust shows only while the ship moves up or down faster than 0.1 per tick and has
		// fuel on the tracker, or is cargo.
		if( (this.field_6011.method_12789(TD_FUEL_REMAINING)>0 || this instanceof RocketShipCargo) && (Math.abs(vel.field_1351) > 0.1f) )
		{
			class_243 p = method_19538();

			class_243 v = method_18798();

			for(int i=0;i<4;i++)
			{
				double g0 = field_6002.field_9229.method_43059();
				double g1 = field_6002.field_9229.method_43059();
				this.field_6002.method_8406( class_2398.field_11240, p.field_1352 + g0*0.25, p.field_1351-1, p.field_1350 + g1*0.25,  v.field_1352 + g0*0.15f, v.field_1351-1, v.field_1350 + g1*0.15 );

				double g2 = field_6002.field_9229.method_43059();
				double g3 = field_6002.field_9229.method_43059();
				this.field_6002.method_8406( class_2398.field_17430, p.field_1352 + g2*0.25, p.field_1351-1, p.field_1350 + g3*0.25,  v.field_1352 + g2*0.15, v.field_1351-1, v.field_1350 + g1*0.15 );
			}

			// The launch sound plays on every fifth pass; its pitch follows vertical speed, for
			// example vy=1.2 gives pitchv 0.6, while vy=3 gives 1.5, which is then set to 0.5.
			sound_tick++;
			if(sound_tick>4)
			{
				float vol = 0.2f; float pitchv = 0.2f;
				if(this.pressingJump) { vol = 0.7f; pitchv = 0.1f; }
				sound_tick = 0;
				pitchv = (float)v.field_1351*0.5f;
				if(pitchv>1) pitchv = 0.5f;
				if(pitchv<0) pitchv = 0f;
				this.field_6002.method_8486(p.field_1352, p.field_1351, p.field_1350, AgapeMod.SOUND_EVENT_LAUNCH, class_3419.field_15254, vol, 1.0f-0.4f*r.nextFloat()+pitchv, true);
			}
		}

		// The cargo launch runs on the server only, rises 0.02 per tick with gravity off, and
		// returns early, so none of the riding logic below runs.
		if( !this.field_6002.field_9236 && this instanceof RocketShipCargo && GUIDANCE_TARGET.equals("STARSHIP-CONSTRUCT-LAUNCH"))
		{
			this.method_5875(true);
			this.method_5762(0,0.02,0);
			class_243 p = method_19538();

			// Above y=400 the starship state is checked; on success the cargo ship is killed,
			// otherwise the target falls back to "STARSHIP-CONSTRUCT" and the launch stops.
			if(p.method_10214()>400)
			{
				if( StarshipDimension.CheckStarshipEnabled(field_6002.method_8503()))
				{
					{
						GUIDANCE_TARGET = "STARSHIP-CONSTRUCT";
						class_1657 pe = this.field_6002.method_18460(this, 500);
						if(pe != null)
						{
							pe.method_7353(class_2561.method_43470("Starship already assembled"), true);
						}
					}
				}
				else
				{
					if(StarshipDimension.EnableStarship(field_6002.method_8503()))
					{
						class_1657 pe = this.field_6002.method_18460(this, 500);
						if(pe != null)
						{
							pe.method_7353(class_2561.method_43470("Starship has been assembled!"), true);
						}
						GUIDANCE_TARGET="SELF-DESTRUCT";
						this.method_5768();
					}
					else
					{
						GUIDANCE_TARGET = "STARSHIP-CONSTRUCT";
						class_1657 pe = this.field_6002.method_18460(this, 500);
						if(pe != null)
						{
							pe.method_7353(class_2561.method_43470("Starship not assembled"), true);
						}
					}
				}
			}

			super.method_5773();
			return;
		}

		// The home position is recorded once, on the first tick spent in a dimension that has a
		// PlanetDef.
		if(this.HOME_DIM.length() < 1 )
		{
			class_5321<class_1937> sID = this.field_6002.method_27983();
			PlanetConfigs.PlanetDef pd = PlanetConfigs.planet_id_map.get(sID);
			if(pd != null)
			{
				this.HOME_DIM = pd.dim_id_path;
				this.HOME_X = this.method_31477();
				this.HOME_Z = this.method_31479();
			}
		}

		if(this.method_6059(class_1294.field_5924))
		{
			double theta = this.field_6002.field_9229.method_43058()*Math.PI*2;
			this.field_6002.method_8406(class_2398.field_11211, this.method_19538().field_1352 + Math.sin(theta)*1.3,  this.method_19538().field_1351  + this.field_6002.field_9229.method_43058()*2, this.method_19538().field_1350 + Math.cos(theta)*1.3, 0,1,0 );
		}

		// Flight control runs only with a passenger, and the first passenger in the list steers.
		if(this.method_5782())
		{



			// Fuel is copied to the tracker on the server each tick, which keeps the client
			// exhaust check current.
			if(! this.field_6002.field_9236) this.field_6011.method_12778(TD_FUEL_REMAINING, FuelRemaining);

			class_1297 pass = this.method_5685().get(0);


			// Fall distance is reset for both rider and ship every tick, so landing never counts
			// as a fall.
			pass.field_6017 = 0f;
			this.field_6017 = 0f;
			class_243 rot = pass.method_5720();
			double hFactor = 0;
			if(this.pressingForward) hFactor = 1f;
			class_243 v = method_18798();

			// Jump keeps thrust on for 8 ticks after the last press, because the flag is cleared
			// at the end of each tick.
			if(thrust_ticks>0) thrust_ticks--;
			if(this.pressingJump) thrust_ticks = 8;
			int cc = thrust_ticks>0?1:0;
			switch(cc)
			{
			// With no thrust the ship speeds up downward by 0.05 per tick until vy reaches -0.5,
			// then holds at -0.5, and forward input is ignored.
			case 0: //落下
				this.method_5875(true);
				if(v.field_1351 > -0.5)
					this.method_5762(0,-0.05,0);
				else
				this.method_18800(v.field_1352, -0.5, v.field_1350);
				hFactor = 0;
				break;
			// Lift and forward push are applied only while fuel_ticks_left is positive, so an
			// empty burn leaves the ship gliding.
			case 1: //上昇
				this.method_5875(true);
				if(fuel_ticks_left > 0)
				this.method_5762(0,0.02*(1),0);
				break;
			}

			double mag = 0.05;

			// The ship is marked off the ground and pushed along the rider's look vector, for
			// example a look vector of (1,0,0) adds 0.05 to X.
			this.method_24830(false);
			if(fuel_ticks_left > 0)
			this.method_5762(rot.field_1352*mag*hFactor,0,rot.field_1350*mag*hFactor);

			class_243 p = method_19538();

			// Leaving the band between -10 and 512 starts a transfer, but only on the server and
			// with a player passenger; 320 is the arrival height.
			int HIGH = 512;
			int LOW = -10;
			int t_H = 320;
			if( !this.field_6002.field_9236 && (p.field_1351 > HIGH || p.field_1351 < LOW) && pass instanceof class_1657 )
			{
				if(delay > 0)
				{
					delay--;
				}
				else
				{

					String targetdim = "";
					int target_h = 50;

					AgapeMod.log(Level.INFO, "GUIDANCE="+this.GUIDANCE_TARGET);
					// Destinations above 3 cost one booster on solid-fuel ships, while liquid-fuel
					// ships skip that check.
					boolean reqBooster = current_dest > 3;
					//地球から上昇
					if(GUIDANCE_TARGET.equals("earth") || GUIDANCE_TARGET.isEmpty())
					{
						// Both branches need the ship at or above HIGH, so dropping below LOW only
						// logs "target empty".
						if(p.field_1351 >= HIGH)
						{
							if( this.field_6002.method_27983() == PlanetConfigs.DimKey("minecraft:overworld") )
							{
								targetdim = "agape:moon_surface";
								target_h = t_H;
							}
							else
							{
								targetdim = "minecraft:overworld";
								target_h = t_H;
							}
						}
					}
					else
					{
						if(p.field_1351 >= HIGH)
						{
							// If the ship is already in the guidance dimension, it is sent back to
							// the same dimension at arrival height.
							if( this.field_6002.method_27983() == PlanetConfigs.DimKey(GUIDANCE_TARGET) )
							{
								targetdim = GUIDANCE_TARGET;
								target_h = t_H;
							}
							else if(this.LIQUID_FUEL_MAX > 0)
							{
								targetdim = GUIDANCE_TARGET;
								target_h = t_H;
							}
							else if(reqBooster && this.BOOSTER_COUNT <= 0)
							{
								if(pass instanceof class_1657)
								{
									((class_1657)pass).method_7353(class_2561.method_43470("Warning!  No boosters remaining. "), true);
								}
							}
							else
							{
								// The booster is taken only when the transfer will happen.
								if(reqBooster) this.BOOSTER_COUNT--;
								targetdim = GUIDANCE_TARGET;
								target_h = t_H;
							}
						}
					}
					// A non-empty target starts the transfer, and delay stops this ship from
					// trying again in the ticks that follow.
					if(targetdim != "")
					{
						TimedTeleport(this, pass, targetdim, target_h);
						delay = 100;
					}
					else
					{
						AgapeMod.log(Level.INFO, "target empty");
					}
				}
			}

			if(fuel_ticks_left > 0)
				fuel_ticks_left--;

			// One fuel unit is burned only when the previous burn has ended and jump is held;
			// efficiency multiplies the burn length, and the cast truncates, so a config value of
			// 15 gives 22 ticks.
			if( fuel_ticks_left < 1 && this.pressingJump && FuelRemaining > 0)
			{
				FuelRemaining--;
				float bonus = HasUpgrade(UPGRADE_EFFICIENCY)?1.5f:1.f;
				if(LIQUID_FUEL_MAX > 0)
				{
					fuel_ticks_left = (int)(bonus*TechConfig.rocketship_fuel_per_liquid);
				}
				else
				{
					fuel_ticks_left = (int)(bonus*TechConfig.rocketship_fuel_per_rocket);
				}
			}
			// Jump and forward are cleared after every tick, so holding a key depends on the
			// client sending fresh input packets.
			if(this.pressingJump)
				this.pressingJump = false;
			if(this.pressingForward)
				this.pressingForward = false;
		}
		else
		{
			this.method_5875(false);
		}

		super.method_5773();
	}

	public boolean method_32316() { return false; }

	/**
	 * Moves the player to the block centre of x,z in the named dimension; unless forced at y of
	 * 254 or more, a block that is not air at the target raises y to 255.
	 */
	public static void DimensionTeleport(String target_string , class_1657 pe, int x, int y, int z, boolean forceTP)
	{
		class_3222 sp = (class_3222)pe;

		class_2960 target = new class_2960(target_string);
		class_5321<class_1937> key = class_5321.method_29179(class_2378.field_25298, target);
		class_3218 toworld = sp.field_13995.method_3847(key);

		if(!forceTP || y<254)
		{
			class_2680 teststate = toworld.method_8320(new class_2338(x,y,z));
			if(!teststate.method_26215())
			{
				y = 255;
			}
		}
		System.out.println("teleport to: " + target_string);
		sp.method_14251(toworld, x+0.5f, y, z+0.5f, 0, 0);
	}

	/**
	 * Records the ship's state, removes it, moves the rider, then builds a new ship of the same
	 * level at the rider's new block and mounts the rider on it.
	 */
	void TimedTeleport(RocketShip vehicle, class_1297 pass, String target, int target_h)
	{
		int LAND_X = vehicle.LANDING_X;
		int LAND_Z = vehicle.LANDING_Z;

		// Passengers are removed before the kill, so the rider can be teleported on their own.
		vehicle.method_5772();
		int fuel_remaining = vehicle.FuelRemaining;
		int booster_count = vehicle.BOOSTER_COUNT;
		int memory = vehicle.dest_memory;
		int upgrades= vehicle.upgrades;
		String home_dim = vehicle.HOME_DIM;
		int home_x = vehicle.HOME_X;
		int home_z = vehicle.HOME_Z;
		// The V3 check comes last, so it takes priority over V2.
		int level = 1;
		if(vehicle instanceof RocketShipV2) level = 2;
		if(vehicle instanceof RocketShipV3) level = 3;
		// The copied values above are the only ones carried over; guidance, landing, current
		// destination, burn ticks and the inventory start from the new entity's defaults.
		vehicle.method_5768();
		if(pass instanceof class_1657)
		DimensionTeleport(target, (class_1657)pass, LAND_X, target_h, LAND_Z, false);

		try
		{
			class_1297 ship;
			// Only the three level types are rebuilt, so a cargo ship arrives as level 1.
			if(level==3) ship = ROCKET_SHIP_V3.method_5888((class_3218) pass.field_6002, null, null, null, pass.method_24515(), class_3730.field_16462, false, false);
			else if(level==2) ship = ROCKET_SHIP_V2.method_5888((class_3218) pass.field_6002, null, null, null, pass.method_24515(), class_3730.field_16462, false, false);
			else ship = ROCKET_SHIP.method_5888((class_3218) pass.field_6002, null, null, null, pass.method_24515(), class_3730.field_16462, false, false);

			pass.field_6002.method_8649(ship);
			pass.method_5873(ship, true);

			// Any failure in creating the ship or mounting the rider is logged as a warning, and
			// the rider stays unmounted.
			RocketShip rs = (RocketShip)ship;
			rs.FuelRemaining = fuel_remaining;
			rs.BOOSTER_COUNT = booster_count;
			rs.dest_memory = memory;
			rs.upgrades = upgrades;
			rs.HOME_DIM = home_dim;
			rs.HOME_X = home_x;
			rs.HOME_Z = home_z;

			AgapeMod.log(Level.INFO, "REENTER VEHICLE");

		}
		catch(Exception e)
		{
			AgapeMod.log(Level.WARN, e.getMessage() + e.getStackTrace());
		}
	}

	private boolean pressingLeft;
	private boolean pressingRight;
	public boolean pressingForward;
	private boolean pressingBack;
	private boolean pressingJump;


	static Random r = new Random();
	int sound_tick = 0;
	/**
	 * Starts tracking the fuel value at 0, so the tracker get in the tick always has a value.
	 */
	protected RocketShip(class_1299<? extends class_1308> entityType, class_1937 world)
	{
		super(entityType, world);
		this.field_6011.method_12784(TD_FUEL_REMAINING,0);
	}


	/**
	 * Solid-fuel capacity; index 11 reports it only when LIQUID_FUEL_MAX is 0.
	 */
	public int FuelMax = 128;
	int FuelRemaining = 0;

	public boolean method_5947() { return true; }

	@Override
	public int method_5850()
	{ return 1000;}

	/**
	 * Sneaking loads items or cargo; a normal click mounts the ship, or on cargo ships moves the
	 * construction state toward launch. Every path returns the same result.
	 */
	protected class_1269 method_5992(class_1657 player, class_1268 hand)
	{
		if(player.method_5715())
		{
			if (!this.field_6002.field_9236)
			{
				class_1799 item = player.method_5998(hand);
				// Cargo construction order: 64 iron plates, 64 gold wire, one display component,
				// one beamer base. The plate and wire stacks must hold exactly 64.
				if(this instanceof RocketShipCargo)
				{
					if(GUIDANCE_TARGET.equals("STARSHIP-CONSTRUCT-LAUNCH"))
					{
						player.method_7353(class_2561.method_43470("Materials supplied. Ready for launch..."), true);
					}
					else
					if(GUIDANCE_TARGET.equals("STARSHIP-CONSTRUCT"))
					{
						player.method_7353(class_2561.method_43470("Materials supplied. Ready for launch..."), true);
					}
					else
					if(GUIDANCE_TARGET.equals("STARSHIP>"))
					{
						if(item.method_7909() == AgapeMod.GOLD_WIRE && item.method_7947() == 64 )
						{
							item.method_7934(64);
							player.method_6122(hand,  item);
							GUIDANCE_TARGET = "STARSHIP>>";
							player.method_7353(class_2561.method_43470("Gold wires supplied."), true);
						}
						else
						{
							player.method_7353(class_2561.method_43470("Starship requires 64x [gold wire]."), true);
						}
					}
					else
					if(GUIDANCE_TARGET.equals("STARSHIP>>"))
					{
						if(item.method_7909() == AgapeMod.COMPONENT_DISPLAY && item.method_7947() > 0 )
						{
							item.method_7934(1);
							player.method_6122(hand,  item);
							GUIDANCE_TARGET = "STARSHIP>>>";
							player.method_7353(class_2561.method_43470("Display component supplied."), true);
						}
						else
						{
							player.method_7353(class_2561.method_43470("Starship requires 1x [display component]."), true);
						}
					}
					else
					if(GUIDANCE_TARGET.equals("STARSHIP>>>"))
					{
						if(item.method_7909() == PortalBeamBlock.THIS_BLOCK_ITEM && item.method_7947() > 0 )
						{
							item.method_7934(1);
							player.method_6122(hand,  item);
							GUIDANCE_TARGET = "STARSHIP-CONSTRUCT";
							player.method_7353(class_2561.method_43470("Materials supplied. Ready for launch..."), true);
						}
						else
						{
							player.method_7353(class_2561.method_43470("Starship requires 1x [ender beamer base]."), true);
						}
					}
					else
					if(item.method_7909() == AgapeMod.IRON_PLATE && item.method_7947() == 64 )
					{
						GUIDANCE_TARGET = "STARSHIP>";
						item.method_7934(64);
						player.method_6122(hand,  item);
						player.method_7353(class_2561.method_43470("Iron plates supplied."), true);
					}
					else
					{
						player.method_7353(class_2561.method_43470("Starship requires 64x [iron plate]."), true);
					}
				}
				else
				{
					// The screen opens before the held item is applied, so hand-applied fuel and
					// upgrades act on the same ship the screen shows.
					player.method_17355(this);
					ApplyItem(item,player, hand);
				}
			}
		}
		else
		{
			// A non-sneaking click moves a ready cargo ship from CONSTRUCT to CONSTRUCT-LAUNCH,
			// which starts the cargo branch of the tick.
			if(this instanceof RocketShipCargo)
			{
				if(!this.field_6002.field_9236)
				{
					if(GUIDANCE_TARGET.equals("STARSHIP-CONSTRUCT-LAUNCH"))
					{
						player.method_7353(class_2561.method_43470("Launching..."), true);
					}
					else
					if(GUIDANCE_TARGET.equals("STARSHIP-CONSTRUCT"))
					{
						GUIDANCE_TARGET = "STARSHIP-CONSTRUCT-LAUNCH";
					}
					else
					{
						player.method_7353(class_2561.method_43470("Load materials before launching.  Shift-click to add cargo."), true);
					}
				}
			}
			else
			{
				// The key hint is built on the client only, because it reads the local key
				// binding.
				player.method_5804(this);
				if(this.field_6002.field_9236)
				{
					player.method_7353(class_2561.method_43470("Press [").method_10852(class_2561.method_43471( KeyBindingHelper.getBoundKeyOf(AgapeModClient.keyBindingVehicleMenu).method_1441())).method_27693("] to access vehicle panel"),true);
				}

				if( !this.field_6002.field_9236 && this instanceof RocketShipV2 && LIQUID_FUEL_MAX==0 && BOOSTER_COUNT < 1)
				{
					player.method_7353(class_2561.method_43470("Warning!  Boosters required for interplanetary travel."), false);
				}
			}
		}
		return class_1269.field_5812;
	}

	class_2960 MSG_VEHICLE_MENU_BIND  = new class_2960("agape_space","msg_vehicle_menu_bind");

	/**
	 * Loads the fields saved below and the slots; HOME_DIM and problem are not stored and are
	 * rebuilt by the tick.
	 */
	@Override
	public void method_5651(class_2487 tag)
	{
		super.method_5651(tag);
		this.FuelRemaining=tag.method_10550("fuel");
		this.BOOSTER_COUNT=tag.method_10550("boosters");
		this.fuel_ticks_left=tag.method_10550("fuelticks");
		this.GUIDANCE_TARGET = tag.method_10558("target");
		this.LANDING_X = tag.method_10550("landing_x");
		this.LANDING_Z = tag.method_10550("landing_z");
		this.dest_memory = tag.method_10550("dest_memory");
		this.current_dest = tag.method_10550("current_dest");
		this.upgrades = tag.method_10550("upgrades");
		class_1262.method_5429(tag, this.itemset);
	}

	/**
	 * Writes the same keys that the load method reads; a key renamed in only one place would load
	 * as 0 or an empty string.
	 */
	@Override
	public class_2487 method_5647(class_2487 tag)
	{
		super.method_5647(tag);
		tag.method_10569("fuel", this.FuelRemaining);
		tag.method_10569("boosters", this.BOOSTER_COUNT);
		tag.method_10569("fuelticks", this.fuel_ticks_left);
		tag.method_10582("target", this.GUIDANCE_TARGET);
		tag.method_10569("landing_x", this.LANDING_X);
		tag.method_10569("landing_z", this.LANDING_Z);
		tag.method_10569("dest_memory", this.dest_memory);
		tag.method_10569("current_dest", this.current_dest);
		tag.method_10569("upgrades", this.upgrades);
		class_1262.method_5426(tag, this.itemset);
		return tag;
	}

	public boolean method_6094() { return true; }

	 public static class RocketShipRenderer extends class_927<RocketShip, rocket_vehicle>
	 {
		 public RocketShipRenderer(class_5617.class_5618 entityRenderDispatcher)
		 {

			 super(entityRenderDispatcher,new rocket_vehicle(),1f );
		 }

		 @Override
		 public class_2960 method_3931(RocketShip entity)
		 {
			 // Calendar.MONTH counts from zero; when the month and day match the checks below, a
			 // seasonal texture takes the place of both other textures.
			 int m = Calendar.getInstance().get(Calendar.MONTH);
			 int d = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

		   if(m==11)
		   if(d>=11)
			 return new class_2960("agape_space","textures/entity/rocket_vehicle_christmas.png");

		   if(entity instanceof RocketShipV2) return new class_2960("agape_space","textures/entity/rocket_vehicle_v2b.png");
			 return new class_2960("agape_space","textures/entity/rocket_vehicle.png");
		 }
	 }

	/**
	 * Clears the slots by replacing every stack with the empty stack.
	 */
	public void method_5448() { itemset.clear(); }

	/**
	 * Allows use only while the ship exists and the player is within 8 blocks, since 64 is the
	 * squared distance.
	 */
	@Override
	public boolean method_5443(class_1657 player) { return !this.method_31481() && player.method_5858(this) <= 64.0; }

	@Override
	public class_1799 method_5438(int slot) { return itemset.get(slot); }

	@Override
	public boolean method_5442() { return itemset.stream().allMatch(class_1799::method_7960); }

	@Override
	public void method_5431() {}

	/**
	 * Takes the whole stack out of the slot and leaves it empty.
	 */
	public class_1799 method_5441(int slot) { return class_1262.method_5428(itemset, slot); }

	@Override
	public class_1799 method_5434(int slot, int amount)
	{
		class_1799 ret = class_1262.method_5430(itemset, slot, amount);
		if (!ret.method_7960())
		{
			this.method_5431();
		}
		return ret;
		}

	@Override
	public void method_5447(int slot, class_1799 stack) {itemset.set(slot, stack);}

	@Override
	public int method_5439() {return itemset.size();}

	/**
	 * Exposes 13 ints to the screen handler: 0 is the entity id, 1 to 7 are editable ship fields,
	 * 8 to 10 the block position, 11 the fuel capacity and 12 the problem code.
	 */
	private final class_3913 propertyDelegate = new class_3913()
	{
		@Override
		public int method_17390(int index)
		{
			if(index == 0)
			{
				return RocketShip.this.method_5628();
			}
			if(index == 1)
			{
				return RocketShip.this.FuelRemaining;
			}
			if(index == 2)
			{
				return RocketShip.this.current_dest;
			}
			if(index == 3)
			{
				return RocketShip.this.LANDING_X;
			}
			if(index == 4)
			{
				return RocketShip.this.LANDING_Z;
			}
			if(index == 5)
			{
				return RocketShip.this.BOOSTER_COUNT;
			}
			if(index == 6)
			{
				return RocketShip.this.dest_memory;
			}
			if(index == 7)
			{
				return RocketShip.this.upgrades;
			}
			if(index == 8)
			{
				return RocketShip.this.method_31477();
			}
			if(index == 9)
			{
				return RocketShip.this.method_31478();
			}
			if(index == 10)
			{
				return RocketShip.this.method_31479();
			}
			if(index == 11)
			{
				// Liquid-fuel ships report their liquid capacity instead of FuelMax.
				if(RocketShip.this.LIQUID_FUEL_MAX > 0) return RocketShip.this.LIQUID_FUEL_MAX;
				return RocketShip.this.FuelMax;
			}
			if(index == 12)
			{
				return RocketShip.this.problem;
			}
			return 0;
		}

		// Writes only indices 1 to 7; the id, position, capacity and problem are read-only.
		public void method_17391(int index, int value)
		{
			if(index == 1)
			{
				RocketShip.this.FuelRemaining = value;
			}
			if(index == 2)
			{
				RocketShip.this.current_dest = value;
			}
			if(index == 3)
			{
				RocketShip.this.LANDING_X = value;
			}
			if(index == 4)
			{
				RocketShip.this.LANDING_Z = value;
			}
			if(index == 5)
			{
				RocketShip.this.BOOSTER_COUNT = value;
			}
			if(index == 6)
			{
				RocketShip.this.dest_memory = value;
			}
			if(index == 7)
			{
				RocketShip.this.upgrades = value;
			}
		}

		public int method_17389()
		{
			return 13;
		}
	};

	/**
	 * Command ids carried in the first int of rocket_entity_command_packet.
	 */
	public static int PACKET_CHANGE_X = 0;
	public static int PACKET_CHANGE_Z = 1;
	public static int PACKET_SET_DEST_XZ = 2;
	public static int PACKET_NEXT_DEST = 3;
	public static int PACKET_PREV_DEST = 4;

	public static class_2960 rocket_menu_packet = new class_2960("agape_space","rocket_entity_menu_packet"); 

	/**
	 * The menu packet reopens the screen for a ship in range; the command packet edits the landing
	 * point or cycles through unlocked destinations.
	 */
	static void regrec()
	{
		ServerPlayNetworking.registerGlobalReceiver(rocket_menu_packet, (server, player, handler, buf, responseSender) ->
		{
			// The first two ints are read and discarded so the entity id comes third.
			buf.readInt();
			buf.readInt();
			int vid = buf.readInt();

			server.execute(() -> {
			class_1297 e = player.field_6002.method_8469(vid);
			if(e instanceof RocketShip && ((RocketShip)e).method_5443(player))
			{
				RocketShip rs = (RocketShip)e;
				player.method_17355(rs);
			}
			});
		});
		ServerPlayNetworking.registerGlobalReceiver(new class_2960("agape_space","rocket_entity_command_packet"), (server, player, handler, buf, responseSender) ->
		{
			int id = buf.readInt();
			int entid = buf.readInt();
			int val = buf.readInt();
			// Three trailing ints are read and ignored so the buffer is fully consumed.
			buf.readInt();buf.readInt();buf.readInt();

			server.execute(() -> {
			class_1297 e = player.field_6002.method_8469(entid);
			if(e != null)
			{
				if(e instanceof RocketShipV3 || e instanceof RocketShipV2 || e instanceof RocketShip)
				{
					// The entity must match the sent id and the player must pass the same 8-block
					// range check as the inventory.
					if(e.method_5628() == entid && ((RocketShip)e).method_5443(player))
					{
						RocketShip rs = (RocketShip) e;

						if(id == PACKET_CHANGE_X) rs.LANDING_X = val;
						if(id == PACKET_CHANGE_Z) rs.LANDING_Z = val;
						// Steps forward to the next set bit of dest_memory, going back to 0 past
						// the list size; with mask 10 and destination 1 it visits 2, then stops at
						// 3. The loop stops after 100 steps.
						if(id == PACKET_NEXT_DEST)
						{
							rs.current_dest++;
							int combobreaker = 0;
							while( (rs.dest_memory & (1<<rs.current_dest)) == 0 )
							{
								if(rs.current_dest >= PlanetConfigs.planet_id_list.size())
								{
									rs.current_dest = 0;
								}
								else
								{
									rs.current_dest++;
								}
								combobreaker++;
								if(combobreaker > 99)
								{
									break;
								}
							}
							// A destination missing from LAUNCH_SOL_MAP falls back to 1 before the
							// target is looked up.
							if(!AgapeMod.LAUNCH_SOL_MAP.containsKey(rs.current_dest)) { rs.current_dest = 1; }
							rs.GUIDANCE_TARGET = AgapeMod.LAUNCH_SOL_MAP.get(rs.current_dest).launch_target;
						}
						// Steps backward the same way, going from below 1 to the last list index;
						// with mask 10 and destination 3 it visits 2, then stops at 1.
						if(id == PACKET_PREV_DEST)
						{
							rs.current_dest--;
							if(rs.current_dest < 1) rs.current_dest = PlanetConfigs.planet_id_list.size() -1;
							int combobreaker = 0;
							while( (rs.dest_memory & (1<<rs.current_dest)) == 0 )
							{
								if(rs.current_dest < 1)
								{
									rs.current_dest = PlanetConfigs.planet_id_list.size()-1;
								}
								else
								{
									rs.current_dest--;
								}
								combobreaker++;
								if(combobreaker > 99)
								{
									break;
								}
							}
							if(!AgapeMod.LAUNCH_SOL_MAP.containsKey(rs.current_dest)) { rs.current_dest = 1; }
							rs.GUIDANCE_TARGET = AgapeMod.LAUNCH_SOL_MAP.get(rs.current_dest).launch_target;

							System.out.println("PREV DEST");
							return;
						}
					}
				}
			}
			});
		});
	}

	/**
	 * Gives the screen handler this ship as its inventory and the property delegate for its live
	 * values.
	 */
	public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player)
	{

		return new RocketEntityScreen.RocketEntityScreenHandler(syncId, playerInventory, this, this.propertyDelegate);

	}
}
