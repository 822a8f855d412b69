/*
 * JUnit tests for the machines, each built block by block in its own x column of the test
 * overworld and run for a fixed number of ticks with TestHost.tick. Energy comes from the battery
 * helper, which fills a battery and faces it at a machine or motor, and mechanical machines get a
 * motor on top or through a gearbox. Results are read from block entity slots, fluid amounts and
 * energy, or from what a player's screen would show through screen, which rebuilds the client
 * handler from the server's synced values. Entities the tests add to spawned are discarded after
 * every test.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static agap.main.TestHost.at;
import static agap.main.TestHost.tick;

import java.util.ArrayList;
import java.util.List;

import agap.main.Items.BlueprintItem;
import agap.main.Machines.Assembler;
import agap.main.Machines.AutoConstructor;
import agap.main.Machines.AutoConstructorScreen;
import agap.main.Machines.BatteryBlock;
import agap.main.Machines.Catalyzer;
import agap.main.Machines.Conveyor;
import agap.main.Machines.Crusher;
import agap.main.Machines.Electrolyzer;
import agap.main.Machines.Fan;
import agap.main.Machines.FluidContainer;
import agap.main.Machines.FluidExtractor;
import agap.main.Machines.FluidPipe;
import agap.main.Machines.FluidPump;
import agap.main.Machines.FluidTank;
import agap.main.Machines.Gearbox;
import agap.main.Machines.MinerDrill;
import agap.main.Machines.Motor;
import agap.main.Machines.RedstoneMotor;
import agap.main.Machines.Storage;
import agap.main.Machines.Synthesizer;


import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3610;
import net.minecraft.class_3913;
import net.minecraft.class_3965;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Machines (region x 2000..2999 of the overworld, z near 0). */
class MachinesTest {
	/**
	 * Holds the players made by player and the drill's drops; nothing else is added.
	 */
	private final List<class_1297> spawned = new ArrayList<>();

	@AfterEach
	void discard() {
		// Runs after every test, so a failing test still removes its players and drops.
		spawned.forEach(class_1297::method_31472);
	}

	@SuppressWarnings("unchecked")
	private static <T> T place(class_3218 w, class_2338 pos, class_2680 state) {
		w.method_8501(pos, state);
		return (T) w.method_8321(pos);
	}

	private static <T> T place(class_3218 w, class_2338 pos, class_2248 block) {
		return place(w, pos, block.method_9564());
	}

	private static class_2680 facing(class_2248 block, class_2350 dir) {
		// The default state with class_2741.field_12481 set to dir, for blocks whose facing
		// decides where they push or move things.
		return block.method_9564().method_11657(class_2741.field_12481, dir);
	}

	/** A full battery that pushes its energy into the block it faces. */
	private static BatteryBlock.ThisBlockEntity battery(class_3218 w, class_2338 pos, class_2350 dir) {
		BatteryBlock.ThisBlockEntity battery = place(w, pos, facing(BatteryBlock.THIS_BLOCK, dir));
		// Filled to capacity so energy spent can be measured as the battery's drop.
		battery.setEnergy(battery.getCapacity());
		return battery;
	}

	private class_3222 player(class_3218 w, double x, double y, double z) {
		// Each call makes a new server player named "machines" at the given position and lists it
		// for discard.
		class_3222 p = new class_3222(TestHost.start().server, w, "machines");
		p.method_5808(x, y, z, 0, 0);
		w.method_8649(p);
		spawned.add(p);
		return p;
	}

	private static class_3965 hit(class_2338 pos) {
		// A hit on the top face of pos, aimed at that face's centre.
		return new class_3965(new class_243(pos.method_10263() + .5, pos.method_10264() + 1, pos.method_10260() + .5), class_2350.field_11036, pos, false);
	}

	/** Right-clicks the block with the stack in the main hand. */
	private static void use(class_3218 w, class_3222 p, class_2338 pos, class_1799 held) {
		p.method_6122(class_1268.field_5808, held);
		w.method_8320(pos).method_26174(w, p, class_1268.field_5808, hit(pos));
	}

