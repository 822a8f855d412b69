/*
 * Checks power and oxygen machines in the shared test world. Each test places blocks with set,
 * reaches their block entities through be, runs world ticks and asserts stored energy or material,
 * block states, status effects or the values a machine's screen would show. Entities made through
 * spawn are listed so discard can remove them after each test. Tests keep to separate x ranges so
 * that machines from one test never border another's.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static agap.main.TestHost.at;
import static agap.main.TestHost.tick;

import java.util.ArrayList;
import java.util.List;

import agap.main.Machines.BatteryBlock;
import agap.main.Machines.SolarController;
import agap.main.damage.BreatheableStatusEffect;
import agap.main.damage.HappyStatusEffect;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3913;
import net.minecraft.class_3965;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Power and air (region x 1000..1999, z near 0). */
class PowerTest {
	/**
	 * Holds every entity made through spawn or player, so that none outlives its test in the
	 * shared world.
	 */
	private final List<class_1297> spawned = new ArrayList<>();

	@AfterEach
	void discard() {
		spawned.forEach(class_1297::method_31472);
	}

	/**
	 * Places the block's default state, so any directional property keeps its default; the battery
	 * test sets its facing itself for that reason.
	 */
	private static void set(class_3218 world, class_2338 pos, class_2248 block) {
		world.method_8501(pos, block.method_9564());
	}

	/**
	 * The cast is unchecked because of erasure: a block entity of the wrong type fails with a
	 * ClassCastException where the call site assigns or uses the result, not inside this method.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T be(class_3218 world, class_2338 pos) {
		return (T) world.method_8321(pos);
	}

	/**
	 * Puts a stack of `coal` items in slot 0 right after placing the block, so the generator can
	 * burn from its first tick.
	 */
	private static PowerGen.ThisBlockEntity powerGen(class_3218 world, class_2338 pos, int coal) {
		set(world, pos, PowerGen.THIS_BLOCK);
		PowerGen.ThisBlockEntity gen = be(world, pos);
		gen.method_5447(0, new class_1799(class_1802.field_8713, coal));
		return gen;
	}

	/**
	 * Position and a yaw and pitch of zero are set before the entity joins the world.
	 */
	private <T extends class_1297> T spawn(class_3218 world, T e, double x, double y, double z) {
		e.method_5808(x, y, z, 0, 0);
		world.method_8649(e);
		spawned.add(e);
		return e;
	}

	private class_3222 player(class_3218 world, double x, double y, double z) {
		return spawn(world, new class_3222(TestHost.start().server, world, "power"), x, y, z);
	}

	/** Right-clicks the block; returns the client's handler built from the open screen's type, with the server's synced values set into it. */
	private static class_3913 screen(class_3218 world, class_2338 pos, class_3222 player) {
		// Uses the block as a right-click on the centre of its top face, which opens the machine's
		// screen handler on the player.
		world.method_8320(pos).method_26174(world, player, class_1268.field_5808, new class_3965(new class_243(pos.method_10263() + .5, pos.method_10264() + 1, pos.method_10260() + .5), class_2350.field_11036, pos, false));
		class_1703 server = player.field_7512;
		// A new handler of the same screen type and sync id stands for the client side; each value
		// of the server's first property delegate is copied in by index, as syncing would do.
		class_1703 client = server.method_17358().create(server.field_7763, player.method_31548(), null);
		class_3913 props = server.properties().get(0);
		for (int i = 0; i < props.method_17389(); i++) client.method_7606(i, props.method_17390(i));
		return client.properties().get(0);
	}

