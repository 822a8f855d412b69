/*
 * Checks that starting the mod through the shared test host registers its blocks, items, screen
 * handler and sound under the agape_space namespace, writes the planet config and builds the moon
 * world. A second test copies that config with the Moon's gravity changed and runs ConfigProbe in
 * a fresh JVM on the copy, because this JVM already holds the state of the first start.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import net.fabricmc.loader.host.Host;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void theHostStartsTheModWithItsContentAndConfig() {
		Host host = TestHost.start();
		// Any failure the host gathered during start-up fails the test, with the whole list as the
		// message.
		assertTrue(host.failures.isEmpty(), host.failures.toString());
		class_2248 soil = class_2378.field_11146.method_10223(new class_2960("agape_space", "moon_soil"));
		assertSame(AgapeMod.MOON_SOIL, soil);
		// The item under the same id must be of type class_1747 and give back the very same block
		// instance.
		assertSame(soil, assertInstanceOf(class_1747.class, class_2378.field_11142.method_10223(new class_2960("agape_space", "moon_soil"))).method_7711());
		assertSame(AgapeMod.LAUNCH_SOLUTION_MOON, class_2378.field_11142.method_10223(new class_2960("agape_space", "launch_solution_moon")));
		assertSame(AgapeMod.LIFE_SUPPORT_SCREEN_HANDLER, class_2378.field_17429.method_10223(new class_2960("agape_space", "life_support_gui")));
		assertSame(AgapeMod.SOUND_EVENT_LAUNCH, class_2378.field_11156.method_10223(new class_2960("agape_space", "launch")));
		assertTrue(Files.exists(TestHost.CONFIG.resolve("agape/planets_v09.cfg")));
		assertTrue(PlanetConfigs.planet_id_map.containsKey(PlanetConfigs.DimKey("agape:moon_surface")));
		assertNotNull(TestHost.world("agape:moon_surface"));
		for (class_1792 item : class_2378.field_11142) // each mod item has its name
			if (class_2378.field_11142.method_10221(item).method_12836().equals("agape_space"))
				assertNotEquals(item.method_7876(), class_2561.method_43471(item.method_7876()).getString());
	}

	@Test
	void aSecondStartReadsTheEditedConfig() throws Exception {
		TestHost.start();
		Path dir = Path.of("target", "test-config-edited");
		// Clearing the folder first means a copy left by an earlier run cannot be read in place of
		// this one.
		TestHost.deleteTree(dir);
		Files.createDirectories(dir.resolve("agape"));
		String planets = Files.readString(TestHost.CONFIG.resolve("agape/planets_v09.cfg"));
		int moon = planets.indexOf("id=agape:moon_surface");
		int gravity = planets.indexOf("gravity=0.2", moon);
		// 11 is the length of "gravity=0.2", so the splice replaces exactly the first such entry
		// after the moon's id.
		Files.writeString(dir.resolve("agape/planets_v09.cfg"), planets.substring(0, gravity) + "gravity=0.3" + planets.substring(gravity + 11));
		String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java", "-cp", cp,
			ConfigProbe.class.getName(), dir.toString()).redirectErrorStream(true).start();
		// The output is read to its end before waiting, so the child cannot stall on a full pipe
		// while this thread waits for it to exit.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertTrue(out.contains("moon gravity=0.3"), out);
		assertEquals(0, p.exitValue(), out);
	}
}
