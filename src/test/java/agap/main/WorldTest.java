package agap.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import agap.main.Machines.BatteryBlock;
import agap.main.Weapons.LaserPistol;
import agap.main.mobs.EuropaFish;
import agap.main.mobs.SpacePirate;
import agap.main.mobs.SpacePirateCommander;
import agap.main.worldgen.EuropaKelp;
import agap.main.worldgen.EuropaKelpStem;
import agap.main.worldgen.EuropaLife;
import agap.main.worldgen.SulfurVent;
import agap.main.worldgen.TriggerBlock;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1430;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_5776;
import net.minecraft.class_5819;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WorldTest {
	/**
	 * Every entity a test spawns or finds goes here so discard() removes it after the test; blocks
	 * are cleared by hand at the end of each test.
	 */
	final List<class_1297> spawned = new ArrayList<>();

	// The trigger block builds, on its first tick, the decoration of the world it stands in and is gone: Mercury
	// debris, a Moon crater, and on Europa a stalk with a jelly cap, kelp, or a coral with a fish above it.
	@Test
	void theTriggerBlockBuildsItsWorldsDecorationOnItsFirstTick() {
		class_3218 mercury = TestHost.world("agape:mercury");
		class_2338 at = new class_2338(6000, 80, 0);
		// Seeds the rolls so the first is above 970 of 1000 and the second at most 90 of 100, the
		// rolls that pick the Mercury debris.
		trigger(mercury, at, r -> r.method_43048(1000) > 970 && r.method_43048(100) <= 90);
		// The trigger has replaced itself with air.
		assertSame(class_2246.field_10124, block(mercury, at));
		assertSame(AgapeMod.METAL_FRAME, block(mercury, at.method_10069(2, -1, 2)));
		assertSame(AgapeMod.SCORCHED_SOIL, block(mercury, at.method_10069(1, -1, 1)));
		assertSame(AgapeMod.METAL_FRAME, block(mercury, at.method_10069(1, 2, 1)));

		class_3218 moon = TestHost.world("agape:moon_surface");
		at = new class_2338(6000, 80, 0);
		fill(moon, at.method_10069(0, -5, 0), at.method_10069(8, -1, 8), AgapeMod.MOON_SOIL);
		trigger(moon, at, r -> r.method_43048(1000) > 985 && r.method_43048(100) <= 97);
		assertSame(class_2246.field_10124, block(moon, at));
		// The crater's middle is hollowed out one below the trigger.
		assertSame(class_2246.field_10124, block(moon, at.method_10069(4, -1, 4)));
		assertSame(AgapeMod.MOON_SOIL, block(moon, at.method_10069(0, -1, 3)));
		assertSame(AgapeMod.DARK_SOIL, block(moon, at.method_10069(3, -4, 3)));
		fill(moon, at.method_10069(0, -5, 0), at.method_10069(8, -1, 8), class_2246.field_10124);

		class_3218 europa = TestHost.world("agape:europa_surface");
		at = new class_2338(6000, 60, 0);
		fill(europa, at.method_10069(-3, -1, -3), at.method_10069(3, -1, 3), AgapeMod.EUROPA_SEDIMENT);
		// A first roll above 985 picks the stalk with its cap.
		trigger(europa, at, r -> europaCase(r) == -1);
		int h = 0;
		while (block(europa, at.method_10069(0, h, 0)) == AgapeMod.EUROPA_STALK) h++;
		assertTrue(h >= 8 && h < 20, "stalk " + h);
		assertSame(AgapeMod.EUROPA_SQUID_JELLY, block(europa, at.method_10069(2, h, -2)));
		assertSame(AgapeMod.EUROPA_SQUID_JELLY, block(europa, at.method_10069(-3, h - 1, 3)));

		at = new class_2338(6020, 60, 0);
		// One sediment floor and water above, so the kelp has a bed and room to stand.
		fill(europa, at.method_10074(), at.method_10074(), AgapeMod.EUROPA_SEDIMENT);
		fill(europa, at.method_10084(), at.method_10084(), class_2246.field_10382);
		trigger(europa, at, r -> europaCase(r) == 0);
		h = 0;
		while (block(europa, at.method_10069(0, h, 0)) == EuropaKelp.FIRE_WEED) h++;
		assertTrue(h >= 1, "kelp " + h);
		assertSame(EuropaKelpStem.FIRE_WEED_STEM, block(europa, at.method_10069(0, h, 0)));
		// Adds the squid to spawned before the count is checked, so they are discarded even when
		// the assertion fails.
		List<class_5776> squid = europa.method_8390(class_5776.class, new class_238(at).method_1009(6, 140, 6), e -> true);
		spawned.addAll(squid);
		assertEquals(1, squid.size()); // the kelp brings its squid

		at = new class_2338(6040, 60, 0);
		fill(europa, at.method_10069(-7, -1, -7), at.method_10069(7, -1, 7), AgapeMod.EUROPA_SEDIMENT);
		// Water ten blocks high, so the fish has water to spawn in eight blocks above the coral.
		fill(europa, at.method_10069(-7, 0, -7), at.method_10069(7, 9, 7), class_2246.field_10382);
		trigger(europa, at, r -> europaCase(r) == 4);
		assertSame(EuropaLife.EUROPA_CORAL, block(europa, at));
		List<EuropaFish> fish = europa.method_8390(EuropaFish.class, new class_238(at.method_10069(0, 8, 0)).method_1014(1), e -> true);
		spawned.addAll(fish);
		assertEquals(1, fish.size());
		fill(europa, at.method_10069(-7, -1, -7), at.method_10069(7, 9, 7), class_2246.field_10124);
	}

	// A structure pod builds its character map level by level ('_' clears, '#' fills down to the ground, other
	// characters take a state from their legend) and places the entities the map names: on the Moon, the pirate tower with
	// its commander and pirate, and the pirate pod with its pirate.
	@Test
	void aStructurePodBuildsItsMapAndPlacesItsEntities() {
		class_3218 moon = TestHost.world("agape:moon_surface");
		class_2338 at = new class_2338(6100, 80, 0);
		trigger(moon, at, r -> r.method_43048(1000) > 985 & r.method_43048(100) == 99);
		assertSame(class_2246.field_10124, block(moon, at));
		assertSame(TransportDuct.THIS_BLOCK, block(moon, at.method_10069(3, 0, 3)));
		assertSame(AgapeMod.METAL_FRAME, block(moon, at.method_10069(3, 4, 2)));
		assertEquals(TransportDuct.getEndcapState(TransportDuct.THIS_BLOCK), moon.method_8320(at.method_10069(3, 9, 3)));
		assertSame(AgapeMod.PANEL_DARK, block(moon, at.method_10069(2, 9, 3)));
		assertSame(AgapeMod.METAL_PIRATE, block(moon, at.method_10069(3, 13, 3)));
		// A rack cell may take any one of these, so only membership is checked.
		List<class_2248> racks = List.of(class_2246.field_10124, PoweredLamp.BLUE_LAMP, PoweredLamp.RED_LAMP, PoweredLamp.GREEN_LAMP,
			FieldBlock.THIS_BLOCK, BatteryBlock.THIS_BLOCK, AgapeMod.ALUMINUM_BLOCK);
		assertTrue(racks.contains(block(moon, at.method_10069(2, 10, 1))));
		assertSame(SpacePirateCommander.SPACE_PIRATE_COMMANDER, armed(moon, at.method_10069(2, 10, 3)).method_5864());
		assertSame(SpacePirate.SPACE_PIRATE, armed(moon, at.method_10069(4, 10, 3)).method_5864());

		at = new class_2338(6130, 80, 0);
		// Soil four below gives the '#' columns a ground to stop on; the soil at (4, 1, 2) sits
		// where the map has '_'.
		fill(moon, at.method_10069(0, -4, 0), at.method_10069(8, -4, 8), AgapeMod.MOON_SOIL);
		fill(moon, at.method_10069(4, 1, 2), at.method_10069(4, 1, 2), AgapeMod.MOON_SOIL);
		trigger(moon, at, r -> r.method_43048(1000) > 985 & r.method_43048(100) == 98);
		assertSame(class_2246.field_10124, block(moon, at));
		// The '#' column filled down from -1 to -3 and stopped on the soil at -4.
		for (int y = -3; y <= -1; y++) assertSame(AgapeMod.METAL_FRAME, block(moon, at.method_10069(3, y, 1)));
		assertSame(AgapeMod.MOON_SOIL, block(moon, at.method_10069(3, -4, 1)));
		assertSame(AgapeMod.METAL_PIRATE, block(moon, at.method_10069(3, 0, 1)));
		assertSame(AgapeMod.PANEL_DARK, block(moon, at.method_10069(4, 0, 4)));
		// The '_' cleared the soil placed at (4, 1, 2).
		assertSame(class_2246.field_10124, block(moon, at.method_10069(4, 1, 2)));
		assertSame(class_2246.field_10601, block(moon, at.method_10069(3, 4, 1)));
		assertSame(SpacePirate.SPACE_PIRATE, armed(moon, at.method_10069(4, 1, 4)).method_5864());
		fill(moon, new class_2338(6100, 76, 0), new class_2338(6138, 93, 8), class_2246.field_10124);
	}

	// The sulfur vent pushes the entities above it upward, less the higher they stand (one 12 blocks up only falls
	// slower), and none above its 16 blocks of reach or beside it.
	@Test
	void theSulfurVentPushesEntitiesAboveItUpward() {
		class_3218 w = TestHost.overworld();
		class_2338 vent = new class_2338(7000, 100, 0);
		w.method_8501(vent, SulfurVent.THIS_BLOCK.method_9564());
		// Each entry is {x, y}, all at z 0.5: 2, 12 and 20 above the vent, and one 3 blocks to its
		// side.
		double[][] at = {{7000.5, 102}, {7000.5, 112}, {7000.5, 120}, {7003.5, 102}};
		double[] rise = new double[at.length];
		List<class_1430> cows = new ArrayList<>();
		for (double[] a : at) {
			class_1430 cow = class_1299.field_6085.method_5883(w);
			cow.method_5808(a[0], a[1], 0.5, 0, 0);
			w.method_8649(cow);
			spawned.add(cow);
			cows.add(cow);
		}
		w.tick();
		w.tick();
		for (int k = 0; k < at.length; k++) rise[k] = cows.get(k).method_23318() - at[k][1];
		// The cow 12 up is pushed less than the one 2 up.
		assertTrue(rise[0] > 0 && rise[1] > rise[2], rise[0] + " " + rise[1] + " " + rise[2]);
		// The cow 20 up is beyond reach and still falls; the cow beside falls exactly as far
		// because neither is pushed.
		assertTrue(rise[2] < 0 && rise[3] == rise[2], rise[2] + " " + rise[3]);
		w.method_8501(vent, class_2246.field_10124.method_9564());
	}

	// The Europa kelp stands on the sea floor as kelp does (not on magma, and gone with its floor) and its tip grows
	// up through water, leaving the plant below, but not into air; the corals and the squid jelly give their light and have
	// their shapes, and the jelly's random tick brings a glow squid into the water under it, one at a time.
	@Test
	void europaKelpGrowsAndStandsAsKelpAndCoralsAndJellyHaveTheirLightAndShapes() {
		class_3218 europa = TestHost.world("agape:europa_surface");
		class_2338 bed = new class_2338(6100, 60, 0);
		fill(europa, bed, bed, AgapeMod.EUROPA_SEDIMENT);
		fill(europa, bed.method_10069(0, 1, 0), bed.method_10069(0, 3, 0), class_2246.field_10382);
		class_2680 tip = EuropaKelpStem.FIRE_WEED_STEM.method_9564();
		// Magma two blocks over, where the kelp must not stand.
		fill(europa, bed.method_10069(2, 0, 0), bed.method_10069(2, 0, 0), class_2246.field_10092);
		assertFalse(tip.method_26184(europa, bed.method_10069(2, 1, 0)));
		assertTrue(tip.method_26184(europa, bed.method_10069(0, 1, 0)));
		europa.method_8501(bed.method_10069(0, 1, 0), tip);
		assertTrue(tip.method_26229());
		// Each call random-ticks the current tip until it grows one block, trying at most 500
		// times.
		for (int y = 2; y <= 4; y++) randomTicks(europa, bed.method_10069(0, y - 1, 0), 500);
		assertSame(EuropaKelp.FIRE_WEED, block(europa, bed.method_10069(0, 1, 0)));
		assertSame(EuropaKelp.FIRE_WEED, block(europa, bed.method_10069(0, 2, 0)));
		assertSame(EuropaKelpStem.FIRE_WEED_STEM, block(europa, bed.method_10069(0, 3, 0)));
		// The tip climbed through the water at 1 to 3 but not into the air at 4.
		assertSame(class_2246.field_10124, block(europa, bed.method_10069(0, 4, 0)));
		assertEquals(4, EuropaKelp.FIRE_WEED.method_9564().method_26213());
		assertEquals(8, tip.method_26213());
		// Taking away the floor must remove every kelp block above it.
		europa.method_8501(bed, class_2246.field_10124.method_9564());
		for (int y = 1; y <= 3; y++) assertTrue(block(europa, bed.method_10069(0, y, 0)) == class_2246.field_10124, "kelp left at " + y);

		class_2338 coral = new class_2338(6110, 61, 0);
		for (class_2248 c : List.of(EuropaLife.EUROPA_CORAL, EuropaLife.EUROPA_GEMCORAL)) {
			europa.method_8501(coral, c.method_9564());
			assertSame(c, class_2378.field_11146.method_10223(class_2378.field_11146.method_10221(c)));
			assertEquals(7, europa.method_8314(class_1944.field_9282, coral.method_10069(0, 1, 0)));
			// The coral has no collision shape.
			assertTrue(c.method_9564().method_26220(europa, coral).method_1110());
			// The coral's outline is 0.75 high and inset 0.125 from the block's side.
			class_238 outline = c.method_9530(c.method_9564(), europa, coral, class_3726.method_16194()).method_1090().get(0);
			assertEquals(0.75, outline.field_1325, 1e-6);
			assertEquals(0.125, outline.field_1323, 1e-6);
		}
		europa.method_8501(coral, class_2246.field_10124.method_9564());

		class_2338 jelly = new class_2338(6120, 64, 0);
		// Water under the jelly, where its squid is placed.
		europa.method_8501(jelly.method_10074(), class_2246.field_10382.method_9564());
		europa.method_8501(jelly, AgapeMod.EUROPA_SQUID_JELLY.method_9564());
		assertEquals(13, europa.method_8314(class_1944.field_9282, jelly.method_10069(0, 1, 0)));
		assertTrue(europa.method_8320(jelly).method_26212(europa, jelly));
		for (int k = 0; k < 2; k++) {
			class_2680 state = europa.method_8320(jelly);
			assertTrue(state.method_26229());
			state.method_26204().method_9514(state, europa, jelly, europa.field_9229);
		}
		List<class_5776> squid = europa.method_8390(class_5776.class, new class_238(jelly).method_1014(18), e -> true);
		spawned.addAll(squid);
		assertEquals(1, squid.size());
		assertEquals(jelly.method_10074(), squid.get(0).method_24515());
		europa.method_8501(jelly, class_2246.field_10124.method_9564());
		europa.method_8501(jelly.method_10074(), class_2246.field_10124.method_9564());
	}

	/** Random-ticks the block at pos, as the world does now and then, until the block above it changes. */
	static void randomTicks(class_3218 w, class_2338 pos, int most) {
		class_2680 above = w.method_8320(pos.method_10069(0, 1, 0));
		for (int k = 0; k < most && w.method_8320(pos.method_10069(0, 1, 0)) == above; k++) {
			class_2680 state = w.method_8320(pos);
			state.method_26204().method_9514(state, w, pos, w.field_9229);
		}
	}

	/** The one mob standing on the block (or falling onto it from the block above), holding the laser pistol. */
	class_1308 armed(class_3218 w, class_2338 pos) {
		List<class_1308> found = w.method_8390(class_1308.class, new class_238(pos, pos.method_10069(1, 2, 1)), e -> true);
		// Added before the count is checked, so extra mobs are still discarded.
		spawned.addAll(found);
		assertEquals(1, found.size(), pos + " " + found);
		assertSame(LaserPistol.LASER_PISTOL, found.get(0).method_6047().method_7909());
		return found.get(0);
	}

	/**
	 * Places the trigger block and ticks its world once, the world's random seeded so that its first rolls (as the
	 * predicate reads them) pick the case under test.
	 */
	static void trigger(class_3218 w, class_2338 at, Predicate<class_5819> rolls) {
		long seed = 0;
		while (!rolls.test(class_5819.method_43049(seed))) seed++;
		w.method_8501(at, TriggerBlock.THIS_BLOCK.method_9564());
		w.field_9229.method_43052(seed);
		w.tick();
	}

	/** The Europa case the rolls pick (0..10), or -1 for the stalk with its cap. */
	static int europaCase(class_5819 r) {
		int rare = r.method_43048(1000);
		r.method_43048(100);
		return rare > 985 ? -1 : r.method_43048(11);
	}

	static class_2248 block(class_3218 w, class_2338 pos) {
		return w.method_8320(pos).method_26204();
	}

	static void fill(class_3218 w, class_2338 from, class_2338 to, class_2248 block) {
		for (int x = from.method_10263(); x <= to.method_10263(); x++)
			for (int y = from.method_10264(); y <= to.method_10264(); y++)
				for (int z = from.method_10260(); z <= to.method_10260(); z++) w.method_8501(new class_2338(x, y, z), block.method_9564());
	}

	@AfterEach
	void discard() {
		for (class_1297 e : spawned) e.method_31472();
	}
}
