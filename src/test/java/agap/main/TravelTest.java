package agap.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static agap.main.TestHost.item;

import agap.main.Items.PackageItem;
import agap.main.Machines.Storage;
import agap.main.Vehicles.SpaceVehicle;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

/**
 * Travel: rockets, rocket station, starship, portal beam block, beam fuel, personal beamer, ducts and the Venus
 * platform. Overworld and planets at x 3000..3999; the starship and the Venus clouds are this file's alone.
 */
class TravelTest {
	static final class_1268 HAND = class_1268.field_5808;

	static class_3222 player(class_3218 world, double x, double y, double z) {
		class_3222 p = new class_3222(world.method_8503(), world, "traveller");
		p.method_5808(x, y, z, 0, 0);
		world.method_8649(p);
		return p;
	}

	static class_1799 hold(class_3222 p, class_1792 item, int count) {
		p.method_6122(HAND, new class_1799(item, count));
		return p.method_5998(HAND);
	}

	/**
	 * Each int is written as four bytes, in the order given.
	 */
	static boolean send(class_3222 p, String channel, int... ints) {
		class_2540 buf = new class_2540(Unpooled.buffer());
		for (int i : ints) buf.writeInt(i);
		return ServerPlayNetworking.deliver(p.field_13995, p, new class_2960("agape_space", channel), buf);
	}

	/** Uses the box item on the block at ground (a metal block is put there) and returns the rocket it spawned. */
	static <T extends class_1297> T spawnFromBox(class_3222 p, String box, class_2338 ground, Class<T> type) {
		class_3218 world = (class_3218) p.field_6002;
		world.method_8501(ground, AgapeMod.METAL_BLOCK.method_9564());
		hold(p, item(box), 1).method_7981(new class_1838(p, HAND, new class_3965(class_243.method_24953(ground), class_2350.field_11036, ground, false)));
		// The rocket is looked for in the block above the ground; get(0) throws if none was
		// spawned.
		return world.method_8390(type, new class_238(ground.method_10084()), e -> true).get(0);
	}

	static void sneakUse(class_3222 p, class_1297 e, class_1792 item, int count) {
		hold(p, item, count);
		// Sneaking is switched on only for this use and off after, so later uses by this player
		// are plain.
		p.method_5660(true);
		e.method_5688(p, HAND);
		p.method_5660(false);
	}

	// A solid-fuel rocket from its box, fuelled with fireworks, given the Moon by a launch solution, climbs and
	// lands its rider on the Moon at its landing X/Z, riding the same kind of rocket.
	@Test
	void aRocketFuelledAndGivenADestinationFliesItsRiderThere() {
		class_3218 earth = TestHost.overworld();
		class_3222 p = player(earth, 3010.5, 65, 10.5);
		RocketShipV2 rocket = spawnFromBox(p, "rocket_ship_box_v2", new class_2338(3010, 64, 10), RocketShipV2.class);
		sneakUse(p, rocket, class_1802.field_8639, 64);
		// 64 fireworks give 64 fuel, one per item.
		assertEquals(64, rocket.FuelRemaining);
		sneakUse(p, rocket, AgapeMod.LAUNCH_SOLUTION_MOON, 1);
		assertEquals("agape:moon_surface", rocket.GUIDANCE_TARGET);
		rocket.method_5688(p, HAND);
		assertSame(rocket, p.method_5854());

		// The 3000-tick cap stops the loop if the rocket never leaves; it ends as soon as the
		// rider's world changes.
		for (int i = 0; i < 3000 && p.field_6002 == earth; i++) {
			send(p, "rocketship_input_packet", 1, 1);
			earth.tick();
		}
		class_3218 moon = TestHost.world("agape:moon_surface");
		assertSame(moon, p.field_6002);
		// The landing X/Z was never changed, so the rider lands at the launch X/Z.
		assertEquals(3010.5, p.method_23317());
		assertEquals(10.5, p.method_23321());
		RocketShipV2 landed = assertInstanceOf(RocketShipV2.class, p.method_5854());
		assertSame(moon, landed.field_6002);
		assertTrue(landed.FuelRemaining > 0 && landed.FuelRemaining < 64, "fuel " + landed.FuelRemaining);
		assertEquals(0, landed.BOOSTER_COUNT);
		// The rocket on the Moon is a different entity; the one on Earth is gone.
		assertTrue(rocket.method_31481());
		// Entities are removed so later tests in the shared worlds do not meet them.
		landed.method_31472();
		p.method_31472();
	}

