/*
 * JUnit tests for the mod's items, run in the test overworld with a server player from the player
 * helper, each test at its own x column (5000, 5010 and on) so blocks and entities of different
 * tests stay apart. Items are used through the calls the game makes, via use and useOn, and
 * results are read back from stack data, tooltips, worn equipment, the world's played sounds and
 * nearby entities. A test that spawns entities or sets blocks removes or resets them at its end.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static agap.main.TestHost.item;

import java.util.ArrayList;
import java.util.List;

import agap.main.Items.PackageItem;
import agap.main.Items.ResearchDataItem;
import agap.main.Items.SalvagedItems;
import agap.main.Weapons.LaserBeam;
import agap.main.mobs.SentryOwned;
import agap.main.mobs.SpacePirate;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1430;
import net.minecraft.class_1472;
import net.minecraft.class_1738;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

class ItemsTest {
	/**
	 * Makes a new server player named "items" standing at the centre of block x, y 64, z 0; the
	 * caller discards it when done.
	 */
	private static class_3222 player(class_3218 world, int x) {
		class_3222 player = new class_3222(TestHost.start().server, world, "items");
		player.method_5808(x + 0.5, 64, 0.5, 0, 0);
		world.method_8649(player);
		return player;
	}

	/** Uses the stack in the main hand, putting the result back in the hand as the game does. */
	private static class_1799 use(class_3218 world, class_3222 player) {
		// The stack the use returns replaces the hand, so when an item turns into another, such as
		// a cryo tube becoming a filled one, the next use sees the new stack.
		class_1799 result = player.method_6047().method_7913(world, player, class_1268.field_5808).method_5466();
		player.method_6122(class_1268.field_5808, result);
		return result;
	}

	private static class_1799 useOn(class_3222 player, class_2338 pos) {
		// Uses the held stack on pos's top face and returns what is then in the main hand, which
		// is empty when the use consumed it all.
		player.method_6047().method_7981(new class_1838(player, class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false)));
		return player.method_6047();
	}

	private static List<String> tooltip(class_1799 stack) {
		List<class_2561> lines = new ArrayList<>();
		stack.method_7909().method_7851(stack, TestHost.overworld(), lines, class_1836.class_1837.field_8934);
		return lines.stream().map(class_2561::getString).toList();
	}

	@Test
	void theOxygenTankFillsTheWornHelmetUpToItsMaximumAndShowsItsLevel() {
		class_3218 world = TestHost.overworld();
		class_3222 player = player(world, 5000);
		class_1799 helmet = new class_1799(item("enviro_helmet"));
		helmet.method_7911("oxygen").method_10569("level", 850);
		player.method_5673(class_1304.field_6169, helmet);
		class_1799 tank = new class_1799(AgapeMod.OXYGEN_TANK);
		tank.method_7911("oxygen").method_10569("level", 400);
		player.method_6122(class_1268.field_5808, tank);
		// Helmet at 850 and tank at 400: the helmet can take only 150 before it reaches 1000, so
		// after both uses the tank is expected at 400 - 150 = 250, the second use moving nothing.
		use(world, player);
		use(world, player);
		assertEquals(1000, helmet.method_7911("oxygen").method_10550("level"));
		assertEquals(250, tank.method_7911("oxygen").method_10550("level"));
		// The first tooltip line must show the tank's remaining level.
		assertTrue(tooltip(tank).get(0).contains("250"), tooltip(tank).toString());
		player.method_31472();
	}

	@Test
	void theEightArmourPiecesAreWornFromTheHand() {
		class_3218 world = TestHost.overworld();
		class_3222 player = player(world, 5010);
		// parts and slots are parallel: index i names the piece and the slot it must land in when
		// used.
		String[] parts = {"boots", "legs", "armor", "helmet"};
		class_1304[] slots = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169};
		for (String set : new String[] {"enviro", "cooling"})
			for (int i = 0; i < 4; i++) {
				class_1738 piece = assertInstanceOf(class_1738.class, item(set + "_" + parts[i]));
				player.method_6122(class_1268.field_5808, new class_1799(piece));
				use(world, player);
				assertSame(piece, player.method_6118(slots[i]).method_7909());
				// Emptying the slot after each check means every piece is put on into an empty
				// slot.
				player.method_5673(slots[i], class_1799.field_8037);
			}
		player.method_31472();
	}

	@Test
	void salvagedItemsExistWithTheirTooltipsAndTheDiscPlaysInAJukebox() {
		// item(path) must not give class_1802.field_8162 for any of these paths.
		for (String path : new String[] {"token_gold", "token_green", "token_pink", "scrap_isotope", "scrap_magnet", "scrap_circuit", "scrap_amplifier", "scrap_disk"})
			assertNotSame(class_1802.field_8162, item(path), path);
		assertSame(SalvagedItems.SCRAP_DISK, item("scrap_disk"));
		for (String path : new String[] {"component_display", "component_coil", "component_redstone_magnet", "component_capacitor", "component_isotope_battery"})
			assertEquals(1, tooltip(new class_1799(item(path))).size(), path);

		class_3218 world = TestHost.overworld();
		class_3222 player = player(world, 5020);
		class_2338 pos = new class_2338(5021, 64, 2);
		world.method_8501(pos, class_2246.field_10223.method_9564());
		player.method_6122(class_1268.field_5808, new class_1799(item("disc_log_1")));
		// Using the disc on the block just set must leave the hand empty and make the disc's sound
		// the last one the world played.
		assertTrue(useOn(player, pos).method_7960());
		assertSame(AgapeMod.SOUND_EVENT_DISC_LOG_1, world.playedSounds.get(world.playedSounds.size() - 1));
		// Resets the position to class_2246.field_10124.
		world.method_8501(pos, class_2246.field_10124.method_9564());
		player.method_31472();
	}

	@Test
	void researchDataStoresItsPlanetAndNamesIt() {
		class_1799 data = new class_1799(item("research_data"));
		// The planet comes from the world passed in and is stored as its id under data.loc; the
		// tooltip is exactly one line, the translated planet name.
		ResearchDataItem.AddLocation(data, TestHost.world("agape:moon_surface"));
		assertEquals("agape:moon_surface", data.method_7911("data").method_10558("loc"));
		assertEquals(List.of(class_2561.method_43471("item.agape_space.planet_moon").getString()), tooltip(data));
	}

	@Test
	void theControlRodSendsItsRobotFromThePickupToTheDropoffContainer() {
		class_3218 world = TestHost.overworld();
		class_3222 player = player(world, 5030);
		class_2338 pickup = new class_2338(5030, 64, 3), dropoff = new class_2338(5034, 64, 3);
		world.method_8501(pickup, class_2246.field_10034.method_9564());
		world.method_8501(dropoff, class_2246.field_10034.method_9564());
		player.method_6122(class_1268.field_5808, new class_1799(AgapeMod.CONTROL_ROD));
		// With no robot selected, using the rod on a container only reports that it controls none.
		useOn(player, pickup);
		assertEquals("NOT CONTROLLING A ROBOT", player.messages.get(player.messages.size() - 1).getString());

		SentryOwned robot = SentryOwned.THIS_ENTITY_TYPE.method_5883(world);
		robot.method_5808(5032.5, 64, 1.5, 0, 0);
		world.method_8649(robot);
		// Using the rod on the robot records the robot's id on the rod and sets the robot's
		// CURRENT_MODE to 1.
		robot.method_5688(player, class_1268.field_5808);
		// A second player's rod takes its own robot; the first rod keeps its own.
		class_3222 other = player(world, 5036);
		other.method_6122(class_1268.field_5808, new class_1799(AgapeMod.CONTROL_ROD));
		SentryOwned robot2 = SentryOwned.THIS_ENTITY_TYPE.method_5883(world);
		world.method_8649(robot2);
		robot2.method_5688(other, class_1268.field_5808);
		// The first rod now marks pickup, then dropoff, taking its robot to mode 4; robot2 staying
		// at 1 shows the marks went only to the first rod's robot.
		useOn(player, pickup);
		useOn(player, dropoff);
		assertEquals(4, robot.CURRENT_MODE);
		assertEquals(1, robot2.CURRENT_MODE);
		class_2595 from = (class_2595) world.method_8321(pickup), to = (class_2595) world.method_8321(dropoff);
		from.method_5447(5, new class_1799(class_1802.field_8620, 12));
		// The robot carries only on ticks where its age is a multiple of WORK_CYCLE (40), and 40
		// consecutive ages hold exactly one such multiple; the 12-item stack in pickup slot 5 is
		// the first filled slot and must arrive whole in dropoff slot 0.
		for (int i = 0; i < 40; i++) world.tick();
		assertTrue(from.method_5442());
		assertEquals(12, to.method_5438(0).method_7947());
		assertSame(class_1802.field_8620, to.method_5438(0).method_7909());
		robot.method_31472();
		robot2.method_31472();
		other.method_31472();
		player.method_31472();
		// Resets both container positions to class_2246.field_10124.
		world.method_8501(pickup, class_2246.field_10124.method_9564());
		world.method_8501(dropoff, class_2246.field_10124.method_9564());
	}

	@Test
	void aPackageHoldsFourEntriesAndRefusesAFifth() {
		class_1799 pack = new class_1799(item("package_item"));
		// Entry i is added with count i + 1, so the fourth entry (index 3) holds 4, the value
		// expected under key "3b"; the fifth add is refused and the entry count stays 4.
		for (int i = 0; i < 4; i++) assertTrue(PackageItem.AddToPackage(pack, new class_1799(class_1802.field_8620, i + 1)));
		assertFalse(PackageItem.CanAddToPackage(pack));
		assertFalse(PackageItem.AddToPackage(pack, new class_1799(class_1802.field_8620, 5)));
		assertEquals(4, pack.method_7911("contents").method_10568("count"));
		assertEquals(4, pack.method_7911("contents").method_10550("3b"));
		// One tooltip line per stored entry.
		assertEquals(4, tooltip(pack).size());
	}

	@Test
	void theCryoTubeCapturesAMobAndReleasesItBack() {
		class_3218 world = TestHost.overworld();
		class_3222 player = player(world, 5040);
		// types and tubes are parallel: capturing types[i] must turn the tube into tubes[i].
		class_1299<?>[] types = {class_1299.field_6077, class_1299.field_22281, class_1299.field_6115, class_1299.field_6085};
		class_1792[] tubes = {AgapeMod.CRYO_VILLAGER, AgapeMod.CRYO_PIGLIN, AgapeMod.CRYO_SHEEP, AgapeMod.CRYO_COW};
		for (int i = 0; i < 4; i++) {
			class_1297 mob = types[i].method_5883(world);
			mob.method_5808(5041.5, 64, 0.5, 0, 0);
			// A sheep is dyed first so the release can be checked to keep its colour.
			if (mob instanceof class_1472 sheep) sheep.method_6631(class_1767.field_7966);
			world.method_8649(mob);
			player.method_6122(class_1268.field_5808, new class_1799(AgapeMod.CRYO_TUBE));
			// The first use captures, so the tube changes and the mob is removed; the second use
			// releases it and the empty tube comes back.
			assertSame(tubes[i], use(world, player).method_7909());
			assertTrue(mob.method_31481());
			assertSame(AgapeMod.CRYO_TUBE, use(world, player).method_7909());
			// Entities other than the player within one block of its box; exactly one, the
			// released mob, must be there, and it is discarded so the next type starts with none
			// nearby.
			List<class_1297> released = world.method_8335(player, player.method_5829().method_1014(1));
			assertEquals(1, released.size());
			assertSame(types[i], released.get(0).method_5864());
			if (mob instanceof class_1472) assertSame(class_1767.field_7966, ((class_1472) released.get(0)).method_6633());
			released.get(0).method_31472();
		}
		player.method_31472();
	}

	@Test
	void laserShotsDamageWhatTheyHit() {
		class_3218 world = TestHost.overworld();
		// A row of blocks at y 63 for z 0 to 7 gives the player, the cow and the pirate ground to
		// stand on.
		for (int z = 0; z < 8; z++) world.method_8501(new class_2338(5050, 63, z), class_2246.field_10340.method_9564());
		class_3222 player = player(world, 5050);
		class_1430 cow = class_1299.field_6085.method_5883(world);
		cow.method_5808(5050.5, 64, 3.5, 0, 0);
		world.method_8649(cow);
		// Two lasers: one use must spend one, and five ticks later the shot must have taken 4
		// health from the cow and left no LaserBeam within 8 blocks.
		player.method_6122(class_1268.field_5808, new class_1799(LaserBeam.LASER_BEAM_ITEM, 2));
		float health = cow.method_6032();
		use(world, player);
		assertEquals(1, player.method_6047().method_7947());
		for (int i = 0; i < 5; i++) world.tick();
		assertEquals(health - 4, cow.method_6032());
		assertTrue(world.method_8335(player, player.method_5829().method_1014(8)).stream().noneMatch(e -> e instanceof LaserBeam));

		SpacePirate pirate = SpacePirate.SPACE_PIRATE.method_5883(world);
		pirate.method_5808(5050.5, 64, 7.5, 180, 0);
		world.method_8649(pirate);
		health = cow.method_6032();
		// The pirate's method_7105 on the cow must take 6 health, against the 4 of the player's
		// shot.
		pirate.method_7105(cow, 1);
		assertEquals(health - 6, cow.method_6032());
		pirate.method_31472();
		cow.method_31472();
		player.method_31472();
		for (int z = 0; z < 8; z++) world.method_8501(new class_2338(5050, 63, z), class_2246.field_10124.method_9564());
	}
}