	/** The client's handler built from the open screen's type, with the server's synced values set into it. */
	private static class_3913 screen(class_3222 p) {
		class_1703 server = p.field_7512;
		// A second handler is created from the open handler's type with the same sync id, as the
		// client does, and every value of the server's first property set is copied into it, so
		// asserts read what the screen would show.
		class_1703 client = server.method_17358().create(server.field_7763, p.method_31548(), null);
		class_3913 props = server.properties().get(0);
		for (int i = 0; i < props.method_17389(); i++) client.method_7606(i, props.method_17390(i));
		return client.properties().get(0);
	}

	private static class_1799 stack(class_1935 item, int count) {
		return new class_1799(item, count);
	}

	@Test
	void crusherTurnsOreIntoItsOutputOnlyWithMechanicalPower() {
		class_3218 w = TestHost.overworld();
		// The powered crusher gets a motor on top and a battery facing that motor; the idle one,
		// four blocks away, gets neither, so it shows that nothing is crushed without mechanical
		// power.
		Crusher.ThisBlockEntity powered = place(w, at(2000, 100, 0), Crusher.THIS_BLOCK);
		place(w, at(2000, 101, 0), Motor.THIS_BLOCK);
		battery(w, at(2001, 101, 0), class_2350.field_11039);
		Crusher.ThisBlockEntity idle = place(w, at(2004, 100, 0), Crusher.THIS_BLOCK);
		powered.method_5447(0, stack(class_1802.field_8599, 1));
		idle.method_5447(0, stack(class_1802.field_8599, 1));
		// After 260 ticks the powered crusher's single input in slot 0 must be gone, with 2 of the
		// output in slot 2, while the idle one keeps its input and an empty slot 2.
		tick(w, 260);
		assertTrue(powered.method_5438(0).method_7960());
		assertSame(class_1802.field_33400, powered.method_5438(2).method_7909());
		assertEquals(2, powered.method_5438(2).method_7947());
		assertEquals(1, idle.method_5438(0).method_7947());
		assertTrue(idle.method_5438(2).method_7960());
		class_3222 p = player(w, 2004.5, 100, 2.5); // a shift-click on a player stack goes into the machine
		use(w, p, at(2004, 100, 0), class_1799.field_8037);
		p.method_31548().method_5447(9, stack(class_1802.field_8599, 1));
		p.field_7512.method_7601(p, 2);
		assertEquals(2, idle.method_5438(0).method_7947());
	}

	@Test
	void assemblerBuildsTheBlueprintsBoxFromItsInputsAtAHundredEnergyAnItem() {
		class_3218 w = TestHost.overworld();
		Assembler.ThisBlockEntity assembler = place(w, at(2020, 100, 0), Assembler.THIS_BLOCK);
		BatteryBlock.ThisBlockEntity battery = battery(w, at(2021, 100, 0), class_2350.field_11039);
		class_1799 blueprint = new class_1799(BlueprintItem.BLUEPRINT);
		// The blueprint names its output under contents.output; slot 6 holds it, slots 0 to 4 the
		// inputs and slot 5 the result.
		blueprint.method_7911("contents").method_10582("output", "agape_space:submarine_box");
		assembler.method_5447(6, blueprint);
		assembler.method_5447(0, stack(AgapeMod.ALUMINUM_PLATE, 25));
		assembler.method_5447(1, stack(AgapeMod.SHARD_LIVING, 10));
		assembler.method_5447(2, stack(AgapeMod.COPPER_WIRE, 45));
		assembler.method_5447(3, stack(AgapeMod.PART_ENGINE_LIQUID, 1));
		assembler.method_5447(4, stack(class_1802.field_8777, 50));
		long before = battery.getEnergy();
		tick(w, 40);
		assertSame(class_2378.field_11142.method_10223(new class_2960("agape_space", "submarine_box")), assembler.method_5438(5).method_7909());
		for (int i = 0; i < 5; i++) assertTrue(assembler.method_5438(i).method_7960());
		// The inputs total 25 + 10 + 45 + 1 + 50 = 131 items, so at 100 each, the battery's loss
		// less what still sits in the assembler must be 13100.
		assertEquals(131 * 100, before - battery.getEnergy() - assembler.getEnergy());
	}