	// The liquid-fuelled rocket does not climb without fuel; a fuel can gives it fuel (the can comes back as a
	// bucket) and then it climbs.
	@Test
	void aLiquidRocketClimbsOnlyWithFuelFromTheCan() {
		class_3218 earth = TestHost.overworld();
		class_3222 p = player(earth, 3020.5, 65, 10.5);
		RocketShipV3 rocket = spawnFromBox(p, "rocket_ship_box_v3", new class_2338(3020, 64, 10), RocketShipV3.class);
		rocket.method_5688(p, HAND);
		for (int i = 0; i < 40; i++) {
			send(p, "rocketship_input_packet", 1, 1);
			earth.tick();
		}
		// 65.0 is the spawn height, one above the ground block at y 64, so the rocket has not
		// moved.
		assertEquals(65.0, rocket.method_23318());
		// The player leaves the seat before shift-using the fuel can on the rocket.
		p.method_5848();
		sneakUse(p, rocket, AgapeMod.FUEL_CAN, 1);
		assertEquals(100, rocket.FuelRemaining);
		assertSame(class_1802.field_8550, p.method_5998(HAND).method_7909());
		rocket.method_5688(p, HAND);
		for (int i = 0; i < 40; i++) {
			send(p, "rocketship_input_packet", 1, 1);
			earth.tick();
		}
		assertTrue(rocket.method_23318() > 70, "y " + rocket.method_23318());
		rocket.method_31472();
		p.method_31472();
	}

	// The menu packet opens the rocket's panel; its command packet changes the landing X and Z and steps the
	// destination through those the rocket knows (the Earth and the Moon at first).
	@Test
	void theRocketPanelChangesLandingAndDestination() {
		class_3218 earth = TestHost.overworld();
		class_3222 p = player(earth, 3030.5, 65, 10.5);
		RocketShipV2 rocket = spawnFromBox(p, "rocket_ship_box_v2", new class_2338(3030, 64, 10), RocketShipV2.class);
		int id = rocket.method_5628();
		class_3222 far = player(earth, 3060.5, 65, 10.5);
		// This player is 30 blocks away, so the packet does not open the panel.
		send(far, "rocket_entity_menu_packet", 0, 0, id);
		assertFalse(far.field_7512 instanceof RocketEntityScreen.RocketEntityScreenHandler);
		far.method_31472();
		assertTrue(send(p, "rocket_entity_menu_packet", 0, 0, id));
		assertInstanceOf(RocketEntityScreen.RocketEntityScreenHandler.class, p.field_7512);
		// an upgrade is taken from the hand, not from the cargo slot, which comes out whole
		rocket.method_5447(0, new class_1799(AgapeMod.IRON_PLATE, 5));
		sneakUse(p, rocket, AgapeMod.VEHICLE_UPGRADE_0, 1);
		assertTrue(rocket.HasUpgrade(RocketShip.UPGRADE_MEMORY));
		assertTrue(p.method_5998(HAND).method_7960());
		assertEquals(5, rocket.method_5441(0).method_7947());
		assertTrue(rocket.method_5442());

		send(p, "rocket_entity_command_packet", RocketEntityScreen.PACKET_CHANGE_X, id, 3333, 0, 0, 0);
		send(p, "rocket_entity_command_packet", RocketEntityScreen.PACKET_CHANGE_Z, id, -44, 3030, 64, 10);
		assertEquals(3333, rocket.LANDING_X);
		assertEquals(-44, rocket.LANDING_Z);
		// From the start, the next destination is the Moon (3); one more step wraps back to the
		// overworld (1).
		send(p, "rocket_entity_command_packet", RocketEntityScreen.PACKET_NEXT_DEST, id, 0, 3030, 64, 10);
		assertEquals(3, rocket.current_dest);
		assertEquals("agape:moon_surface", rocket.GUIDANCE_TARGET);
		send(p, "rocket_entity_command_packet", RocketEntityScreen.PACKET_NEXT_DEST, id, 0, 3030, 64, 10);
		assertEquals(1, rocket.current_dest);
		assertEquals("minecraft:overworld", rocket.GUIDANCE_TARGET);
		rocket.method_31472();
		p.method_31472();
	}

