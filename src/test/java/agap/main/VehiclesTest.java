/*
 * Drives the mod's ridden vehicles inside a running game host. Each vehicle is spawned from its
 * box item, fuelled with a fuel can and ridden by a player, then sent the same input and menu
 * packets a client sends while the world is ticked; its position, fuel and the blocks around it
 * are then checked. The helpers are called in a fixed order: player, spawn, fuel where needed,
 * ride, then drive, which delivers one packet per tick. Every entity a test creates goes into a
 * shared list that is discarded after each test, so a later vehicleNear search finds exactly one
 * vehicle. Tests place their vehicles at separate x coordinates between 4000 and 4520.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static agap.main.TestHost.floor;

import java.util.ArrayList;
import java.util.List;

import agap.main.Vehicles.CloudShuttle;
import agap.main.Vehicles.SpaceVehicle;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class VehiclesTest {
	/**
	 * Bits of the key mask sent in the input packet. They combine with |, so FORWARD | JUMP sends
	 * 3 and LEFT | JUMP sends 9. With the yaw of 0 that player() sets, forward shows up as +z and
	 * left as +x in the assertions.
	 */
	static final int JUMP = 1, FORWARD = 2, LEFT = 8;
	/**
	 * Filled by player(), spawn() and the tests that collect drops or replacement shuttles;
	 * discard() removes every entry after each test. Without it, vehicles left at these
	 * coordinates would make vehicleNear find more than one.
	 */
	final List<class_1297> spawned = new ArrayList<>();

	/**
	 * Runs each kind in its own world at x 4000, 4020 and 4040. With an empty tank, FORWARD | JUMP
	 * must leave the vehicle exactly where it was. After fuelling, ten ticks of FORWARD must move
	 * it more than 0.3 along +z with no x drift.
	 */
	@Test
	void eachVehicleSpawnsFromItsBoxIsRiddenAndMovesByItsKeysOnlyWithFuel() {
		class_3218 world = TestHost.overworld();
		class_3218 clouds = TestHost.world("agape:venus_clouds");
		String[][] kinds = {{"hoverbike", "minecraft:overworld"}, {"mmu", "minecraft:overworld"}, {"cloud_shuttle", "agape:venus_clouds"}};
		for (int k = 0; k < kinds.length; k++) {
			class_3218 w = TestHost.world(kinds[k][1]);
			class_2338 ground = floor(w, 4000 + 20 * k, 100, 0, 3);
			class_3222 player = player(w, ground.method_10084());
			SpaceVehicle v = spawn(w, player, kinds[k][0], ground);
			ride(v, player);
			class_243 start = v.method_19538();
			drive(w, player, kinds[k][0], FORWARD | JUMP, 10);
			assertEquals(start, v.method_19538(), kinds[k][0] + " moves without fuel");
			// The rider dismounts before fuel() interacts with the vehicle, and ride() seats it
			// again afterwards.
			player.method_5848();
			fuel(v, player);
			ride(v, player);
			drive(w, player, kinds[k][0], FORWARD, 10);
			class_243 moved = v.method_19538();
			assertTrue(moved.field_1350 > start.field_1350 + 0.3, kinds[k][0] + " forward " + moved);
			assertEquals(start.field_1352, moved.field_1352, 1e-6, kinds[k][0]);
		}
		// The loop leaves each vehicle with its rider and fuel, so the mmu (k = 1) is found again
		// near its spawn spot: ground at x 4020, y 100, with the vehicle one block up at y 101.
		// The radius of 3 allows for the forward move.
		SpaceVehicle mmu = vehicleNear(world, new class_2338(4020, 101, 0), 3);
		double y = mmu.method_23318();
		// The rider is read back from the vehicle, and ten ticks of JUMP alone must raise the mmu.
		drive(world, (class_3222) mmu.method_5642(), "mmu", JUMP, 10);
		assertTrue(mmu.method_23318() > y, "mmu jump");
		SpaceVehicle shuttle = vehicleNear(clouds, new class_2338(4040, 101, 0), 3);
		class_243 s = shuttle.method_19538();
		// In the clouds, LEFT | JUMP must carry the shuttle more than 0.2 along +x and more than
		// 0.5 up. After that, 40 ticks with a key mask of 0 must leave it with downward velocity.
		drive(clouds, (class_3222) shuttle.method_5642(), "cloud_shuttle", LEFT | JUMP, 10);
		assertTrue(shuttle.method_23317() > s.field_1352 + 0.2 && shuttle.method_23318() > s.field_1351 + 0.5, "shuttle left and up " + shuttle.method_19538());
		drive(clouds, (class_3222) shuttle.method_5642(), "cloud_shuttle", 0, 40);
		assertTrue(shuttle.method_18798().field_1351 < 0, "shuttle sinks without jump " + shuttle.method_18798());
	}

	/**
	 * Ticks each ridden vehicle until its tank reads 0, then holds JUMP for 300 ticks. Each must
	 * end below 101.5, within half a block of its spawn height of 101.
	 */
	@Test
	void aVehicleThatRunsDryInTheAirFallsToTheGround() {
		class_3218 w = TestHost.overworld();
		String[] kinds = {"hoverbike", "mmu"};
		for (int k = 0; k < kinds.length; k++) {
			class_2338 ground = floor(w, 4500 + 20 * k, 100, 0, 1);
			class_3222 player = player(w, ground.method_10084());
			SpaceVehicle v = spawn(w, player, kinds[k], ground);
			fuel(v, player);
			ride(v, player);
			while (v.GetRemainingFuel() > 0) w.tick();
			drive(w, player, kinds[k], JUMP, 300);
			assertTrue(v.method_23318() < 101.5, kinds[k] + " " + v.method_19538());
		}
	}

	/**
	 * Spawns four fuelled, ridden vehicles at x 4100 to 4160 and ticks them together.
	 * cloud_shuttle and submarine share the hoverbike rate. For kind k only ticks rates[k] and
	 * rates[k] + 1 are checked: a rate of 40 would expect 99 at tick 40 and 98 at tick 41. A rate
	 * above 200 is never reached within the 201 ticks.
	 */
	@Test
	void aFuelCanFillsItAndRidingBurnsAUnitPerConfiguredTicks() {
		class_3218 w = TestHost.overworld();
		String[] kinds = {"hoverbike", "mmu", "cloud_shuttle", "submarine"};
		int[] rates = {TechConfig.hoverbike_fuel_per_liquid, TechConfig.miningunit_fuel_per_liquid, TechConfig.hoverbike_fuel_per_liquid, TechConfig.hoverbike_fuel_per_liquid};
		SpaceVehicle[] v = new SpaceVehicle[kinds.length];
		for (int k = 0; k < kinds.length; k++) {
			class_2338 ground = floor(w, 4100 + 20 * k, 100, 0, 1);
			class_3222 player = player(w, ground.method_10084());
			v[k] = spawn(w, player, kinds[k], ground);
			fuel(v[k], player);
			ride(v[k], player);
		}
		for (int t = 1; t <= 201; t++) {
			w.tick();
			for (int k = 0; k < kinds.length; k++)
				if (t == rates[k] || t == rates[k] + 1) assertEquals(t == rates[k] ? 99 : 98, v[k].GetRemainingFuel(), kinds[k] + " at tick " + t);
		}
	}

	/**
	 * Sends the menu packet (two zero ints, then the vehicle's entity id) and expects the panel
	 * handler to open. Its property slots must read fuel 100 at index 1, 500 at index 6 and 0 at
	 * index 2, the value that later becomes 1 << 5.
	 */
	@Test
	void theMenuPacketOpensThePanelShowingFuelAndUpgradesAndTheEfficiencyUpgradeStretchesAUnit() {
		class_3218 w = TestHost.overworld();
		class_2338 ground = floor(w, 4200, 100, 0, 1);
		class_3222 player = player(w, ground.method_10084());
		SpaceVehicle v = spawn(w, player, "mmu", ground);
		fuel(v, player);
		ride(v, player);
		class_2540 buf = new class_2540(Unpooled.buffer());
		buf.writeInt(0);
		buf.writeInt(0);
		buf.writeInt(v.method_5628());
		assertTrue(ServerPlayNetworking.deliver(TestHost.start().server, player, SpaceVehicle.vehicle_menu_packet, buf));
		VehicleEntityScreen.VehicleEntityScreenHandler panel = assertInstanceOf(VehicleEntityScreen.VehicleEntityScreenHandler.class, player.field_7512);
		assertEquals(100, panel.propertyDelegate.method_17390(1));
		assertEquals(500, panel.propertyDelegate.method_17390(6));
		assertEquals(0, panel.propertyDelegate.method_17390(2));
		// The upgrade item goes into main inventory index 9 before method_7601 is called on panel
		// slot 1. One tick later, property 2 must read 1 << 5 = 32 and panel slot 0 must be empty.
		player.method_31548().field_7547.set(9, new class_1799(AgapeMod.VEHICLE_UPGRADE_5));
		panel.method_7601(player, 1);
		w.tick();
		assertEquals(1 << 5, panel.propertyDelegate.method_17390(2));
		assertTrue(panel.method_7611(0).method_7677().method_7960());
		// After the upgrade, fuel reads 98 after one rate of ticks and still 98 after a second. It
		// reaches 97 only once the third loop adds rate * 1.5 - rate more ticks. The int cast
		// truncates, so a rate of 25 gives 37 - 25 = 12 extra ticks.
		int rate = TechConfig.miningunit_fuel_per_liquid;
		for (int t = 0; t < rate; t++) w.tick();
		assertEquals(98, panel.propertyDelegate.method_17390(1));
		for (int t = 0; t < rate; t++) w.tick();
		assertEquals(98, panel.propertyDelegate.method_17390(1));
		for (int t = rate; t < (int) (rate * 1.5f); t++) w.tick();
		assertEquals(97, panel.propertyDelegate.method_17390(1));
	}

	/**
	 * Builds a 3 x 3 wall of moon soil in the z = 1 plane at x 4299 to 4301, y 101 to 103,
	 * directly ahead of the mmu at (4300, 101, 0). The bottom centre becomes bedrock and one block
	 * becomes the StarshipControl block. Three FORWARD ticks must clear the other seven blocks and
	 * leave seven moon soil item entities around the wall.
	 */
	@Test
	void theMiningUnitBreaksTheFaceAheadAndKeepsTheDropsButNotUnbreakableBlocks() {
		class_3218 w = TestHost.overworld();
		class_2338 ground = floor(w, 4300, 100, 0, 2);
		class_3222 player = player(w, ground.method_10084());
		SpaceVehicle v = spawn(w, player, "mmu", ground);
		fuel(v, player);
		ride(v, player);
		class_2338 bedrock = new class_2338(4300, 101, 1);
		for (int x = -1; x <= 1; x++)
			for (int y = 101; y <= 103; y++) w.method_8501(new class_2338(4300 + x, y, 1), AgapeMod.MOON_SOIL.method_9564());
		w.method_8501(bedrock, class_2246.field_9987.method_9564());
		class_2338 helm = new class_2338(4301, 102, 1);
		w.method_8501(helm, StarshipControl.THIS_BLOCK.method_9564());
		drive(w, player, "mmu", FORWARD, 3);
		for (int x = -1; x <= 1; x++)
			for (int y = 101; y <= 103; y++) {
				class_2338 p = new class_2338(4300 + x, y, 1);
				assertSame(p.equals(bedrock) ? class_2246.field_9987 : p.equals(helm) ? StarshipControl.THIS_BLOCK : class_2246.field_10124, w.method_8320(p).method_26204(), p.toString());
			}
		// The item entities are added to spawned so discard() removes them too.
		List<class_1542> drops = w.method_8390(class_1542.class, new class_238(4298, 99, -1, 4303, 106, 4), e -> true);
		spawned.addAll(drops);
		assertEquals(7, drops.size());
		for (class_1542 d : drops) assertSame(AgapeMod.MOON_SOIL.method_8389(), d.method_6983().method_7909());
	}

	/**
	 * Stands the shuttle on a single block at y -20 in the clouds, removes that block from under
	 * it, and ticks up to 200 times until the rider changes world. Block coordinates scale tenfold
	 * and land on block centres: x 4103 becomes 41030.5 on the surface and z 7 becomes 70.5. On
	 * the way back, 41030 becomes 4103.5. Each crossing removes the old shuttle and seats the
	 * rider on a new one with one fuel unit less: 100, then 99, then 98.
	 */
	@Test
	void theCloudShuttleTakesItsRiderFromTheVenusCloudsToTheSurfaceAndBackScalingXAndZ() {
		class_3218 clouds = TestHost.world("agape:venus_clouds"), surface = TestHost.world("agape:venus_surface");
		class_2338 ground = floor(clouds, 4103, -20, 7, 0);
		class_3222 player = player(clouds, ground.method_10084());
		SpaceVehicle v = spawn(clouds, player, "cloud_shuttle", ground);
		fuel(v, player);
		ride(v, player);
		clouds.method_8501(ground, class_2246.field_10124.method_9564());
		for (int t = 0; t < 200 && player.field_6002 == clouds; t++) clouds.tick();
		assertSame(surface, player.field_6002);
		assertEquals(41030.5, player.method_23317());
		assertEquals(70.5, player.method_23321());
		CloudShuttle down = assertInstanceOf(CloudShuttle.class, player.method_5854());
		spawned.add(down);
		assertTrue(v.method_31481());
		assertEquals(99, down.GetRemainingFuel());
		// Each iteration sends one JUMP packet and one tick, and stops as soon as the rider is
		// back in the clouds.
		for (int t = 0; t < 200 && player.field_6002 == surface; t++) drive(surface, player, "cloud_shuttle", JUMP, 1);
		assertSame(clouds, player.field_6002);
		assertEquals(4103.5, player.method_23317());
		assertEquals(7.5, player.method_23321());
		CloudShuttle up = assertInstanceOf(CloudShuttle.class, player.method_5854());
		spawned.add(up);
		assertTrue(down.method_31481());
		assertEquals(98, up.GetRemainingFuel());
	}

	/**
	 * Floods x 4398 to 4412, y 101 to 106, z -2 to 2 around the first spot; the second spot is a
	 * dry floor at x 4430. Both riders look at yaw -90 and pitch -30, toward +x and upward, and
	 * start with air 100. Six FORWARD ticks must move the wet submarine along +x and up with no z,
	 * raising the rider's air to 130. The dry submarine must not move horizontally.
	 */
	@Test
	void theSubmarineMovesAlongTheRidersLookInWaterAndKeepsItsAirUpButNotOnLand() {
		class_3218 w = TestHost.overworld();
		class_2338 ground = floor(w, 4400, 100, 0, 2);
		for (int x = 4398; x <= 4412; x++)
			for (int y = 101; y <= 106; y++)
				for (int z = -2; z <= 2; z++) w.method_8501(new class_2338(x, y, z), class_2246.field_10382.method_9564());
		class_2338 dry = floor(w, 4430, 100, 0, 1);
		class_243[] moved = new class_243[2];
		int[] air = new int[2];
		class_3222[] players = new class_3222[2];
		for (int k = 0; k < 2; k++) {
			class_2338 at = k == 0 ? ground : dry;
			players[k] = player(w, at.method_10084());
			SpaceVehicle v = spawn(w, players[k], "submarine", at);
			fuel(v, players[k]);
			ride(v, players[k]);
			players[k].method_36456(-90);
			players[k].method_36457(-30);
			players[k].method_5855(100);
			class_243 start = v.method_19538();
			drive(w, players[k], "submarine", FORWARD, 6);
			moved[k] = v.method_19538().method_1020(start);
			air[k] = players[k].method_5669();
		}
		assertTrue(moved[0].field_1352 > 0.5 && moved[0].field_1351 > 0.2 && Math.abs(moved[0].field_1350) < 1e-6, moved[0].toString());
		assertEquals(130, air[0]);
		assertEquals(0, moved[1].field_1352, 1e-9);
		assertEquals(0, moved[1].field_1350, 1e-9);
	}

	/**
	 * Called with the block above the ground, it places a player named driver at that height,
	 * centred on x and 1.5 blocks toward -z, with yaw and pitch 0. The player is recorded in
	 * spawned.
	 */
	class_3222 player(class_3218 w, class_2338 pos) {
		class_3222 p = new class_3222(TestHost.start().server, w, "driver");
		p.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() - 1.5, 0, 0);
		w.method_8649(p);
		spawned.add(p);
		return p;
	}

	/** Uses the vehicle's box item on the top of the ground block, as the player would. */
	SpaceVehicle spawn(class_3218 w, class_3222 player, String kind, class_2338 ground) {
		// The box item is looked up as agape_space:<kind>_box and held in the main hand. Its use
		// hits the top face at the ground block's centre, and the stack must be used up. The new
		// vehicle must then be the only one in the block above the ground, since a radius of 0
		// searches just that block.
		player.method_6122(class_1268.field_5808, new class_1799(class_2378.field_11142.method_10223(new class_2960("agape_space", kind + "_box"))));
		player.method_6047().method_7909().method_7884(new class_1838(player, class_1268.field_5808,
			new class_3965(class_243.method_24953(ground), class_2350.field_11036, ground, false)));
		assertTrue(player.method_6047().method_7960(), "box used up");
		SpaceVehicle v = vehicleNear(w, ground.method_10084(), 0);
		spawned.add(v);
		return v;
	}

	/**
	 * The search box runs from pos - r to pos + r + 1 on each axis, covering the blocks pos ± r
	 * fully, so r = 3 spans 7 blocks. It fails, listing what it found, unless exactly one vehicle
	 * is inside.
	 */
	static SpaceVehicle vehicleNear(class_3218 w, class_2338 pos, int r) {
		List<SpaceVehicle> list = w.method_8390(SpaceVehicle.class, new class_238(pos.method_10069(-r, -r, -r), pos.method_10069(r + 1, r + 1, r + 1)), e -> true);
		assertEquals(1, list.size(), list.toString());
		return list.get(0);
	}

	/**
	 * With the main hand emptied, the interaction must seat the player on v.
	 */
	static void ride(SpaceVehicle v, class_3222 player) {
		player.method_6122(class_1268.field_5808, class_1799.field_8037);
		v.method_5688(player, class_1268.field_5808);
		assertSame(v, player.method_5854());
	}

	/**
	 * The fuel-can interaction must fill the tank to 100 and leave the player holding the item
	 * checked last in place of the can.
	 */
	static void fuel(SpaceVehicle v, class_3222 player) {
		player.method_6122(class_1268.field_5808, new class_1799(AgapeMod.FUEL_CAN));
		v.method_5688(player, class_1268.field_5808);
		assertEquals(100, v.GetRemainingFuel());
		assertSame(class_1802.field_8550, player.method_6047().method_7909());
	}

	/** Sends the input packet each tick, as the client does while its keys are held. */
	static void drive(class_3218 w, class_3222 player, String kind, int keys, int ticks) {
		// Each tick gets a fresh buffer holding 1 and the key mask, delivered on
		// agape_space:<kind>_input_packet, which must be accepted before the world advances one
		// tick. A mask of 0 sends no keys pressed.
		for (int i = 0; i < ticks; i++) {
			class_2540 buf = new class_2540(Unpooled.buffer());
			buf.writeInt(1);
			buf.writeInt(keys);
			assertTrue(ServerPlayNetworking.deliver(TestHost.start().server, player, new class_2960("agape_space", kind + "_input_packet"), buf));
			w.tick();
		}
	}

	/**
	 * Runs after each test and discards every entity recorded in spawned, riders included.
	 */
	@AfterEach
	void discard() {
		for (class_1297 e : spawned) e.method_31472();
	}
}