	@Test
	void autoConstructorBuildsADomeFromItsBlocksWithEnergyAndOpensItsScreen() {
		class_3218 w = TestHost.overworld();
		class_2338 pos = at(2060, 100, 0);
		AutoConstructor.ThisBlockEntity builder = place(w, pos, AutoConstructor.THIS_BLOCK);
		builder.method_5447(0, stack(AgapeMod.METAL_BLOCK, 64));
		// Without a battery five ticks place nothing, so all 64 blocks stay in slot 0.
		tick(w, 5);
		assertEquals(64, builder.method_5438(0).method_7947());
		battery(w, at(2060, 100, 1), class_2350.field_11043);
		tick(w, 5);
		List<class_2338> dome = new ArrayList<>();
		// Scans the 21 by 11 by 21 box from pos up; each METAL_BLOCK found must match one block
		// taken from slot 0, and at least one must have been placed.
		for (int x = -10; x <= 10; x++)
			for (int y = 0; y <= 10; y++)
				for (int z = -10; z <= 10; z++)
					if (w.method_8320(pos.method_10069(x, y, z)).method_26204() == AgapeMod.METAL_BLOCK) dome.add(pos.method_10069(x, y, z));
		assertTrue(dome.size() > 0);
		assertEquals(64 - builder.method_5438(0).method_7947(), dome.size());

		class_3222 p = player(w, 2060.5, 101, 3.5);
		use(w, p, pos, class_1799.field_8037);
		assertInstanceOf(AutoConstructorScreen.AutoConstructorScreenHandler.class, p.field_7512);
		int held = builder.method_5438(0).method_7947(); // a shift-click on a player stack goes into the machine
		p.method_31548().method_5447(9, stack(AgapeMod.METAL_BLOCK, 5));
		p.field_7512.method_7601(p, 1);
		assertEquals(held + 5, builder.method_5438(0).method_7947());
	}

	@Test
	void motorAndRedstoneMotorMakeMechanicalUnitsThatAGearboxPassesOn() {
		class_3218 w = TestHost.overworld();
		// The motor sits on the gearbox beside the crusher, not on the crusher, so its output can
		// only come through the gearbox.
		Crusher.ThisBlockEntity geared = place(w, at(2080, 100, 0), Crusher.THIS_BLOCK);
		place(w, at(2081, 100, 0), Gearbox.THIS_BLOCK);
		place(w, at(2081, 101, 0), Motor.THIS_BLOCK);
		battery(w, at(2081, 101, 1), class_2350.field_11043);
		geared.method_5447(0, stack(class_1802.field_20412, 1));
		tick(w, 260);
		assertSame(class_1802.field_8110, geared.method_5438(2).method_7909());

		// The second crusher has a redstone motor and no battery; its progress, value 0 of the
		// open handler's properties, must stay 0 for 30 ticks and reach 1 only after
		// class_2246.field_10002 is set beside that motor.
		Crusher.ThisBlockEntity pulsed = place(w, at(2090, 100, 0), Crusher.THIS_BLOCK);
		place(w, at(2090, 101, 0), RedstoneMotor.THIS_BLOCK);
		pulsed.method_5447(0, stack(class_1802.field_20412, 1));
		class_3222 p = player(w, 2090.5, 100, 3.5);
		use(w, p, at(2090, 100, 0), class_1799.field_8037);
		class_3913 progress = p.field_7512.properties().get(0);
		tick(w, 30);
		assertEquals(0, progress.method_17390(0));
		place(w, at(2091, 101, 0), class_2246.field_10002);
		tick(w, 30);
		assertEquals(1, progress.method_17390(0));
	}