	@Test
	void energyMovesFromAProducerThroughWiresAndPanelsToConsumersOnly() {
		class_3218 w = TestHost.overworld();
		// Chain: generator, wire, panel, wire, life support at 1000..1004, a lamp beside the first
		// wire, and an empty cell at 1005 that leaves the lamp at 1006 unlinked.
		PowerGen.ThisBlockEntity gen = powerGen(w, at(1000, 70, 0), 4);
		set(w, at(1001, 70, 0), Wire.THIS_BLOCK);
		set(w, at(1001, 70, 1), PoweredLamp.RED_LAMP);
		set(w, at(1002, 70, 0), PoweredPanel.THIS_BLOCK);
		set(w, at(1003, 70, 0), Wire.THIS_BLOCK);
		set(w, at(1004, 70, 0), LifeSupportBlock.THIS_BLOCK);
		set(w, at(1006, 70, 0), PoweredLamp.RED_LAMP);
		tick(w, 20);
		EnergyBlock lamp = be(w, at(1001, 70, 1));
		EnergyBlock support = be(w, at(1004, 70, 0));
		// The lamp past the gap must get nothing, which shows energy moves only through touching
		// blocks.
		EnergyBlock cutOff = be(w, at(1006, 70, 0));
		assertTrue(lamp.getEnergy() > 0);
		assertTrue(support.getEnergy() > 0);
		assertEquals(0, cutOff.getEnergy());
		// The wire holds no energy after 20 ticks, so it only passes energy on.
		assertEquals(0, ((EnergyBlock) be(w, at(1001, 70, 0))).getEnergy());
		// The generator makes one cycle's worth per tick (see the generator test), so 20 ticks
		// would make 20 cycles; holding less shows that some went out to the consumers.
		assertTrue(gen.getEnergy() < 20 * TechConfig.furnace_gen_power_per_cycle);
	}

	@Test
	void batteryStoresUpToItsCapacityPushesWhereItFacesAndChargesItsItem() {
		class_3218 w = TestHost.overworld();
		powerGen(w, at(1019, 70, 0), 4);
		class_2338 pos = at(1020, 70, 0);
		// The lamp at 1021 gets energy and the one at z -1 does not, so this facing points toward
		// +x.
		w.method_8501(pos, BatteryBlock.THIS_BLOCK.method_9564().method_11657(class_2741.field_12481, class_2350.field_11034));
		BatteryBlock.ThisBlockEntity battery = be(w, pos);
		// Ten below capacity with a fuelled generator next to it; after 6 ticks the energy is
		// exactly the capacity, so charging stops there.
		battery.setEnergy(battery.getCapacity() - 10);
		tick(w, 6);
		assertEquals(battery.getCapacity(), battery.getEnergy());

		set(w, at(1021, 70, 0), PoweredLamp.GREEN_LAMP);
		set(w, at(1020, 70, -1), PoweredLamp.GREEN_LAMP);
		battery.method_5447(0, new class_1799(AgapeMod.BATTERY));
		tick(w, 1);
		// In one tick the lamp in front gets 50, the side lamp nothing and the item in slot 0 gets
		// 1.
		assertEquals(50, ((EnergyBlock) be(w, at(1021, 70, 0))).getEnergy());
		assertEquals(0, ((EnergyBlock) be(w, at(1020, 70, -1))).getEnergy());
		assertEquals(1, AgapeMod.BATTERY.GetEnergy(battery.method_5438(0)));

		class_3913 shown = screen(w, pos, player(w, 1020.5, 71, 2.5));
		// Capacity minus 51 is the 50 sent to the lamp plus the 1 put into the item.
		assertEquals(battery.getCapacity() - 51, shown.method_17390(0));
		// Property 1 matches the item's charge of 1.
		assertEquals(1, shown.method_17390(1));
	}

	@Test
	void solarControllerGainsPerLitPanelOnlyInDaylight() {
		class_3218 w = TestHost.overworld();
		class_2338 pos = at(1040, 70, 0);
		set(w, pos, SolarController.THIS_BLOCK);
		set(w, at(1040, 71, 0), AgapeMod.SOLARPANEL);
		set(w, at(1041, 71, 0), AgapeMod.SOLARPANEL);
		SolarController.ThisBlockEntity solar = be(w, pos);
		// Time of day 6000 is noon and 18000 is midnight.
		w.method_29199(6000);
		tick(w, 6);
		// Two sunlit panels over the six ticks give exactly two cycles' worth.
		assertEquals(2L * TechConfig.solar_gen_power_per_cycle, solar.getEnergy());

		w.method_29199(18000);
		tick(w, 6);
		// At midnight the energy stays where noon left it.
		assertEquals(2L * TechConfig.solar_gen_power_per_cycle, solar.getEnergy());

		w.method_29199(6000);
		set(w, at(1040, 72, 0), class_2246.field_10340);
		set(w, at(1041, 72, 0), class_2246.field_10340);
		tick(w, 6);
		// Stone directly above both panels stops any gain, even at noon.
		assertEquals(2L * TechConfig.solar_gen_power_per_cycle, solar.getEnergy());
	}

