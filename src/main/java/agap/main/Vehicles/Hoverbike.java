/*
 * Defines a rideable hoverbike that floats near the ground while fueled, steered by a key bit mask
 * sent from the rider's client. init registers its spawn item, the input receiver and default
 * attributes, while the entity type is registered when the class loads. Each tick burns fuel and
 * turns the bike to the rider's yaw. It then picks lift or falling from the jump key, a boost
 * budget and a scan of the blocks below, adds forward thrust, and clears jump and forward.
 */
package agap.main.Vehicles;

import agap.main.AgapeMod;
import agap.main.TechConfig;
import agap.main.models.hoverbike;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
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

public class Hoverbike extends SpaceVehicle {

	protected Hoverbike(class_1299<? extends class_1308> entityType, class_1937 world) {
		super(entityType, world);
	}
	public static final class_1299<Hoverbike> HOVERBIKE = class_2378
			.method_10230(class_2378.field_11145, new class_2960("agape_space", "hoverbike"),
					FabricEntityTypeBuilder.create(class_1311.field_17715, Hoverbike::new)
							.dimensions(class_4048.method_18385(1, 1)).build());
	private boolean pressingLeft;
	private boolean pressingRight;
	public boolean pressingForward;
	private boolean pressingBack;
	private boolean pressingJump;
	public static void init() {

		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "hoverbike_box"),
				new class_1826(HOVERBIKE, 1, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP).method_7889(1)));

		// Same layout as the shuttle's receiver: bits from lowest are jump, forward, back, left,
		// right, applied only while the sender rides a Hoverbike.
		ServerPlayNetworking.registerGlobalReceiver(new class_2960("agape_space", "hoverbike_input_packet"),
				(server, player, handler, buf, responseSender) -> {
					int id = buf.readInt();
					int keys = buf.readInt();
					server.execute(() -> {
					switch (id) {
					case 1:
						if (player.method_5765() && player.method_5854() instanceof Hoverbike bike) {
							bike.pressingJump = (((keys) % 2) == 1);
							bike.pressingForward = (((keys >> 1) % 2) == 1);
							bike.pressingBack = (((keys >> 2) % 2) == 1);
							bike.pressingLeft = (((keys >> 3) % 2) == 1);
							bike.pressingRight = (((keys >> 4) % 2) == 1);

						}
						break;
					}
					});
				});

		FabricDefaultAttributeRegistry.register(HOVERBIKE, Hoverbike.method_26828());
	}
	
	int boost_ticks = 100;
	int soundtick = 0;

	@Override
	public void method_5773() {

		if (this.method_5782()) {
			// Fuel is burned the same way as in the shuttle, with upgrade 5 stretching each unit
			// by 1.5 times.
			if(FuelTicks>0) {FuelTicks--;}
			if(FuelTicks<1&&FuelRemaining>0) {
				FuelRemaining--;
				FuelTicks = (int) (TechConfig.hoverbike_fuel_per_liquid*(this.HasUpgrade(5)?1.5f:1));
			}
			// Out of fuel there is no control, gravity returns, and only the normal tick runs.
			if(FuelTicks<1) { this.method_5875(false); super.method_5773(); return;}
			var pass = this.method_5685().get(0);
			pass.field_6017 = 0;
			this.field_6017 = 0;

			class_243 rot = pass.method_5720();
			// Yaw follows the pilot; forward thrust is 0.1 per tick along the look direction, but
			// only horizontally, since the vertical part is 0.
			this.method_5710(pass.method_36454() - 0, this.method_36455());
			double hFactor = 0;
			if (pressingForward) {
				hFactor = 2;
			}

			class_243 v = this.method_18798();

			int lift = pressingJump ? 1 : 0;
			// Jump gives lift only while boost_ticks lasts, using one tick of it per tick held. At
			// 0, jump is ignored until the bike is near ground again.
			if(lift>0 ) {
				if(boost_ticks<1) {lift=0;}
				else {boost_ticks--;}
			}
			// Scans the 3x3 columns one and two blocks below. The first non-air block forces lift,
			// refills boost to 50 and ends the scan. A bike within two blocks of ground rises 0.02
			// per tick, then falls back once clear, so it bobs at about that height.
			for (int y = 1; y < 3 && lift < 1; y++) {
				for (int x = -1; x < 2 && lift < 1; x++) {
					for (int z = -1; z < 2 && lift < 1; z++) {

						var bunder= field_6002.method_8320(this.method_24515().method_10069(x, -y, z));
						if(!bunder.method_26215()) {lift=1;boost_ticks=50;}
					}
				}
			}
			switch (lift) {
			case 0:
				this.method_5875(true);
				// Falling speed grows by 0.02 per tick and is held at -0.5.
				if (v.field_1351 > -0.5) {
					this.method_5762(0, -0.02, 0);
				} else {
					this.method_18800(v.field_1352, -0.5, v.field_1350);
				}
				break;
			case 1:
				this.method_5875(true);
				this.method_5762(0, 0.02, 0);
				break;
			}

			double mag = 0.05;
			this.method_24830(false);

			this.method_5762(rot.field_1352 * (mag*hFactor), 0, rot.field_1350 * (mag*hFactor));

			if (this.pressingJump) {
				pressingJump = false;
			}

			if (this.pressingForward) {

				pressingForward = false;
			}
			// The sound plays every 6 ticks. rd is 0 to 0.25, so pitch is 0.75 to 1.0, or 1.125 to
			// 1.375 while forward is held.
			if (soundtick++ > 4) {
				soundtick = 0;
				float rd = (float) field_6002.field_9229.method_43058() * 0.25f;
				float accf = 1;
				if (hFactor > 1.5f) {
					accf = 1.5f;
				}
				this.method_5783(AgapeMod.SOUND_EVENT_VOOM, 1f, 0.75f * accf + rd);
				this.field_6002.method_43129(null, this,AgapeMod.SOUND_EVENT_VOOM, class_3419.field_15254, 1, 0.75f * accf + rd);
			}

			
		} else {
			// no driver
			this.method_5875(false);
		}
		super.method_5773();
	}

	public static class HoverbikeRenderer
			extends class_927<Hoverbike, hoverbike> {

		public HoverbikeRenderer(class_5617.class_5618 entityRenderDispatcher) {
			super(entityRenderDispatcher, new hoverbike(), 1);

		}

		@Override
		public class_2960 method_3931(Hoverbike entity) {
			return new class_2960("agape_space", "textures/entity/hover_bike.png");
		}

	}


}