	@Test
	void minerDrillWithMechanicalPowerBreaksTheBlockBelowAndDropsIt() {
		class_3218 w = TestHost.overworld();
		// Two drills over the same soil: only the first has a motor and battery, so only the block
		// under it may be broken.
		place(w, at(2100, 99, 0), AgapeMod.MOON_SOIL);
		place(w, at(2100, 100, 0), MinerDrill.THIS_BLOCK);
		place(w, at(2100, 101, 0), Motor.THIS_BLOCK);
		battery(w, at(2100, 101, 1), class_2350.field_11043);
		place(w, at(2104, 99, 0), AgapeMod.MOON_SOIL);
		place(w, at(2104, 100, 0), MinerDrill.THIS_BLOCK);
		tick(w, 40);
		assertTrue(w.method_22347(at(2100, 99, 0)));
		assertSame(AgapeMod.MOON_SOIL, w.method_8320(at(2104, 99, 0)).method_26204());
		// Item entities in the broken block's space: exactly one, the soil's item; they go into
		// spawned to be removed after the test.
		List<class_1542> drops = w.method_8390(class_1542.class, new class_238(at(2100, 99, 0)), e -> true);
		spawned.addAll(drops);
		assertEquals(1, drops.size());
		assertSame(AgapeMod.MOON_SOIL.method_8389(), drops.get(0).method_6983().method_7909());
	}

	@Test
	void fanWithPowerPushesEntitiesAlongItsFacing() {
		class_3218 w = TestHost.overworld();
		// Two fans, each with a motor and battery, facing along METAL_BLOCK floors laid at y 99
		// from -8 to 8 along x and along z, so the pushed players stay over solid ground.
		place(w, at(2120, 100, 0), facing(Fan.THIS_BLOCK, class_2350.field_11034));
		place(w, at(2120, 101, 0), Motor.THIS_BLOCK);
		battery(w, at(2120, 101, 1), class_2350.field_11043);
		place(w, at(2140, 100, 0), facing(Fan.THIS_BLOCK, class_2350.field_11043));
		place(w, at(2140, 101, 0), Motor.THIS_BLOCK);
		battery(w, at(2141, 101, 0), class_2350.field_11039);
		for (int i = -8; i <= 8; i++) {
			place(w, at(2120 + i, 99, 0), AgapeMod.METAL_BLOCK);
			place(w, at(2140, 99, i), AgapeMod.METAL_BLOCK);
		}
		class_3222 east = player(w, 2123.5, 100, 0.5);
		class_3222 north = player(w, 2140.5, 100, -2.5);
		tick(w, 20);
		// In 20 ticks the first player must pass x 2124 from its start at 2123.5, and the second
		// must pass z -3 from -2.5.
		assertTrue(east.method_23317() > 2124, "x " + east.method_23317());
		assertTrue(north.method_23321() < -3, "z " + north.method_23321());
	}

	@Test
	void conveyorMovesOneItemATimeFromTheInventoryBehindToTheOneAhead() {
		class_3218 w = TestHost.overworld();
		Storage.ThisBlockEntity from = place(w, at(2160, 100, 0), Storage.THIS_BLOCK);
		// Storage, conveyor facing toward the second storage, storage, in a line along x.
		Conveyor.ThisBlockEntity belt = place(w, at(2161, 100, 0), facing(Conveyor.THIS_BLOCK, class_2350.field_11034));
		Storage.ThisBlockEntity to = place(w, at(2162, 100, 0), Storage.THIS_BLOCK);
		from.method_5447(4, stack(class_1802.field_8229, 3));
		// One tick moves exactly one item onto the belt: from drops from 3 to 2, the belt holds 1
		// and to is still empty.
		tick(w, 1);
		assertEquals(2, from.method_5438(4).method_7947());
		assertEquals(1, belt.method_5438(0).method_7947());
		assertTrue(to.method_5442());
		// Three more ticks finish the run: all 3 items end in to's slot 0 and the belt is empty.
		tick(w, 3);
		assertTrue(from.method_5442());
		assertEquals(3, to.method_5438(0).method_7947());
		assertTrue(belt.method_5442());
	}