	@Test
	void powerGeneratorBurnsFuelIntoEnergyAndShowsIt() {
		class_3218 w = TestHost.overworld();
		class_2338 pos = at(1060, 70, 0);
		PowerGen.ThisBlockEntity gen = powerGen(w, pos, 2);
		tick(w, 10);
		// Ten ticks give ten cycles' worth, one per tick, and one of the two items has been
		// burned.
		assertEquals(10L * TechConfig.furnace_gen_power_per_cycle, gen.getEnergy());
		assertEquals(1, gen.method_5438(0).method_7947());
		class_3913 shown = screen(w, pos, player(w, 1060.5, 71, 2.5));
		assertEquals(40, shown.method_17390(0));
		assertEquals(4000, shown.method_17390(1));
		assertEquals(1590, shown.method_17390(2));
	}

	@Test
	void lampsAreLitWhileTheyHoldEnergy() {
		class_3218 w = TestHost.overworld();
		class_2248[] lamps = {PoweredLamp.RED_LAMP, PoweredLamp.GREEN_LAMP, PoweredLamp.BLUE_LAMP};
		for (int i = 0; i < 3; i++) {
			class_2338 pos = at(1080 + 2 * i, 70, 0);
			set(w, pos, lamps[i]);
			((EnergyBlock) be(w, pos)).setEnergy(3);
			// Setting the energy alone lights the lamp and gives light level 12 at once, with no
			// tick in between.
			assertTrue(w.method_8320(pos).method_11654(PoweredLamp.ENGAGED));
			assertEquals(12, w.method_8314(class_1944.field_9282, pos));
		}
		tick(w, 20);
		for (int i = 0; i < 3; i++) {
			class_2338 pos = at(1080 + 2 * i, 70, 0);
			// A stored 3 is used up within 20 ticks, and the lamp goes dark.
			assertEquals(0, ((EnergyBlock) be(w, pos)).getEnergy());
			assertFalse(w.method_8320(pos).method_11654(PoweredLamp.ENGAGED));
		}
		class_2338 green = at(1082, 70, 0);
		((EnergyBlock) be(w, green)).setEnergy(3);
		// The lamp's data is saved with 3 energy, a new block entity of the registered green lamp
		// type loads it and replaces the one in the world; after 20 ticks it has gone dark too.
		class_2487 saved = new class_2487();
		((PoweredLamp.ThisBlockEntity) be(w, green)).method_11007(saved);
		class_2586 reloaded = class_2378.field_11137.method_10223(new class_2960("agape_space", "green_lamp")).method_11032(green, w.method_8320(green));
		assertSame(PoweredLamp.GREEN_ENTITY, reloaded.method_11017());
		reloaded.method_11014(saved);
		w.method_8438(reloaded);
		tick(w, 20);
		assertFalse(w.method_8320(green).method_11654(PoweredLamp.ENGAGED));

		set(w, at(1088, 70, 0), WallLamp.THIS_BLOCK);
		// The wall lamp gives light 14 with no energy set.
		assertEquals(14, w.method_8314(class_1944.field_9282, at(1088, 70, 0)));
	}

