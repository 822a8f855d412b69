/*
 * Defines a rideable shuttle that the rider steers with key states the client sends as a bit mask.
 * It flies only while it has fuel and the current planet's pressure is at least 2. init registers
 * its spawn item, the input receiver and default attributes, while the entity type is registered
 * when the class loads. Each tick burns fuel, turns the shuttle to the rider's yaw, applies lift,
 * gravity and thrust from the current keys, then clears those keys. Crossing a height limit in
 * either Venus dimension replaces the shuttle with a new one in the other dimension, carrying over
 * fuel and upgrades.
 */
package agap.main.Vehicles;

import agap.main.AgapeMod;
import agap.main.PlanetConfigs;
import agap.main.RocketShip;
import agap.main.TechConfig;
import agap.main.models.cloud_shuttle;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_5617;
import net.minecraft.class_927;

import org.apache.logging.log4j.Level;

public class CloudShuttle extends SpaceVehicle {

	protected CloudShuttle(class_1299<? extends class_1308> entityType, class_1937 world) {
		super(entityType, world);
	}
	/**
	 * Registration happens as the static field initializes, so the type exists as soon as the
	 * class is loaded.
	 */
	public static final class_1299<CloudShuttle> CLOUDSHUTTLE = class_2378
			.method_10230(class_2378.field_11145, new class_2960("agape_space", "cloud_shuttle"),
					FabricEntityTypeBuilder.create(class_1311.field_17715, CloudShuttle::new)
							.dimensions(class_4048.method_18385(1, 1)).build());
	private boolean pressingLeft;
	private boolean pressingRight;
	public boolean pressingForward;
	private boolean pressingBack;
	private boolean pressingJump;
	public static void init() {

		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "cloud_shuttle_box"),
				new class_1826(CLOUDSHUTTLE, 1, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP).method_7889(1)));

		// Each packet carries a message id and a key mask, and only id 1 is handled. The update
		// runs on the server thread and applies only if the sender is riding a CloudShuttle at
		// that moment.
		ServerPlayNetworking.registerGlobalReceiver(new class_2960("agape_space", "cloud_shuttle_input_packet"),
				(server, player, handler, buf, responseSender) -> {
					int id = buf.readInt();
					int keys = buf.readInt();
					server.execute(() -> {
					switch (id) {
					case 1:
						if (player.method_5765() && player.method_5854() instanceof CloudShuttle shuttle) {
							// Bits from lowest are jump, forward, back, left, right; for keys = 10
							// (binary 01010), forward and left are set and the others clear.
							shuttle.pressingJump = (((keys) % 2) == 1);
							shuttle.pressingForward = (((keys >> 1) % 2) == 1);
							shuttle.pressingBack = (((keys >> 2) % 2) == 1);
							shuttle.pressingLeft = (((keys >> 3) % 2) == 1);
							shuttle.pressingRight = (((keys >> 4) % 2) == 1);

						}
						break;
					}
					});
				});

		FabricDefaultAttributeRegistry.register(CLOUDSHUTTLE, CloudShuttle.method_26828());
	}
	
	int boost_ticks = 100;
	int soundtick = 0;

	@Override
	public void method_5773() {

		if (this.method_5782()) {
			// FuelTicks counts down by one per tick. When it runs out, one unit of FuelRemaining
			// is burned and the counter refills to hoverbike_fuel_per_liquid, or 1.5 times that
			// with upgrade 5. At a setting of 100, one unit lasts 100 ticks, or 150 with the
			// upgrade.
			if(FuelTicks>0) {FuelTicks--;}
			if(FuelTicks<1&&FuelRemaining>0) {
				FuelRemaining--;
				FuelTicks = (int) (TechConfig.hoverbike_fuel_per_liquid*(this.HasUpgrade(5)?1.5f:1));
			}
			PlanetConfigs.PlanetDef planet= PlanetConfigs.planet_id_map.get(this.field_6002.method_27983());
			boolean lowfuel = false;
			// With no burning fuel, or pressure below 2, gravity comes back and only the base tick
			// runs.
			if(FuelTicks<1||planet.pressure<2) { this.method_5875(false); super.method_5773(); return;}
			// The first passenger is the pilot; fall distance for pilot and shuttle is cleared
			// each tick while flying.
			var pass = this.method_5685().get(0);
			pass.field_6017 = 0;
			this.field_6017 = 0;

			class_243 rot = pass.method_5720();
			// Yaw follows the pilot while the shuttle keeps its own pitch.
			this.method_5710(pass.method_36454() - 0, this.method_36455());
			double hFactor = 0;
					
					// Forward gives double thrust, bent 45 degrees toward a held side key, while
					// side keys alone give single thrust turned 90 degrees. Holding left and right
					// together cancels the turn. The constant converts degrees to radians.
					if (pressingForward) {
						hFactor = 2;
						if (pressingRight) {
							rot = rot.method_1024(-45.0f * 0.017453292f);
						}
						if (pressingLeft) {
							rot = rot.method_1024(45.0f * 0.017453292f);
						}
					} else if (pressingLeft || pressingRight) {
						hFactor = 1;
						if (pressingRight) {
							rot = rot.method_1024(-90.0f * 0.017453292f);
						}
						if (pressingLeft) {
							rot = rot.method_1024(90.0f * 0.017453292f);
						}
					}

					class_243 v = this.method_18798();

					int lift = pressingJump ? 1 : 0;
					// Without jump, gravity stays off and 0.02 is taken from vertical speed each
					// tick until it is held at -0.2. Jump adds 0.04 per tick.
					switch (lift) {
					case 0:
						//Falling
						this.method_5875(true);
						if (v.field_1351 > -0.2) {
							this.method_5762(0, -0.02, 0);
						} else {
							this.method_18800(v.field_1352, -0.2, v.field_1350);
						}
						break;
					case 1:
						this.method_5875(true);
						this.method_5762(0, 0.04, 0);
						break;
					}

					double mag = 0.05;
					this.method_24830(false);

					// Pitch turns thrust into climb: looking straight up gives vert 1, so forward
					// thrust of 0.1 also adds 0.1 upward. With no movement key, hFactor is 0 and
					// pitch does nothing.
					float vert = (-pass.method_36455())/90.0f;
					

					this.method_5762(rot.field_1352 * (mag*hFactor), vert*(mag*hFactor), rot.field_1350 * (mag*hFactor));

			// Key flags last one tick, so thrust stops as soon as input packets stop arriving.
			if (this.pressingJump) {
				pressingJump = false;
			}

			if (this.pressingForward) {

				pressingForward = false;
			}

			if (this.pressingLeft) {

				pressingLeft = false;
			}
			if (this.pressingRight) {

				pressingRight = false;
			}
			// soundtick is compared before it is incremented, so the sound plays once every 14
			// ticks.
			if (soundtick++ > 12) {
				soundtick = 0;
				float rd = (float) field_6002.field_9229.method_43058() * 0.25f;
				float accf = 1;
				if (hFactor > 1.5f) {
					accf = 1.5f;
				}
				this.field_6002.method_43129(null, this,AgapeMod.SOUND_EVENT_LOW_VOOM, class_3419.field_15254, 1, 1);
			}

			// Falling below y -24 in the clouds sends the pilot to the surface at height 256 with
			// block x and z multiplied by 10. Rising above 275 on the surface returns to the
			// clouds at height 0 with x and z divided by 10, so surface x 505 lands at cloud x 50.
			if(field_6002.method_27983()==PlanetConfigs.DimKey("agape:venus_clouds")&& this.method_19538().field_1351<-24) {
				TimedTeleport(this,pass,"agape:venus_surface",256,method_31477()*10,method_31479()*10);
			}
			if(field_6002.method_27983()==PlanetConfigs.DimKey("agape:venus_surface")&& this.method_19538().field_1351>275) {
				TimedTeleport(this,pass,"agape:venus_clouds",0,method_31477()/10,method_31479()/10);
			}


			
		} else {
			// no driver
			this.method_5875(false);
		}
		super.method_5773();
	}

	/**
	 * Replaces the vehicle rather than moving it. Fuel and upgrades are copied before the old
	 * shuttle is killed, and only a player passenger is teleported. A new shuttle is then created
	 * at the passenger's block position and world, spawned, mounted, and given the saved values.
	 */
	void TimedTeleport(CloudShuttle vehicle,class_1297 pass,String target,int target_h,int LAND_X,int LAND_Z) {
		vehicle.method_5772();

		int fuel_remaining = vehicle.FuelRemaining;
		int _upgrades = vehicle.upgrades;

		vehicle.method_5768();


		if(pass instanceof class_1657) {
			RocketShip.DimensionTeleport(target,(class_1657) pass,LAND_X,target_h,LAND_Z,false);
		}

		

		


		// The cast requires a server world; any failure is logged as a warning after the old
		// shuttle is already gone.
		try {

			
			class_1297 ship = CLOUDSHUTTLE.method_5888((class_3218) pass.field_6002, null, null, null, pass.method_24515(),
					class_3730.field_16462, false, false);
                    pass.field_6002.method_8649(ship);
			pass.method_5873(ship, true);

			CloudShuttle shuttle = (CloudShuttle) ship;
			shuttle.FuelRemaining = fuel_remaining;
			shuttle.upgrades = _upgrades;

		} catch (Exception e) {
			AgapeMod.log(Level.WARN, e.getMessage() + e.getStackTrace());
		}

	}

	public static class CloudShuttleRenderer
			extends class_927<CloudShuttle, cloud_shuttle> {

		public CloudShuttleRenderer(class_5617.class_5618 entityRenderDispatcher) {
			super(entityRenderDispatcher, new cloud_shuttle(), 1);

		}

		@Override
		public class_2960 method_3931(CloudShuttle entity) {
			return new class_2960("agape_space", "textures/entity/cloud_shuttle.png");
		}

	}
	@Override
	public int GetRemainingFuel() {

		return FuelRemaining;
	}

	@Override
	public int GetMaxFuel() {

		return LIQUID_FUEL_MAX;
	}

	@Override
	public boolean UseFuel() {
		// Takes one unit only when some remains, and reports whether it did.
		if (FuelRemaining > 0) {
			FuelRemaining--;
			return true;
		} else {
			return false;
		}

	}
	@Override
	public void GiveFuel(int f) {
		// Adds the amount without comparing it to GetMaxFuel.
		FuelRemaining += f;
	}


}