	@Test
	void storageHoldsTwentySevenStacksAndCountsItsFoodsForLifeSupport() {
		class_3218 w = TestHost.overworld();
		class_2338 pos = at(2180, 100, 0);
		Storage.ThisBlockEntity storage = place(w, pos, Storage.THIS_BLOCK);
		class_3222 p = player(w, 2180.5, 100, 2.5);
		use(w, p, pos, class_1799.field_8037);
		class_1703 handler = p.field_7512;
		// 27 storage slots plus 36 player slots.
		assertEquals(27 + 36, handler.field_7761.size());
		p.method_31548().method_5447(9, stack(class_1802.field_8229, 64));
		p.method_31548().method_5447(10, stack(class_1802.field_8229, 64));
		p.method_31548().method_5447(11, stack(class_1802.field_8279, 5));
		p.method_31548().method_5447(12, stack(AgapeMod.METAL_BLOCK, 5));
		// Shift-clicks handler slots 36 to 39; the asserts expect the stacks to fill storage in
		// order, the second 64-stack in slot 1 and the metal blocks in slot 3.
		for (int slot = 36; slot < 40; slot++) handler.method_7601(p, slot);
		assertEquals(64, storage.method_5438(1).method_7947());
		assertSame(AgapeMod.METAL_BLOCK.method_8389(), storage.method_5438(3).method_7909());
		// Three kinds of item go in and a variety of 2 is expected, so one kind is not counted as
		// food.
		assertEquals(2, storage.getFoodVariety());
	}

	@Test
	void electrolyzerSplitsWaterIntoOxygenAndHydrogenWithEnergyAndShowsThem() {
		class_3218 w = TestHost.overworld();
		class_2338 pos = at(2200, 100, 0);
		Electrolyzer.ThisBlockEntity cell = place(w, pos, Electrolyzer.THIS_BLOCK);
		class_3222 p = player(w, 2200.5, 100, 2.5);
		// The bucket used on the electrolyzer must come back as class_1802.field_8550, and five
		// ticks later the cell holds 1000 water.
		use(w, p, pos, stack(class_1802.field_8705, 1));
		assertSame(class_1802.field_8550, p.method_5998(class_1268.field_5808).method_7909());
		tick(w, 5);
		assertEquals(1000, cell.GetAmount(FluidContainer.WATER_ID));
		// The battery is placed only after the water is in, and its energy is recorded before
		// ticking to measure spending.
		BatteryBlock.ThisBlockEntity battery = battery(w, at(2200, 100, -1), class_2350.field_11035);
		long before = battery.getEnergy();
		tick(w, 10);
		use(w, p, pos, class_1799.field_8037);
		class_3913 shown = screen(p);
		// Value 3 counts the units made; value 2 falls from 1000 by 2 per unit, so 3 made leaves
		// 994, and value 4 matches value 3; value 0 is the cell's energy and value 1 must be 4000.
		int made = shown.method_17390(3);
		assertTrue(made > 0);
		assertEquals(1000 - 2 * made, shown.method_17390(2));
		assertEquals(made, shown.method_17390(4));
		assertEquals(cell.getEnergy(), shown.method_17390(0));
		assertEquals(4000, shown.method_17390(1));
		// Energy spent, the battery's loss less what the cell still holds, must equal units made
		// times TechConfig.electrolyzer_usage_per_cycle.
		assertEquals((long) made * TechConfig.electrolyzer_usage_per_cycle, before - battery.getEnergy() - cell.getEnergy());
	}

