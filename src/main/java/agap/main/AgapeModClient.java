/*
 * Sets up the mod's client side at start-up, then runs a check on every client tick.
 * onInitializeClient loads the texture swapper config and registers the vehicle menu key. It pairs
 * each screen handler type from AgapeMod with its screen constructor, and each entity type with a
 * renderer factory. The tick handler reads what the player is riding and keeps it in riding to
 * detect mounting. For the five vehicle classes it checks, it sends a key-mask packet every tick,
 * plus a menu packet on the ticks the menu key was pressed. keyBindingVehicleMenu is set at
 * start-up and polled by that handler.
 */
package agap.main;

import agap.main.Machines.AssemblerScreen;
import agap.main.Machines.AutoConstructorScreen;
import agap.main.Machines.BatteryBlockScreen;
import agap.main.Machines.Machine1InputScreen;
import agap.main.Machines.PackerScreen;
import agap.main.Machines.PowerFurnaceScreen;
import agap.main.Machines.PressScreen;
import agap.main.Vehicles.CloudShuttle;
import agap.main.Vehicles.Hoverbike;
import agap.main.Vehicles.MobileMiningUnit;
import agap.main.Vehicles.SpaceVehicle;
import agap.main.Vehicles.Submarine;
import agap.main.Vehicles.VehicleSound;
import agap.main.Villagers.WorkStationBlockScreen;
import agap.main.Weapons.LaserBeam;
import agap.main.mobs.BalloonFish;
import agap.main.mobs.CyberSpider;
import agap.main.mobs.CyberVex;
import agap.main.mobs.EuropaFish;
import agap.main.mobs.PirateShuttle;
import agap.main.mobs.Robocat;
import agap.main.mobs.Sentry;
import agap.main.mobs.SentryOwned;
import agap.main.mobs.SpaceMite;
import agap.main.mobs.SpaceMiteRenderer;
import agap.main.mobs.SpacePirate;
import agap.main.mobs.SpacePirateCommander;
import agap.main.mobs.TitanSlime;
import agap.main.mobs.TitanSlimeRenderer;
import agap.main.mobs.VenusWorm;

import io.netty.buffer.Unpooled;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_3929;
import net.minecraft.class_953;

/**
 * Client entrypoint: the client-side config, the vehicle menu key, screens and entity renderers.
 * Each client tick, while the player rides one of the mod's vehicles, it sends that vehicle's
 * input packet (int 1, then the keys: bit 0 jump, 1 forward, 2 back, 3 left, 4 right), and the
 * menu key sends the menu packet (two unread ints, then the vehicle's entity id).
 */
public class AgapeModClient implements ClientModInitializer {
	/**
	 * Set once in onInitializeClient; the tick lambda below takes its own client parameter, which
	 * shadows this field.
	 */
	public static class_310 client;
	/**
	 * Null until onInitializeClient registers it; the tick handler polls it on every tick.
	 */
	public static class_304 keyBindingVehicleMenu;
	/** The vehicle the player rode last tick, to play the engine sound once on mounting. */
	static class_1297 riding;

