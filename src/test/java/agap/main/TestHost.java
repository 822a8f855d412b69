package agap.main;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.fabricmc.loader.host.Host;
import net.minecraft.class_1937;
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

	static void deleteTree(Path dir) {
		if (!Files.exists(dir)) return;
		try (Stream<Path> files = Files.walk(dir)) {
			for (Path p : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