	@Test
	void catalyzerTurnsPumpedHydrogenIntoMethaneOverItsAluminiumCatalyst() {
		class_3218 w = TestHost.overworld();
		class_2338 pos = at(2222, 100, 0);
		// An electrolyzer with its own battery feeds through a pump facing the catalyzer at 2222,
		// which has a battery of its own.
		place(w, at(2220, 100, 0), Electrolyzer.THIS_BLOCK);
		battery(w, at(2220, 100, -1), class_2350.field_11035);
		place(w, at(2221, 100, 0), facing(FluidPump.THIS_BLOCK, class_2350.field_11034));
		Catalyzer.ThisBlockEntity catalyzer = place(w, pos, Catalyzer.THIS_BLOCK);
		BatteryBlock.ThisBlockEntity battery = battery(w, at(2222, 100, -1), class_2350.field_11035);
		class_3222 p = player(w, 2221.5, 100, 2.5);
		use(w, p, at(2220, 100, 0), stack(class_1802.field_8705, 1));
		tick(w, 2);
		use(w, p, pos, class_1799.field_8037);
		// Two ticks after the water goes in, the catalyzer's value 3 must already show 1.
		assertEquals(1, screen(p).method_17390(3));

		p.method_31548().method_5447(9, stack(AgapeMod.ALUMINUM_CATALYST, 1));
		// The catalyst goes in by shift-click; after 440 ticks it must still be in slot 0, so
		// running does not use it up.
		p.field_7512.method_7601(p, 1);
		// Both stores are summed, so the drop measured after ticking is the total spent and must
		// equal methane times TechConfig.catalyzer_usage_per_cycle.
		long before = battery.getEnergy() + catalyzer.getEnergy();
		tick(w, 440);
		class_3913 shown = screen(p);
		int methane = shown.method_17390(4);
		assertEquals(0, shown.method_17390(3));
		assertTrue(methane > 0);
		assertEquals(catalyzer.GetAmount(FluidContainer.HYDROGEN_ID), shown.method_17390(2));
		assertSame(AgapeMod.ALUMINUM_CATALYST, catalyzer.method_5438(0).method_7909());
		assertEquals((long) methane * TechConfig.catalyzer_usage_per_cycle, before - battery.getEnergy() - catalyzer.getEnergy());
	}

	@Test
	void synthesizerIsItsOwnBlockAndShowsItsEnergyOnItsScreen() {
		class_3218 w = TestHost.overworld();
		class_2338 pos = at(2240, 100, 0);
		// The registry id agape_space:synthesizer must give Synthesizer.THIS_BLOCK.
		assertSame(Synthesizer.THIS_BLOCK, class_2378.field_11146.method_10223(new class_2960("agape_space", "synthesizer")));
		Synthesizer.ThisBlockEntity synth = place(w, pos, Synthesizer.THIS_BLOCK);
		// Newly placed, the block must not be ENGAGED.
		assertFalse(w.method_8320(pos).method_11654(Synthesizer.ENGAGED));
		battery(w, at(2240, 100, -1), class_2350.field_11035);
		tick(w, 2);
		class_3222 p = player(w, 2240.5, 100, 2.5);
		use(w, p, pos, class_1799.field_8037);
		assertInstanceOf(SynthesizerScreen.SynthesizerScreenHandler.class, p.field_7512);
		class_3913 shown = screen(p);
		// The screen carries ten synced values; two ticks with the battery fill the synthesizer to
		// 4000, shown as both value 0 and value 1.
		assertEquals(10, shown.method_17389());
		assertEquals(4000, synth.getEnergy());
		assertEquals(4000, shown.method_17390(0));
		assertEquals(4000, shown.method_17390(1));
	}