	@Test
	void oxygenGeneratorFillsInLightAndPushesToNeighbours() {
		class_3218 w = TestHost.overworld();
		set(w, at(1100, 70, 0), OxyGen.THIS_BLOCK);
		set(w, at(1103, 70, 0), OxyGen.THIS_BLOCK);
		set(w, at(1103, 72, 0), class_2246.field_10340);
		set(w, at(1106, 70, 0), OxyGen.THIS_BLOCK);
		set(w, at(1107, 70, 0), LifeSupportBlock.THIS_BLOCK);
		set(w, at(1109, 70, 0), OxyGen.THIS_BLOCK);
		set(w, at(1109, 70, 1), PoweredPanel.THIS_BLOCK);
		// Layout: 1100 stands alone under open sky; 1103 has stone two above; 1106 touches a life
		// support; 1109 touches a panel at z 1.
		OxyGen.ThisBlockEntity lit = be(w, at(1100, 70, 0));
		tick(w, 7);
		assertEquals(TechConfig.oxygen_gen_per_cycle, lit.getStoredOxygen());
		// The stone above stops all gain.
		assertEquals(0, ((OxyGen.ThisBlockEntity) be(w, at(1103, 70, 0))).getStoredOxygen());
		// The generator at 1106 keeps nothing: its whole cycle goes into the life support, which
		// then holds exactly one cycle.
		assertEquals(0, ((OxyGen.ThisBlockEntity) be(w, at(1106, 70, 0))).getStoredOxygen());
		assertEquals(TechConfig.oxygen_gen_per_cycle, ((MaterialStorage) be(w, at(1107, 70, 0))).getMaterial());
		assertEquals(TechConfig.oxygen_gen_per_cycle, ((MaterialStorage) be(w, at(1109, 70, 1))).getMaterial());

		// Half a unit below the maximum; after another cycle it is exactly at the maximum, so the
		// gain is capped there.
		lit.setMaterial(lit.getMaxStoredOxygen() - 0.5);
		tick(w, 7);
		assertEquals(lit.getMaxStoredOxygen(), lit.getStoredOxygen());
	}

	@Test
	void panelsPassOxygenAlongARowIntoLifeSupport() {
		class_3218 w = TestHost.overworld();
		// Laid from the life support outwards, so each block ticks before the one that feeds it.
		set(w, at(1124, 70, 0), LifeSupportBlock.THIS_BLOCK);
		for (int x = 1123; x >= 1121; x--) set(w, at(x, 70, 0), PoweredPanel.THIS_BLOCK);
		set(w, at(1120, 70, 0), OxyGen.THIS_BLOCK);
		set(w, at(1120, 72, 0), class_2246.field_10340);
		OxyGen.ThisBlockEntity gen = be(w, at(1120, 70, 0));
		// The generator is shaded by stone, so it makes nothing; the 100 units only move down the
		// row.
		gen.setMaterial(100);
		tick(w, 40);
		double support = ((MaterialStorage) be(w, at(1124, 70, 0))).getMaterial();
		assertTrue(support > 0);
		double total = gen.getMaterial() + support;
		for (int x = 1121; x <= 1123; x++) total += ((MaterialStorage) be(w, at(x, 70, 0))).getMaterial();
		// The total across generator, panels and life support stays 100 to within 1e-9, so no
		// oxygen is lost or made on the way.
		assertEquals(100, total, 1e-9);
	}

	@Test
	void aPanelGivesUpTheStackInItsSlot() {
		class_3218 w = TestHost.overworld();
		set(w, at(1128, 70, 0), PoweredPanel.THIS_BLOCK);
		PoweredPanel.ThisBlockEntity panel = be(w, at(1128, 70, 0));
		panel.method_5447(0, new class_1799(class_1802.field_8620, 3));
		// Removing slot 0 returns all three items at once and leaves the slot empty.
		assertEquals(3, panel.method_5441(0).method_7947());
		assertTrue(panel.method_5438(0).method_7960());
	}