	// The station fuels a liquid rocket and a vehicle within reach from its tank, gives the rocket the
	// destination of the launch solution in its slot, and its screen's command packet sets the rocket's landing X/Z.
	@Test
	void theRocketStationFuelsAndGuidesTheRocketBesideIt() {
		class_3218 earth = TestHost.overworld();
		class_3222 p = player(earth, 3040.5, 65, 12.5);
		class_2338 pos = new class_2338(3040, 65, 10);
		earth.method_8501(pos, RocketStation.THIS_BLOCK.method_9564());
		RocketStation.ThisBlockEntity station = (RocketStation.ThisBlockEntity) earth.method_8321(pos);
		station.Insert(4, 400);
		station.method_5447(1, new class_1799(AgapeMod.LAUNCH_SOLUTION_MARS));
		// The rocket (x 3042) and the bike (x 3038) are each two blocks from the station at x
		// 3040.
		RocketShipV3 rocket = spawnFromBox(p, "rocket_ship_box_v3", new class_2338(3042, 64, 10), RocketShipV3.class);
		SpaceVehicle bike = spawnFromBox(p, "hoverbike_box", new class_2338(3038, 64, 10), SpaceVehicle.class);

		for (int i = 0; i < 20; i++) earth.tick();
		assertTrue(rocket.FuelRemaining > 0, "rocket fuel " + rocket.FuelRemaining);
		assertTrue(bike.GetRemainingFuel() > 0, "vehicle fuel " + bike.GetRemainingFuel());
		// The three amounts add up to the 400 put in, so fuel is only moved from the tank, never
		// created.
		assertEquals(400, station.GetAmount(4) + rocket.FuelRemaining + bike.GetRemainingFuel());
		assertEquals("agape:red_planet", rocket.GUIDANCE_TARGET);
		// Mars is destination 4; in the panel test the Moon is 3 and the overworld 1.
		assertEquals(4, rocket.current_dest);

		RocketStation.THIS_BLOCK.method_9534(earth.method_8320(pos), earth, pos, p, HAND, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
		RocketStationScreen.RocketStationScreenHandler screen = assertInstanceOf(RocketStationScreen.RocketStationScreenHandler.class, p.field_7512);
		// Property 1 holds the rocket's entity id; 8, 9 and 11 hold the three coordinates sent
		// with each command.
		int rocketId = screen.propertyDelegate.method_17390(1);
		assertEquals(rocket.method_5628(), rocketId);
		int[] at = {screen.propertyDelegate.method_17390(8), screen.propertyDelegate.method_17390(9), screen.propertyDelegate.method_17390(11)};
		send(p, "rocket_station_command_packet", RocketStation.ThisBlockEntity.PACKET_CHANGE_X, rocketId, 3500, at[0], at[1], at[2]);
		send(p, "rocket_station_command_packet", RocketStation.ThisBlockEntity.PACKET_CHANGE_Z, rocketId, 77, at[0], at[1], at[2]);
		assertEquals(3500, rocket.LANDING_X);
		assertEquals(77, rocket.LANDING_Z);
		rocket.method_31472();
		bike.method_31472();
		p.method_31472();
	}

	static class_3218 starship() {
		return TestHost.world("agape:starship_1");
	}

	static StarshipControl.ThisBlockEntity helm() {
		return (StarshipControl.ThisBlockEntity) starship().method_8321(StarshipDimension.control_pos);
	}

	static PortalBeamBlock.ThisBlockEntity beamer(class_3218 world, class_2338 pos, class_1799 control) {
		world.method_8501(pos, PortalBeamBlock.THIS_BLOCK.method_9564());
		PortalBeamBlock.ThisBlockEntity be = (PortalBeamBlock.ThisBlockEntity) world.method_8321(pos);
		be.method_5447(1, control);
		return be;
	}

	static boolean engaged(class_3218 world, class_2338 pos) {
		return world.method_8320(pos).method_11654(PortalBeamBlock.ENGAGED);
	}

	/** The activate button of the beamer's screen: ints 900, last state, x, y, z. */
	static void activate(class_3222 p, class_2338 pos) {
		send(p, "beamer_command_packet", 900, engaged((class_3218) p.field_6002, pos) ? 1 : 0, pos.method_10263(), pos.method_10264(), pos.method_10260());
	}

	static class_1799 starshipPackage(boolean withDisplay) {
		class_1799 pack = new class_1799(AgapeMod.PACKAGE_ITEM);
		PackageItem.AddToPackage(pack, new class_1799(AgapeMod.IRON_PLATE, 64));
		PackageItem.AddToPackage(pack, new class_1799(AgapeMod.GOLD_WIRE, 64));
		PackageItem.AddToPackage(pack, new class_1799(PortalBeamBlock.THIS_BLOCK_ITEM));
		if (withDisplay) PackageItem.AddToPackage(pack, new class_1799(AgapeMod.COMPONENT_DISPLAY));
		return pack;
	}

	static void removeStarship() {
		// Clearing the helm block turns the starship off, as the cargo test checks right after.
		starship().method_8501(StarshipDimension.control_pos, class_2246.field_10124.method_9564());
	}

	static void ensureStarship(class_3222 p) {
		// An existing starship is kept; one is made only if none is on.
		if (!StarshipDimension.CheckStarshipEnabled(p.field_13995)) StarshipDimension.EnableStarship(p.field_13995);
	}

	/** A starship power source beside the helm, holding the given space crystals. */
	static void powerSource(int crystals) {
		// The same spot, two blocks toward negative x from the helm, is read back in the helm
		// test.
		class_2338 pos = StarshipDimension.control_pos.method_10069(-2, 0, 0);
		starship().method_8501(pos, Storage.STARSHIP_POWERSOURCE.method_9564());
		((Storage.ThisBlockEntity) starship().method_8321(pos)).method_5447(0, new class_1799(SpaceCrystal.SPACE_CRYSTAL_ITEM, crystals));
	}

	/** The helm screen's Go button, with the planet picked: ints command, planet index, helm x, y, z. */
	static void flyTo(class_3222 p, String planet) {
		class_2338 h = StarshipDimension.control_pos;
		// The planet index is its place in planet_id_list, or -1 if it is not listed.
		send(p, "starship_control_command_packet", StarshipControl.ThisBlockEntity.PACKET_GOTO, PlanetConfigs.planet_id_list.indexOf(PlanetConfigs.DimKey(planet)), h.method_10263(), h.method_10264(), h.method_10260());
	}

	static String said(class_3222 p) {
		StringBuilder sb = new StringBuilder();
		// Messages are joined with '|' so a contains check cannot match across two of them.
		for (class_2561 m : p.messages) sb.append(m.getString()).append('|');
		return sb.toString();
	}

	// Loaded with its cargo (shift-use with 64 iron plates, 64 gold wire, a display, a beamer base) and
	// launched, the cargo rocket climbs and above y 400 assembles the starship, then is gone.
	@Test
	void theCargoRocketAssemblesTheStarship() {
		removeStarship();
		class_3218 earth = TestHost.overworld();
		class_3222 p = player(earth, 3050.5, 65, 12.5);
		// The metal block is under the player's feet at y 64.
		earth.method_8501(new class_2338(3050, 64, 12), AgapeMod.METAL_BLOCK.method_9564());
		RocketShipCargo cargo = spawnFromBox(p, "rocket_ship_box_cargo", new class_2338(3050, 64, 10), RocketShipCargo.class);
		sneakUse(p, cargo, AgapeMod.IRON_PLATE, 64);
		sneakUse(p, cargo, AgapeMod.GOLD_WIRE, 64);
		sneakUse(p, cargo, AgapeMod.COMPONENT_DISPLAY, 1);
		sneakUse(p, cargo, PortalBeamBlock.THIS_BLOCK_ITEM, 1);
		assertEquals("STARSHIP-CONSTRUCT", cargo.GUIDANCE_TARGET);
		cargo.method_5688(p, HAND);
		assertFalse(StarshipDimension.CheckStarshipEnabled(p.field_13995));
		// The loop stops when the cargo rocket is gone, or after 3000 ticks.
		for (int i = 0; i < 3000 && !cargo.method_31481(); i++) earth.tick();
		assertTrue(cargo.method_31481(), cargo + " " + said(p));
		assertTrue(StarshipDimension.CheckStarshipEnabled(p.field_13995));
		assertInstanceOf(StarshipControl.ThisBlockEntity.class, starship().method_8321(StarshipDimension.control_pos));
		assertTrue(said(p).contains("Starship has been assembled!"), said(p));
		p.method_31472();
	}

	// A beamer holding a complete package, activated, creates the starship and uses up the package.
	@Test
	void aBeamerWithTheStarshipPackageCreatesTheStarship() {
		removeStarship();
		class_3218 earth = TestHost.overworld();
		class_2338 pos = new class_2338(3060, 64, 10);
		class_3222 p = player(earth, 3062.5, 64, 10.5);
		PortalBeamBlock.ThisBlockEntity be = beamer(earth, pos, starshipPackage(true));
		// One tick lets the beamer read its slot and set ENGAGED.
		earth.tick();
		assertTrue(engaged(earth, pos));
		activate(p, pos);
		earth.tick();
		assertTrue(StarshipDimension.CheckStarshipEnabled(p.field_13995));
		assertTrue(be.method_5438(1).method_7960());
		assertTrue(said(p).contains("Starship created."), said(p));
		p.method_31472();
	}

	// The beamer engages by the control item in its slot 1 as the code reads it (beam fuel on a planet; a clock
	// at an hour the travel table lists; not with an incomplete package or nothing), and its screen's packet
	// activates it.
	@Test
	void theBeamerEngagesByItsControlItemAndItsScreenActivatesIt() {
		class_3218 earth = TestHost.overworld();
		class_2338 pos = new class_2338(3070, 64, 10);
		class_3222 p = player(earth, 3072.5, 64, 10.5);
		PortalBeamBlock.ThisBlockEntity be = beamer(earth, pos, new class_1799(AgapeMod.PORTAL_BEAM_FUEL));
		earth.tick();
		assertTrue(engaged(earth, pos));
		// Without the display the package is incomplete, so the beamer does not engage.
		be.method_5447(1, starshipPackage(false));
		earth.tick();
		assertFalse(engaged(earth, pos));
		earth.method_29199(6000);
		// The hour is read after the time is set, and it is the key the travel table is checked
		// by.
		int hour = DimensionTravelConfig.GetHour(earth);
		be.method_5447(1, new class_1799(class_1802.field_8557));
		earth.tick();
		assertFalse(engaged(earth, pos));
		// The hour is added for this check only and removed in finally, so the shared table is
		// left as found for other tests.
		DimensionTravelConfig.COMMAND_MAP.put(hour, "agape:moon_surface");
		try {
			earth.tick();
			assertTrue(engaged(earth, pos));
		} finally {
			DimensionTravelConfig.COMMAND_MAP.remove(hour);
		}
		be.method_5447(1, class_1799.field_8037);
		earth.tick();
		assertFalse(engaged(earth, pos));

		PortalBeamBlock.THIS_BLOCK.method_9534(earth.method_8320(pos), earth, pos, p, HAND, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
		assertInstanceOf(PortalBeamBlockScreen.PortalBeamBlockScreenHandler.class, p.field_7512);
		// 30 blocks from the beamer, this player's activate packet is not accepted.
		class_3222 far = player(earth, 3070.5, 64, 40.5);
		activate(far, pos);
		assertFalse(earth.method_8320(pos).method_11654(PortalBeamBlock.ACTIVATED));
		far.method_31472();
		activate(p, pos);
		assertTrue(earth.method_8320(pos).method_11654(PortalBeamBlock.ACTIVATED));
		earth.tick();
		// ACTIVATED is set by the packet and cleared again on the next tick.
		assertFalse(earth.method_8320(pos).method_11654(PortalBeamBlock.ACTIVATED));
		p.method_31472();
	}

	// Activated with beam fuel, a beamer on a planet moves the player standing on it to the starship (by its
	// helm); one in the starship moves the player to the planet the starship is closest to, at the fuel's coordinates.
	@Test
	void beamFuelMovesThePlayerBetweenTheStarshipAndTheClosestPlanet() throws InterruptedException {
		class_3218 earth = TestHost.overworld(), ship = starship();
		class_2338 pos = new class_2338(3080, 64, 10);
		class_3222 p = player(earth, 3080.5, 65, 10.5);
		ensureStarship(p);
		// Two are held: after one goes into the planet beamer, the other is left for the starship
		// beamer. Sneak-use first records (3080.5, 65, 10.5) on them, which is where the player
		// lands on the Moon.
		class_1799 fuel = hold(p, AgapeMod.PORTAL_BEAM_FUEL, 2);
		p.method_5660(true);
		fuel.method_7913(earth, p, HAND);
		p.method_5660(false);
		beamer(earth, pos, fuel.method_7971(1));
		earth.tick();
		activate(p, pos);
		earth.tick();
		assertSame(ship, p.field_6002);
		class_2338 helm = StarshipDimension.control_pos;
		// Arrival is half a block in on x, at the helm's height, and 2.5 blocks toward negative z
		// from it.
		assertEquals(new class_243(helm.method_10263() + 0.5, helm.method_10264(), helm.method_10260() - 2.5), p.method_19538());

		powerSource(1);
		flyTo(p, "agape:moon_surface");
		class_2338 up = p.method_24515().method_10074();
		beamer(ship, up, fuel);
		ship.tick();
		assertTrue(engaged(ship, up));
		activate(p, up);
		ship.tick();
		assertSame(TestHost.world("agape:moon_surface"), p.field_6002);
		assertEquals(new class_243(3080.5, 65, 10.5), p.method_19538());
		// a second later the safety move puts the player on the column's top block, at a world tick
		class_3218 moon = TestHost.world("agape:moon_surface");
		moon.method_8501(new class_2338(3080, 70, 10), AgapeMod.METAL_BLOCK.method_9564());
		// Before any Moon tick the player stays at y 65; the move happens only on a world tick, so
		// the loop below ticks until y changes, for at most 100 rounds of 50 ms.
		Thread.sleep(1500);
		assertEquals(65.0, p.method_23318());
		for (int i = 0; i < 100 && p.method_23318() == 65.0; i++) {
			Thread.sleep(50);
			moon.tick();
		}
		// 71 is one above the metal block put at y 70.
		assertEquals(71.0, p.method_23318());
		ship.method_8501(up, AgapeMod.METAL_BLOCK.method_9564());
		p.method_31472();
	}

	// The helm's command flies the starship to a planet for one fuel per unit of distance, taking a space
	// crystal from the power source beside it; with no crystal it stays and says so.
	@Test
	void theHelmFliesTheStarshipToAPlanetOnCrystalFuel() {
		removeStarship();
		class_3222 p = player(starship(), 2.5, 70, 2.5);
		ensureStarship(p);
		int x = helm().LOCATION_X, z = helm().LOCATION_Z;
		// With an empty power source the flight is refused and the location stays.
		powerSource(0);
		flyTo(p, "agape:moon_surface");
		assertEquals(x, helm().LOCATION_X);
		assertEquals(z, helm().LOCATION_Z);
		assertTrue(said(p).contains("Not enough starship fuel"), said(p));
		powerSource(2);
		flyTo(p, "agape:moon_surface");
		PlanetConfigs.PlanetDef moon = PlanetConfigs.planet_id_map.get(PlanetConfigs.DimKey("agape:moon_surface"));
		assertSame(moon, StarshipDimension.GetClosestPlanet(starship()));
		assertEquals(new class_243(helm().LOCATION_X, 0, helm().LOCATION_Z), moon.location());
		// 131 is taken from 1000 for 130.2 blocks, so part of a unit costs a whole unit.
		assertEquals(1000 - 131, helm().fuel); // (0, 89) to (95, 0): 130.2
		// Of the two crystals, one was taken for the flight.
		assertEquals(1, ((Storage.ThisBlockEntity) starship().method_8321(StarshipDimension.control_pos.method_10069(-2, 0, 0))).method_5438(0).method_7947());
		// Venus is offered once, by its surface; the clouds are reached through it
		assertTrue(StarshipControl.ThisBlockEntity.IsDestination(PlanetConfigs.planet_id_map.get(PlanetConfigs.DimKey("agape:venus_surface")), "Sol"));
		assertFalse(StarshipControl.ThisBlockEntity.IsDestination(PlanetConfigs.planet_id_map.get(PlanetConfigs.DimKey("agape:venus_clouds")), "Sol"));
		p.method_31472();
	}

	// With the Venus platform item, a beamer in the starship near Venus builds the platform in the Venus clouds
	// and uses up the item.
	@Test
	void aBeamerInTheStarshipNearVenusBuildsThePlatformInTheClouds() {
		class_3218 ship = starship(), clouds = TestHost.world("agape:venus_clouds");
		class_2338 pos = new class_2338(3, 70, 3);
		class_3222 p = player(ship, 3.5, 70, 1.5);
		ensureStarship(p);
		powerSource(1);
		flyTo(p, "agape:venus_surface");
		PortalBeamBlock.ThisBlockEntity be = beamer(ship, pos, new class_1799(AgapeMod.VENUS_PLATFORM));
		ship.tick();
		assertTrue(engaged(ship, pos));
		// The spot is air first, so the blocks checked below were placed by the beamer.
		assertTrue(clouds.method_22347(new class_2338(0, 71, 0)));
		activate(p, pos);
		ship.tick();
		// The platform stands at (0, 70, 0) in the clouds, apart from where the beamer is in the
		// starship.
		assertSame(AgapeMod.FLOATER, clouds.method_8320(new class_2338(0, 70, 0)).method_26204());
		assertSame(AgapeMod.DECO_GLOW, clouds.method_8320(new class_2338(0, 71, 0)).method_26204());
		assertSame(AgapeMod.METAL_BLOCK, clouds.method_8320(new class_2338(3, 71, 1)).method_26204());
		assertTrue(be.method_5438(1).method_7960());
		p.method_31472();
	}

	// Sneak-use stores the player's position on the beam fuel and names the stack after it; plain use stores
	// nothing.
	@Test
	void sneakUseStoresTheTargetOnBeamFuel() {
		class_3218 earth = TestHost.overworld();
		class_3222 p = player(earth, 3090.25, 70, -5.75);
		class_1799 fuel = hold(p, AgapeMod.PORTAL_BEAM_FUEL, 1);
		fuel.method_7913(earth, p, HAND);
		// Plain use leaves the stack without a tag.
		assertFalse(fuel.method_7985());
		p.method_5660(true);
		fuel.method_7913(earth, p, HAND);
		assertEquals(3090.25, fuel.method_7969().method_10574("x"));
		assertEquals(70.0, fuel.method_7969().method_10574("y"));
		assertEquals(-5.75, fuel.method_7969().method_10574("z"));
		// The name shows whole numbers cut toward zero: -5.75 becomes -5, not -6, and 3090.25
		// becomes 3090.
		assertTrue(fuel.method_7964().getString().endsWith(": 3090,70,-5"), fuel.method_7964().getString());
		p.method_31472();
	}

	// Sneak-use stores the dimension and position on the personal beamer; use takes the player back there from
	// another world and uses the beamer up. Unset, it only says so.
	@Test
	void thePersonalBeamerTakesThePlayerBackToTheStoredPlace() {
		class_3218 moon = TestHost.world("agape:moon_surface"), earth = TestHost.overworld();
		class_3222 p = player(earth, 3100.5, 70, 20.5);
		class_1799 beamer = hold(p, AgapeMod.PERSONAL_BEAMER, 1);
		beamer.method_7913(earth, p, HAND);
		assertTrue(said(p).contains("Location not set."), said(p));
		// An unset beamer is not used up.
		assertEquals(1, beamer.method_7947());
		p.method_14251(moon, 3100.5, 80, 20.5, 0, 0);
		p.method_5660(true);
		beamer.method_7913(moon, p, HAND);
		p.method_5660(false);
		assertEquals("agape:moon_surface", beamer.method_7969().method_10558("dim"));
		p.method_14251(earth, 3110.5, 70, 0.5, 0, 0);
		beamer.method_7913(earth, p, HAND);
		assertSame(moon, p.field_6002);
		// The arrival is the stored point exactly: (3100.5, 80, 20.5).
		assertEquals(new class_243(3100.5, 80, 20.5), p.method_19538());
		assertTrue(beamer.method_7960());
		// a world the planet table lacks is stored and reached the same way
		class_3218 ocean = TestHost.world("agape:europa_ocean");
		beamer = hold(p, AgapeMod.PERSONAL_BEAMER, 1);
		p.method_14251(ocean, 3100.5, 60, 20.5, 0, 0);
		p.method_5660(true);
		beamer.method_7913(ocean, p, HAND);
		p.method_5660(false);
		p.method_14251(earth, 3110.5, 70, 0.5, 0, 0);
		beamer.method_7913(earth, p, HAND);
		assertSame(ocean, p.field_6002);
		p.method_31472();
	}

	static void placeDuct(class_3222 p, class_2338 against, class_2350 side) {
		hold(p, TransportDuct.THIS_BLOCK.method_8389(), 1).method_7981(new class_1838(p, HAND, new class_3965(class_243.method_24953(against), side, against, false)));
	}

	static int seg(class_3218 world, class_2338 pos) {
		return world.method_8320(pos).method_11654(TransportDuct.SEGMENT);
	}

	// Ducts placed by their item take their shape from their neighbours (and reshape them); using an endcap
	// moves the player past the other end of the run.
	@Test
	void placedDuctsShapeThemselvesAndAnEndcapSendsThePlayerToTheOtherEnd() {
		class_3218 earth = TestHost.overworld();
		class_3222 p = player(earth, 3118.5, 65, 10.5);
		class_2338 a = new class_2338(3120, 64, 10), b = a.method_10078(), c = b.method_10078(), d = c.method_10084();
		earth.method_8501(a.method_10074(), AgapeMod.METAL_BLOCK.method_9564());
		placeDuct(p, a.method_10074(), class_2350.field_11036);
		// A lone duct on the metal block is segment 3; two side by side are both 4.
		assertEquals(3, seg(earth, a));
		placeDuct(p, a, class_2350.field_11034);
		assertEquals(4, seg(earth, a));
		assertEquals(4, seg(earth, b));
		placeDuct(p, b, class_2350.field_11034);
		placeDuct(p, c, class_2350.field_11036);
		// With d stacked on c, the run bends: b turns 1, c 3, and d, now the end, 4.
		assertEquals(1, seg(earth, b));
		assertEquals(3, seg(earth, c));
		assertEquals(4, seg(earth, d));

		TransportDuct.THIS_BLOCK.method_9534(earth.method_8320(a), earth, a, p, HAND, new class_3965(class_243.method_24953(a), class_2350.field_11036, a, false));
		// x 3123.5 is one block east of d, at d's height, past the far end of the run.
		assertEquals(new class_243(3123.5, 65, 10.5), p.method_19538());
		earth.method_8651(d, false, p);
		// With d gone, c is an end again (4).
		assertEquals(4, seg(earth, c));
		TransportDuct.THIS_BLOCK.method_9534(earth.method_8320(c), earth, c, p, HAND, new class_3965(class_243.method_24953(c), class_2350.field_11036, c, false));
		// Back past the other end: one block west of a, at a's height.
		assertEquals(new class_243(3119.5, 64, 10.5), p.method_19538());
		p.method_31472();
	}

	// A duct on a core column that reaches bedrock takes the player down to the planet's subsurface world and
	// builds the way back there; the duct under that column takes the player back up.
	@Test
	void aCoreColumnMovesThePlayerToTheSubsurfaceAndBack() {
		class_3218 surface = TestHost.world("agape:europa_surface"), ocean = TestHost.world("agape:europa_ocean");
		class_2338 duct = new class_2338(3130, 30, 10);
		class_3222 p = player(surface, 3130.5, 31, 10.5);
		surface.method_8501(duct, TransportDuct.THIS_BLOCK.method_9564());
		// The column fills y 16 to 29, between the duct at y 30 and the bedrock at y 15.
		for (int y = 16; y < 30; y++) surface.method_8501(new class_2338(3130, y, 10), AgapeMod.TRANSPORT_CORE_COLUMN.method_9564());
		surface.method_8501(new class_2338(3130, 15, 10), class_2246.field_9987.method_9564());
		TransportDuct.THIS_BLOCK.method_9534(surface.method_8320(duct), surface, duct, p, HAND, new class_3965(class_243.method_24953(duct), class_2350.field_11036, duct, false));
		assertSame(ocean, p.field_6002);
		// The player arrives at y 115; the return duct is built at y 117 and its column reaches y
		// 126.
		assertEquals(new class_243(3130.5, 115, 10.5), p.method_19538());
		class_2338 below = new class_2338(3130, 117, 10);
		assertSame(TransportDuct.THIS_BLOCK, ocean.method_8320(below).method_26204());
		assertSame(AgapeMod.TRANSPORT_CORE_COLUMN, ocean.method_8320(below.method_10069(0, 9, 0)).method_26204());

		// Bedrock right above the column's top at y 126, which the way back needs.
		ocean.method_8501(new class_2338(3130, 127, 10), class_2246.field_9987.method_9564());
		TransportDuct.THIS_BLOCK.method_9534(ocean.method_8320(below), ocean, below, p, HAND, new class_3965(class_243.method_24953(below), class_2350.field_11036, below, false));
		assertSame(surface, p.field_6002);
		// Back up, the player is one block above the surface duct.
		assertEquals(new class_243(3130.5, 31, 10.5), p.method_19538());
		p.method_31472();
	}

	// The builder item builds the Venus platform five blocks below the player's feet where nothing is within
	// ten blocks, and is used up; with a block near, it refuses and builds nothing.
	@Test
	void theBuilderItemBuildsThePlatformBelowThePlayerOnlyWhereThereIsRoom() {
		class_3218 earth = TestHost.overworld();
		class_3222 p = player(earth, 3140.5, 200, 10.5);
		class_1799 builder = hold(p, AgapeMod.VENUS_PLATFORM, 1);
		builder.method_7913(earth, p, HAND);
		// Five below feet at y 200: the floater at y 195, the glow block on it at 196.
		assertSame(AgapeMod.FLOATER, earth.method_8320(new class_2338(3140, 195, 10)).method_26204());
		assertSame(AgapeMod.DECO_GLOW, earth.method_8320(new class_2338(3140, 196, 10)).method_26204());
		assertTrue(builder.method_7960());

		class_3222 q = player(earth, 3170.5, 200, 10.5);
		// This block is five blocks east at the platform's height, within the ten-block check.
		earth.method_8501(new class_2338(3175, 195, 10), AgapeMod.METAL_BLOCK.method_9564());
		builder = hold(q, AgapeMod.VENUS_PLATFORM, 1);
		builder.method_7913(earth, q, HAND);
		assertTrue(said(q).contains("No room to build."), said(q));
		assertEquals(1, builder.method_7947());
		assertTrue(earth.method_22347(new class_2338(3170, 196, 10)));
		p.method_31472();
		q.method_31472();
	}
}
