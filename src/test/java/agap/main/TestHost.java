/*
 * Starts the mod host once per JVM and gives every test the same instance, along with helpers for
 * worlds, items, block floors and ticks. The world and item helpers call start themselves, so
 * tests need no set-up order.
 */
package agap.main;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.fabricmc.loader.host.Host;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

/**
 * Starts the mod once for all tests, through the stand-in host, with a config folder that is empty at first.
 */
public final class TestHost {
	public static final Path CONFIG = Path.of("target", "test-config");
	private static Host host;

	private TestHost() {
	}

	/**
	 * Synchronized so that two callers cannot both see null and start two hosts; the config folder
	 * is wiped only on this first start, so the mod begins from an empty folder.
	 */
	public static synchronized Host start() {
		if (host == null) {
			deleteTree(CONFIG);
			host = Host.start(CONFIG);
		}
		return host;
	}

	public static class_3218 world(String id) {
		return start().server.method_3847(class_5321.method_29179(class_2378.field_25298, new class_2960(id)));
	}

	public static class_3218 overworld() {
		return world("minecraft:overworld");
	}

	static class_1792 item(String id) {
		start();
		return class_2378.field_11142.method_10223(new class_2960("agape_space", id));
	}

	static class_2338 at(int x, int y, int z) {
		return new class_2338(x, y, z);
	}

	/** A square of stone r blocks around (x, y, z); returns its centre. */
	static class_2338 floor(class_3218 w, int x, int y, int z, int r) {
		// Covers (2r+1) squared blocks at height y; for example, r = 2 gives a 5 by 5 square of
		// 25.
		for (int dx = -r; dx <= r; dx++)
			for (int dz = -r; dz <= r; dz++)
				w.method_8501(new class_2338(x + dx, y, z + dz), class_2246.field_10340.method_9564());
		return new class_2338(x, y, z);
	}

	static void tick(class_3218 w, int n) {
		for (int i = 0; i < n; i++) w.tick();
	}

	static void deleteTree(Path dir) {
		if (!Files.exists(dir)) return;
		try (Stream<Path> files = Files.walk(dir)) {
			// Reverse order puts every entry before the directory holding it, since walk lists a
			// directory before its contents.
			for (Path p : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
