package agap.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static agap.main.TestHost.floor;

import java.util.ArrayList;
import java.util.List;

import agap.main.Weapons.LaserPistol;
import agap.main.mobs.BalloonFish;
import agap.main.mobs.CyberVex;
import agap.main.mobs.Robocat;
import agap.main.mobs.Sentry;
import agap.main.mobs.SpaceMite;
import agap.main.mobs.SpacePirate;
import agap.main.mobs.SpacePirateCommander;
import agap.main.mobs.TitanSlime;
import agap.main.mobs.VenusWorm;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1320;
import net.minecraft.class_1352;
import net.minecraft.class_1355;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5134;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MobsTest {
	/**
	 * Every entity a test creates goes here, so hatch() can tell a new mob from earlier ones and
	 * discard() can remove them all after the test.
	 */
	final List<class_1297> spawned = new ArrayList<>();

	// Each mob hatches from its egg with the attributes its attrib() gives (max health, follow range, speed,
	// attack damage, armour; "-" where it sets none; the shuttle registers the plain mob defaults and the titan slime's
	// size sets its health and speed), ticks, and carries the goals its code adds.
	@Test
	void eachMobHatchesFromItsEggWithItsAttributesAndGoals() {
		class_3218 w = TestHost.overworld();
		// Each row holds the egg id, the five attribute values in the order of attributes[], the
		// goal class names, then the target goal class names; "-" skips that check and "" means no
		// goals at all.
		String[][] mobs = {
			{"balloon_fish", "8 20 0.5 1 2", "FlyRandomlyGoal", ""},
			{"cyber_spider", "50 20 0.4 4 8", "", ""},
			{"cyber_vex", "10 20 0.4 4 4", "", ""},
			{"pirate_shuttle", "20 32 - - -", "", ""},
			{"space_mite", "5 20 0.25 2 4", "class_1347 class_1366", "class_1399"},
			{"space_pirate_egg", "16 20 0.25 2 4", "LaserPistolAttackGoal", "class_1400"},
			{"space_pirate_commander_egg", "32 20 0.35 3 4", "LaserPistolAttackGoal", "class_1400"},
			{"titan_slime", "- 20 - - 4", "", ""},
			{"europa_fish", "6 - 0.5 - -", "", ""},
			{"space_cat", "10 - 0.3 - -", "class_1347", ""},
			{"sentry", "20 20 0.25 3 6", "class_1366", "class_1399 class_1400"},
			{"sentry_owned", "20 20 0.25 3 6", "", ""},
			{"venus_worm", "12 - - - -", "", ""}};
		class_1320[] attributes = {class_5134.field_23716, class_5134.field_23717, class_5134.field_23719, class_5134.field_23721, class_5134.field_23724};
		for (int k = 0; k < mobs.length; k++) {
			// Each mob gets its own floor, 10 blocks further along x than the last, starting at
			// 6000.
			class_2338 ground = floor(w, 6000 + 10 * k, 100, 0, 1);
			class_1308 mob = hatch(w, mobs[k][0], ground, class_1308.class);
			String[] values = mobs[k][1].split(" ");
			for (int a = 0; a < attributes.length; a++)
				if (!values[a].equals("-")) assertEquals(Double.parseDouble(values[a]), mob.method_26825(attributes[a]), 1e-6, mobs[k][0] + " " + a);
			// A fresh mob must be at full health, so current health equals max health.
			assertEquals(mob.method_6063(), mob.method_6032(), mobs[k][0]);
			assertEquals(mobs[k][2], names(mob.field_6201), mobs[k][0] + " goals");
			assertEquals(mobs[k][3], names(mob.field_6185), mobs[k][0] + " targets");
			// Forty ticks of the world must leave every mob alive.
			for (int t = 0; t < 40; t++) w.tick();
			assertTrue(mob.method_5805(), mobs[k][0]);
		}
	}

	// A pirate takes a player in range as its target; its laser pistol goal shoots and the player takes the pistol's 6.
	@Test
	void aPirateShootsAPlayerInRangeWithItsLaserPistol() {
		class_3218 w = TestHost.overworld();
		class_2338 ground = floor(w, 6200, 100, 0, 4);
		SpacePirate pirate = hatch(w, "space_pirate_egg", ground, SpacePirate.class);
		assertSame(LaserPistol.LASER_PISTOL, pirate.method_6047().method_7909());
		class_3222 player = player(w, 6204.5, 101, 0.5);
		// Sounds already played are skipped, so only the beam from this test counts.
		int sounds = w.playedSounds.size();
		// The loop stops at the first damage, so only one shot lands: 20 - 6 = 14.
		for (int t = 0; t < 40 && player.method_6032() == 20; t++) w.tick();
		assertSame(player, pirate.method_5968());
		assertEquals(14, player.method_6032());
		assertTrue(w.playedSounds.subList(sounds, w.playedSounds.size()).contains(AgapeMod.SOUND_EVENT_BEAM));
	}

	// A hurt commander calls six armed pirates onto the ground about it, and a second hit calls no more.
	@Test
	void aHurtCommanderCallsItsPiratesOncePerLife() {
		class_3218 w = TestHost.overworld();
		class_2338 ground = floor(w, 6300, 100, 0, 21);
		SpacePirateCommander commander = hatch(w, "space_pirate_commander_egg", ground, SpacePirateCommander.class);
		// The raider stays out of the world; it serves only as the source of the damage.
		class_3222 raider = new class_3222(TestHost.start().server, w, "raider");
		for (int hit = 0; hit < 2; hit++) {
			commander.method_5643(class_1282.method_5532(raider), 1);
			for (int t = 0; t < 100; t++) w.tick();
			// The box reaches 22 blocks out and 2 up or down from the floor, and the filter keeps
			// the commander out of the count; on the second pass the count must still be 6, so the
			// second hit called no one.
			List<SpacePirate> crew = w.method_8390(SpacePirate.class, new class_238(ground).method_1009(22, 2, 22), e -> e != commander);
			spawned.addAll(crew);
			assertEquals(6, crew.size(), "hit " + hit);
			for (SpacePirate p : crew) {
				assertSame(SpacePirate.SPACE_PIRATE, p.method_5864());
				assertSame(LaserPistol.LASER_PISTOL, p.method_6047().method_7909());
				// Called pirates stand on the floor top at y 101.
				assertEquals(101, p.method_23318());
			}
		}
	}

	// Mites leave a player alone until one is hit; then it and the mites about it go for the attacker and bite.
	@Test
	void mitesAreNeutralUntilOneIsHitThenTheGroupAttacks() {
		class_3218 w = TestHost.overworld();
		floor(w, 6400, 100, 0, 3);
		List<SpaceMite> mites = new ArrayList<>();
		// Three mites stand in a row at x 6399, z -1 to 1, with the player 2.5 blocks off in x.
		for (int z = -1; z <= 1; z++) mites.add(hatch(w, "space_mite", new class_2338(6399, 100, z), SpaceMite.class));
		class_3222 player = player(w, 6401.5, 101, 0.5);
		for (int t = 0; t < 40; t++) w.tick();
		// Forty ticks beside the mites without a bite shows they are neutral.
		assertEquals(20, player.method_6032());
		for (SpaceMite m : mites) assertNull(m.method_5968());
		// Only the first mite is hit; the other two must take the player as target too.
		mites.get(0).method_5643(class_1282.method_5532(player), 1);
		for (int t = 0; t < 40; t++) w.tick();
		for (SpaceMite m : mites) assertSame(player, m.method_5968());
		assertTrue(player.method_6032() < 20);
	}

	// A cyber vex hatches with the registered radiant sword in its main hand.
	@Test
	void aCyberVexHatchesHoldingTheRadiantSword() {
		class_3218 w = TestHost.overworld();
		CyberVex vex = hatch(w, "cyber_vex", floor(w, 6500, 100, 0, 0), CyberVex.class);
		assertSame(AgapeMod.RADIANT_SWORD, vex.method_6047().method_7909());
		assertSame(AgapeMod.RADIANT_SWORD, class_2378.field_11142.method_10223(new class_2960("agape_space", "radiant_sword")));
	}

	// A balloon fish drifts toward a light-emitting block nearby, and turns to face the way it is pushed.
	@Test
	void aBalloonFishDriftsTowardALightNearby() {
		class_3218 w = TestHost.overworld();
		BalloonFish fish = hatch(w, "balloon_fish", floor(w, 6600, 100, 0, 0), BalloonFish.class);
		class_2338 light = new class_2338(6606, 101, 0);
		w.method_8501(light, AgapeMod.EUROPA_STALK.method_9564());
		class_243 lamp = class_243.method_24953(light);
		// A start farther than 5.5 blocks away means the check below proves the fish moved.
		double start = fish.method_19538().method_1022(lamp);
		for (int t = 0; t < 200; t++) w.tick();
		// The fish aims within 2 blocks of the stalk on each axis and aims anew once within 1 block of its aim.
		assertTrue(fish.method_19538().method_1022(lamp) < 5 && start > 5.5, start + " -> " + fish.method_19538());
		// Floor and stalk go, so the push below has open air on either side of the stalk.
		w.method_8501(new class_2338(6600, 100, 0), class_2246.field_10124.method_9564());
		w.method_8501(light, class_2246.field_10124.method_9564());
		// The fish is pushed toward -x every tick; a sine above 0.9 allows a yaw of about 64 to
		// 116 degrees around 90.
		for (int t = 0; t < 80; t++) { fish.method_18800(-0.5, 0, 0); w.tick(); }
		assertTrue(Math.sin(Math.toRadians(fish.method_36454())) > 0.9, "facing -x at yaw 90: " + fish.method_36454());
	}

	// Titan slimes hatch at the size their code gives them (1, or 2 at times, never 4), with the health of that
	// size, and keep it.
	@Test
	void titanSlimesKeepTheSizeTheirCodeGives() {
		class_3218 w = TestHost.overworld();
		class_2338 ground = floor(w, 6700, 100, 0, 0);
		List<TitanSlime> slimes = new ArrayList<>();
		// All twenty hatch on one spot; hatch() still finds one new slime each time because
		// spawned holds the earlier ones.
		for (int k = 0; k < 20; k++) slimes.add(hatch(w, "titan_slime", ground, TitanSlime.class));
		for (int t = 0; t < 20; t++) w.tick();
		for (TitanSlime s : slimes) {
			int size = s.method_7152();
			assertTrue(size == 1 || size == 2, "size " + size);
			// Max health is size squared: 1 for size 1, 4 for size 2.
			assertEquals(size * size, s.method_6063());
		}
	}

	// The robot cat plays its sound; the sentry goes for a player near it and hits; the Venus worm comes out while
	// a player is near and goes back when none is.
	@Test
	void theNewMobsPurrAttackAndEmerge() {
		class_3218 w = TestHost.overworld();
		Robocat cat = hatch(w, "space_cat", floor(w, 6830, 100, 0, 0), Robocat.class);
		int sounds = w.playedSounds.size();
		// The loop stops at the first purr or after 1000 ticks.
		for (int t = 0; t < 1000 && !w.playedSounds.subList(sounds, w.playedSounds.size()).contains(AgapeMod.SOUND_EVENT_ROBOCAT); t++) w.tick();
		assertTrue(w.playedSounds.subList(sounds, w.playedSounds.size()).contains(AgapeMod.SOUND_EVENT_ROBOCAT));
		cat.method_31472();

		class_2338 post = floor(w, 6860, 100, 0, 3);
		Sentry sentry = hatch(w, "sentry", post, Sentry.class);
		class_3222 player = player(w, 6862.5, 101, 0.5);
		// The loop stops at the first hit, so the sentry's attack damage of 3 leaves 20 - 3 = 17.
		for (int t = 0; t < 60 && player.method_6032() == 20; t++) w.tick();
		assertSame(player, sentry.method_5968());
		assertTrue(sentry.method_6510());
		assertEquals(17, player.method_6032());
		sentry.method_31472();

		VenusWorm worm = hatch(w, "venus_worm", floor(w, 6900, 100, 0, 4), VenusWorm.class);
		for (int t = 0; t < 10; t++) w.tick();
		// The only player is about 37 blocks away, so the worm stays in.
		assertEquals(0, worm.t);
		player.method_5808(6903.5, 101, 0.5, 0, 0);
		for (int t = 0; t < 20; t++) w.tick();
		assertEquals(1, worm.t, 1e-6);
		// 57 blocks away leaves no player near the worm.
		player.method_5808(6960.5, 101, 0.5, 0, 0);
		for (int t = 0; t < 20; t++) w.tick();
		assertEquals(0, worm.t, 1e-6);
	}

	/**
	 * Puts a player in the world and lists it for discard().
	 */
	class_3222 player(class_3218 w, double x, double y, double z) {
		class_3222 p = new class_3222(TestHost.start().server, w, "target");
		p.method_5808(x, y, z, 0, 0);
		w.method_8649(p);
		spawned.add(p);
		return p;
	}

	/** The goals' class names in priority order, joined by spaces. */
	static String names(class_1355 selector) {
		List<String> names = new ArrayList<>();
		for (class_1352 g : selector.goals()) names.add(g.getClass().getSimpleName());
		return String.join(" ", names);
	}

	/** Uses the egg on the top of the ground block, as a player would (the player itself stays out of the world). */
	<T extends class_1297> T hatch(class_3218 w, String egg, class_2338 ground, Class<T> type) {
		class_3222 player = new class_3222(TestHost.start().server, w, "keeper");
		// The egg goes in the main hand of a player that is never added to the world.
		player.method_6122(class_1268.field_5808, new class_1799(class_2378.field_11142.method_10223(new class_2960("agape_space", egg))));
		// The egg is used on the top face of the ground block, at the centre of that block.
		player.method_6047().method_7909().method_7884(new class_1838(player, class_1268.field_5808,
			new class_3965(class_243.method_24953(ground), class_2350.field_11036, ground, false)));
		// Only entities not yet in spawned count, within half a block of the block above the
		// ground.
		List<T> found = w.method_8390(type, new class_238(ground.method_10084()).method_1014(0.5), e -> !spawned.contains(e));
		// Exactly one new mob must have hatched.
		assertEquals(1, found.size(), egg + " " + found);
		spawned.add(found.get(0));
		return found.get(0);
	}

	@AfterEach
	void discard() {
		for (class_1297 e : spawned) e.method_31472();
	}
}