	/**
	 * A sealed 3x3x3 room on the moon: stone shell with one sealed-glass and one field-block cell, a power generator
	 * in the west wall, life support at its south-west floor corner with O2 canisters and an oxygen tank.
	 */
	private static LifeSupportBlock.ThisBlockEntity room(class_3218 moon, int x) {
		// Stone on every outer cell of a 5x5x5 cube; the air inside spans x+1..x+3, y 70..72 and z
		// 0..2, so the glass sits in the roof and the field block in the south wall.
		for (int dx = 0; dx <= 4; dx++)
			for (int dy = 0; dy <= 4; dy++)
				for (int dz = 0; dz <= 4; dz++)
					if (dx == 0 || dx == 4 || dy == 0 || dy == 4 || dz == 0 || dz == 4)
						set(moon, at(x + dx, 69 + dy, dz - 1), class_2246.field_10340);
		set(moon, at(x + 2, 73, 1), AgapeMod.SEALED_GLASS);
		set(moon, at(x + 2, 71, 3), FieldBlock.THIS_BLOCK);
		// The generator replaces a wall cell, and the life support beside it is inside the room.
		powerGen(moon, at(x, 70, 0), 4);
		set(moon, at(x + 1, 70, 0), LifeSupportBlock.THIS_BLOCK);
		LifeSupportBlock.ThisBlockEntity support = be(moon, at(x + 1, 70, 0));
		support.method_5447(0, new class_1799(AgapeMod.LIFE_SUPPORT_O2, 8));
		support.method_5447(1, new class_1799(AgapeMod.OXYGEN_TANK));
		return support;
	}

	@Test
	void lifeSupportKeepsASealedRoomBreathableAndReportsAnOpenOne() {
		class_3218 moon = TestHost.world("agape:moon_surface");
		LifeSupportBlock.ThisBlockEntity support = room(moon, 1000);
		class_3222 player = player(moon, 1003.5, 70, 2.5);
		// One villager is inside the room; the other stands on the roof at y 74, outside the seal.
		class_1646 villager = spawn(moon, class_1299.field_6077.method_5883(moon), 1002.5, 70, 1.5);
		class_1646 outside = spawn(moon, class_1299.field_6077.method_5883(moon), 1002.5, 74, 1.5);
		tick(moon, 50);
		long energy = support.getEnergy();
		double oxygen = support.getMaterial();
		// The tank's level is read from the item's "oxygen" tag.
		int tank = support.method_5438(1).method_7911("oxygen").method_10550("level");
		tick(moon, 1);
		assertEquals(energy - TechConfig.lifesupport_power_usage, support.getEnergy());
		int filled = support.method_5438(1).method_7911("oxygen").method_10550("level") - tank;
		// Each tick the life support uses its fixed power and oxygen amounts, and the oxygen it
		// moves into the tank comes from the same store.
		assertEquals(oxygen - TechConfig.lifesupport_oxygen_usage - filled, support.getMaterial());
		assertNull(outside.method_6112(BreatheableStatusEffect.InstanceOf));
		assertEquals(0, player.method_6112(BreatheableStatusEffect.InstanceOf).method_5578());
		assertEquals(0, villager.method_6112(BreatheableStatusEffect.InstanceOf).method_5578());
		assertEquals(0, villager.method_6112(HappyStatusEffect.InstanceOf).method_5578());
		// Fewer than 8 canisters remain, so canisters have been used.
		assertTrue(support.method_5438(0).method_7947() < 8);
		assertTrue(support.method_5438(1).method_7911("oxygen").method_10550("level") > 0);

		energy = support.getEnergy();
		oxygen = support.getMaterial();
		tank += filled;
		tick(moon, 1);
		class_3913 shown = screen(moon, at(1001, 70, 0), player);
		assertEquals(energy, shown.method_17390(0));
		assertEquals(2000, shown.method_17390(1));
		assertEquals((int) oxygen, shown.method_17390(2));
		assertEquals(200, shown.method_17390(3));
		assertEquals(tank, shown.method_17390(4));
		assertEquals(LifeSupportBlock.PROBLEM_NONE, shown.method_17390(5));

		set(moon, at(1002, 73, 1), class_2246.field_10124);
		tick(moon, 51);
		assertEquals(LifeSupportBlock.PROBLEM_SEAL, screen(moon, at(1001, 70, 0), player).method_17390(5));
	}