	@Test
	void pumpMovesFluidThroughPipesIntoATankThatFillsFromAndEmptiesIntoBuckets() {
		class_3218 w = TestHost.overworld();
		class_3222 p = player(w, 2262.5, 100, 3.5);
		// Two water source blocks under a fluid extractor; pipes and a pump facing the tank carry
		// water to the tank at 2264.
		place(w, at(2260, 100, 0), class_2246.field_10382);
		place(w, at(2261, 100, 0), class_2246.field_10382);
		place(w, at(2260, 101, 0), FluidExtractor.THIS_BLOCK);
		pipe(p, at(2260, 102, 0));
		place(w, at(2261, 102, 0), facing(FluidPump.THIS_BLOCK, class_2350.field_11034));
		pipe(p, at(2262, 102, 0));
		pipe(p, at(2263, 102, 0));
		class_2338 pos = at(2264, 102, 0);
		FluidTank.ThisBlockEntity tank = place(w, pos, FluidTank.THIS_BLOCK);
		// A second line, life support with 50 oxygen, pump and tank, shows the pump drawing oxygen
		// out of a life support.
		LifeSupportBlock.ThisBlockEntity support = place(w, at(2260, 104, 0), LifeSupportBlock.THIS_BLOCK);
		support.Insert(FluidContainer.OXYGEN_ID, 50);
		place(w, at(2261, 104, 0), facing(FluidPump.THIS_BLOCK, class_2350.field_11034));
		FluidTank.ThisBlockEntity oxygen = place(w, at(2262, 104, 0), FluidTank.THIS_BLOCK);
		// After 23 ticks the water tank must hold 5 and the oxygen tank all 50.
		tick(w, 23);
		assertEquals(5, tank.GetAmount(FluidContainer.WATER_ID));
		assertEquals(50, oxygen.GetAmount(FluidContainer.OXYGEN_ID)); // a life support gives its oxygen

		// A full bucket adds 1000 (5 to 1005) and leaves an empty one in hand; an empty bucket
		// then takes 1000 back and comes back full.
		use(w, p, pos, stack(class_1802.field_8705, 1));
		assertSame(class_1802.field_8550, p.method_5998(class_1268.field_5808).method_7909());
		assertEquals(1005, tank.GetAmount(FluidContainer.WATER_ID));
		use(w, p, pos, stack(class_1802.field_8550, 1));
		assertSame(class_1802.field_8705, p.method_5998(class_1268.field_5808).method_7909());
		assertEquals(5, tank.GetAmount(FluidContainer.WATER_ID));
		use(w, p, pos, stack(class_1802.field_8705, 1));
		use(w, p, pos, stack(class_1802.field_8550, 3)); // one of three empty buckets is filled, two stay
		assertEquals(2, p.method_5998(class_1268.field_5808).method_7947());
		// The filled bucket is expected in inventory slot 1.
		assertSame(class_1802.field_8705, p.method_31548().method_5438(1).method_7909());
	}

	/** Places a fluid pipe from the player's hand, as the game does. */
	private static void pipe(class_3222 p, class_2338 pos) {
		// Places the pipe through the item's own use with a hit on pos's top face, as a player
		// would, instead of setting the state directly.
		class_1799 held = stack(FluidPipe.THIS_BLOCK, 1);
		p.method_6122(class_1268.field_5808, held);
		held.method_7909().method_7884(new class_1838(p, class_1268.field_5808, hit(pos)));
	}

	@Test
	void methaneBlockHoldsStillMethaneAndItsFlowingFormKeepsItsLevel() {
		class_3218 w = TestHost.overworld();
		// A placed METHANE block must hold LiquidMethane.STILL_METHANE as a source with amount 8,
		// and that fluid state must map back to the block's default state.
		place(w, at(2280, 100, 0), LiquidMethane.METHANE);
		class_3610 still = w.method_8316(at(2280, 100, 0));
		assertSame(LiquidMethane.STILL_METHANE, still.method_15772());
		assertTrue(still.method_15771());
		assertEquals(8, still.method_15761());
		assertSame(LiquidMethane.METHANE.method_9564(), still.method_15759());

		// With class_2741.field_12538 set to 3 the fluid is the flowing form with amount 5, that
		// is 8 - 3, and it maps back to exactly the placed state.
		place(w, at(2281, 100, 0), LiquidMethane.METHANE.method_9564().method_11657(class_2741.field_12538, 3));
		class_3610 flowing = w.method_8316(at(2281, 100, 0));
		assertSame(LiquidMethane.FLOWING_METHANE, flowing.method_15772());
		assertEquals(5, flowing.method_15761());
		assertSame(w.method_8320(at(2281, 100, 0)), flowing.method_15759());
	}
}