	@Override
	public void onInitializeClient() {
		client = class_310.method_1551();
		TextureSwapperConfig.Load();
		keyBindingVehicleMenu = KeyBindingHelper.registerKeyBinding(new class_304("key.agape_space.vehicle_menu", 86, "category.agape_space.vehicles"));

		// Each handler type is paired with the screen constructor the client uses when that
		// handler is opened.
		class_3929.method_17542(AgapeMod.POWERGEN_SCREEN_HANDLER, PowerGenScreen::new);
		class_3929.method_17542(AgapeMod.ELECTROLYZER_SCREEN_HANDLER, ElectrolyzerScreen::new);
		class_3929.method_17542(AgapeMod.CATALYZER_SCREEN_HANDLER, CatalyzerScreen::new);
		class_3929.method_17542(AgapeMod.PACKER_SCREEN_HANDLER, PackerScreen::new);
		class_3929.method_17542(AgapeMod.PRESS_SCREEN_HANDLER, PressScreen::new);
		class_3929.method_17542(AgapeMod.AUTO_CONSTRUCTOR_SCREEN_HANDLER, AutoConstructorScreen::new);
		class_3929.method_17542(AgapeMod.ASSEMBLER_SCREEN_HANDLER, AssemblerScreen::new);
		class_3929.method_17542(AgapeMod.MACHINE1_SCREEN_HANDLER, Machine1InputScreen::new);
		class_3929.method_17542(AgapeMod.POWER_FURNACE_SCREEN_HANDLER, PowerFurnaceScreen::new);
		class_3929.method_17542(AgapeMod.LIFE_SUPPORT_SCREEN_HANDLER, LifeSupportScreen::new);
		class_3929.method_17542(AgapeMod.STARSHIPCONTROL_SCREEN_HANDLER, StarshipControlScreen::new);
		class_3929.method_17542(AgapeMod.PORTALBEAMBLOCK_SCREEN_HANDLER, PortalBeamBlockScreen::new);
		class_3929.method_17542(AgapeMod.COLONY_COMMAND_SCREEN_HANDLER, ColonyCommandScreen::new);
		class_3929.method_17542(AgapeMod.ROCKET_STATION_SCREEN_HANDLER, RocketStationScreen::new);
		class_3929.method_17542(AgapeMod.BATTERY_BLOCK_SCREEN_HANDLER, BatteryBlockScreen::new);
		class_3929.method_17542(AgapeMod.ROCKET_ENTITY_SCREEN_HANDLER, RocketEntityScreen::new);
		class_3929.method_17542(AgapeMod.WORKSTATION_SCREEN_HANDLER, WorkStationBlockScreen::new);
		class_3929.method_17542(AgapeMod.SYNTHESIZER_SCREEN_HANDLER, SynthesizerScreen::new);
		class_3929.method_17542(AgapeMod.VEHICLE_ENTITY_SCREEN_HANDLER, VehicleEntityScreen::new);

		EntityRendererRegistry.register(RocketShip.ROCKET_SHIP, RocketShip.RocketShipRenderer::new);
		EntityRendererRegistry.register(RocketShip.ROCKET_SHIP_V2, RocketShipV2.RocketShipRenderer2::new);
		EntityRendererRegistry.register(RocketShip.ROCKET_SHIP_V3, RocketShipV3.RocketShipRenderer3::new);
		EntityRendererRegistry.register(RocketShip.ROCKET_SHIP_CARGO, RocketShipCargo.RocketShipRenderer2::new);
		EntityRendererRegistry.register(Hoverbike.HOVERBIKE, Hoverbike.HoverbikeRenderer::new);
		EntityRendererRegistry.register(MobileMiningUnit.MMU, MobileMiningUnit.MMURenderer::new);
		EntityRendererRegistry.register(CloudShuttle.CLOUDSHUTTLE, CloudShuttle.CloudShuttleRenderer::new);
		EntityRendererRegistry.register(Submarine.SUBMARINE, Submarine.SubmarineRenderer::new);
		EntityRendererRegistry.register(BalloonFish.THIS_ENTITY_TYPE, BalloonFish.BalloonFishRenderer::new);
		EntityRendererRegistry.register(CyberSpider.THIS_ENTITY_TYPE, CyberSpider.CyberSpiderRenderer::new);
		EntityRendererRegistry.register(CyberVex.THIS_ENTITY_TYPE, CyberVex.CyberVexRenderer::new);
		EntityRendererRegistry.register(SpaceMite.THIS_ENTITY_TYPE, SpaceMiteRenderer::new);
		EntityRendererRegistry.register(TitanSlime.THIS_ENTITY_TYPE, TitanSlimeRenderer::new);
		EntityRendererRegistry.register(SpacePirate.SPACE_PIRATE, SpacePirate.SpacePirateRenderer::new);
		EntityRendererRegistry.register(SpacePirateCommander.SPACE_PIRATE_COMMANDER, SpacePirateCommander.SpacePirateCommanderRenderer::new);
		EntityRendererRegistry.register(PirateShuttle.PIRATE_SHUTTLE, PirateShuttle.PirateShuttleRenderer::new);
		EntityRendererRegistry.register(EuropaFish.THIS_ENTITY_TYPE, EuropaFish.EuropaFishRenderer::new);
		EntityRendererRegistry.register(Robocat.THIS_ENTITY_TYPE, Robocat.RobocatRenderer::new);
		EntityRendererRegistry.register(Sentry.THIS_ENTITY_TYPE, Sentry.SentryRenderer::new);
		// The owned sentry reuses the plain sentry's renderer.
		EntityRendererRegistry.register(SentryOwned.THIS_ENTITY_TYPE, Sentry.SentryRenderer::new);
		EntityRendererRegistry.register(VenusWorm.THIS_ENTITY_TYPE, VenusWorm.VenusWormRenderer::new);
		// The laser beam uses a renderer class from the game itself rather than one of the mod's.
		EntityRendererRegistry.register(LaserBeam.LaserBeamEntityType, class_953::new);

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// With no player there is nothing to ride; returning here also leaves riding at its
			// last value.
			if (client.field_1724 == null) return;
			class_1297 vehicle = client.field_1724.method_5854();
			// Fires only on the tick the vehicle changes. riding holds last tick's entity, so
			// staying mounted compares equal, and after dismounting riding becomes null, so a
			// later remount plays the sound again.
			if (vehicle instanceof SpaceVehicle && vehicle != riding)
				client.method_1483().method_4873(new VehicleSound(AgapeMod.SOUND_EVENT_HOVER, class_3419.field_15254, 1f, 1f, vehicle, client.field_1687.field_9229.method_43055()));
			// Updated before the input checks, so it also tracks non-vehicle mounts and null.
			riding = vehicle;
			class_2960 input = null;
			// Each test may overwrite input, so an entity matching several of these classes would
			// get the last one listed; null means no input channel.
			if (vehicle instanceof RocketShip) input = new class_2960("agape_space", "rocketship_input_packet");
			if (vehicle instanceof Hoverbike) input = new class_2960("agape_space", "hoverbike_input_packet");
			if (vehicle instanceof MobileMiningUnit) input = new class_2960("agape_space", "mmu_input_packet");
			if (vehicle instanceof CloudShuttle) input = new class_2960("agape_space", "cloud_shuttle_input_packet");
			if (vehicle instanceof Submarine) input = new class_2960("agape_space", "submarine_input_packet");
			// The following loop runs until the key reports false, so several presses in one tick
			// become one request. It runs before the null-input return, so presses made outside a
			// vehicle are thrown away rather than firing on the next mount.
			boolean menu = false;
			while (keyBindingVehicleMenu.method_1436()) menu = true;
			if (input == null) return;

			// Example: holding forward and right gives 2 | 16 = 18. With no keys held the mask is
			// 0 and is still sent, so releasing a key reaches the server.
			int keys = (client.field_1690.field_1903.method_1434() ? 1 : 0)
					| (client.field_1690.field_1894.method_1434() ? 2 : 0)
					| (client.field_1690.field_1881.method_1434() ? 4 : 0)
					| (client.field_1690.field_1913.method_1434() ? 8 : 0)
					| (client.field_1690.field_1849.method_1434() ? 16 : 0);
			// A fresh buffer every tick; the fixed 1 goes before the mask, and the reader must
			// take them in that order.
			class_2540 buf = new class_2540(Unpooled.buffer());
			buf.writeInt(1);
			buf.writeInt(keys);
			ClientPlayNetworking.send(input, buf);

			// Only reached while riding one of the classes above, because the null-input case has
			// already returned.
			if (menu) {
				class_2540 menuBuf = new class_2540(Unpooled.buffer());
				menuBuf.writeInt(0);
				menuBuf.writeInt(0);
				menuBuf.writeInt(vehicle.method_5628());
				// Rocket ships get their own menu channel; every other vehicle here uses the
				// shared one.
				ClientPlayNetworking.send(vehicle instanceof RocketShip ? RocketShip.rocket_menu_packet : SpaceVehicle.vehicle_menu_packet, menuBuf);
			}
		});
	}
}