	@Test
	void fieldGeneratorHoldsAFieldColumnWhilePowered() {
		class_3218 w = TestHost.overworld();
		set(w, at(1140, 70, 0), FieldGenerator.THIS_BLOCK);
		// Powered by a generator with one item of fuel; stone at y 74 ends the column, so field
		// blocks fill y 71..73 and the stone remains.
		powerGen(w, at(1141, 70, 0), 1);
		set(w, at(1140, 74, 0), class_2246.field_10340);
		set(w, at(1150, 70, 0), FieldGenerator.THIS_BLOCK);
		set(w, at(1150, 71, 0), FieldBlock.THIS_BLOCK);
		set(w, at(1150, 72, 0), FieldBlock.THIS_BLOCK);
		tick(w, 20);
		for (int y = 71; y <= 73; y++) assertSame(FieldBlock.THIS_BLOCK, w.method_8320(at(1140, y, 0)).method_26204());
		assertSame(class_2246.field_10340, w.method_8320(at(1140, 74, 0)).method_26204());
		// The unpowered generator at 1150 leaves no field: the two field blocks placed over it
		// become air.
		assertTrue(w.method_22347(at(1150, 71, 0)) && w.method_22347(at(1150, 72, 0)));
	}

	@Test
	void colonyCommandTakesACensusAndGivesAGiftEveryFifth() {
		class_3218 w = TestHost.overworld();
		for (int x = 1160; x <= 1166; x++)
			for (int z = -2; z <= 2; z++) set(w, at(x, 69, z), class_2246.field_10340);
		class_2338 pos = at(1160, 70, 0);
		set(w, pos, ColonyCommand.THIS_BLOCK);
		for (int i = 0; i < 8; i++) {
			// Two rows of four: i % 4 sets x from 1162.5 to 1165.5, and integer i / 4 sets z to
			// -0.5 or 0.5.
			class_1646 v = spawn(w, class_1299.field_6077.method_5883(w), 1162.5 + i % 4, 70, -0.5 + i / 4);
			v.method_6092(new class_1293(HappyStatusEffect.InstanceOf, 6000, 2, false, false, false));
		}
		ColonyCommand.ThisBlockEntity colony = be(w, pos);
		class_3222 player = player(w, 1161.5, 70, 1.5);
		// One census takes 62 ticks; property 0 counts all eight villagers.
		tick(w, 62);
		class_3913 shown = screen(w, pos, player);
		assertEquals(8, shown.method_17390(0));
		assertEquals(1, shown.method_17390(1));
		assertEquals(1, shown.method_17390(2));
		assertEquals(2, shown.method_17390(3));
		class_3913 census = player.field_7512.properties().get(0);
		// More censuses run while the inventory stays empty, up to a count of 100; a gift may
		// appear only when property 2 is a multiple of five.
		while (colony.method_5442() && census.method_17390(2) < 100) {
			tick(w, 62);
			assertTrue(colony.method_5442() || census.method_17390(2) % 5 == 0);
		}
		// Taking the gift out of slot 0 leaves the inventory empty again.
		assertFalse(colony.method_5441(0).method_7960());
		assertTrue(colony.method_5442());
	}

	@Test
	void luxuryBlocksRaiseTheRoomsLuxury() {
		class_3218 moon = TestHost.world("agape:moon_surface");
		room(moon, 1020);
		set(moon, at(1023, 70, 2), LuxuryBlock.LUXURY_GAME1);
		class_1646 villager = spawn(moon, class_1299.field_6077.method_5883(moon), 1022.5, 70, 1.5);
		tick(moon, 51);
		// A luxury block inside the room raises the villager's happy effect to amplifier 1; the
		// room without one gave 0.
		assertEquals(1, villager.method_6112(HappyStatusEffect.InstanceOf).method_5578());
		class_2586 reloaded = class_2378.field_11137.method_10223(new class_2960("agape_space", "luxury_game2")).method_11032(at(1023, 70, 2), LuxuryBlock.LUXURY_GAME2.method_9564());
		assertSame(LuxuryBlock.LUXURY_GAME2_E, reloaded.method_11017());
	}
}
