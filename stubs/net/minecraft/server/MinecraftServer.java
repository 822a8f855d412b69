// Stand-in for Minecraft 1.19.2 server.MinecraftServer (not served here): one world per dimension (the overworld plus those
// under data/<namespace>/dimension on the classpath), ticked together.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Stream;
import net.minecraft.*;

public class MinecraftServer {
	/** Called when a player opens a screen, so that the client side can open its own (set by the client stand-in). */
	public static BiConsumer<class_3222, Object[]> screenListener;
	private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
	private final class_2170 commandManager = new class_2170();
	private final Thread thread = Thread.currentThread();
	private final java.util.Queue<Runnable> tasks = new java.util.concurrent.ConcurrentLinkedQueue<>();

	public MinecraftServer() {
		// Only the overworld is built in; vanilla also creates the nether and the end, which here
		// exist only if a data file defines them.
		class_2874 overworldType = dimensionType(new class_2960("overworld"), new class_2874(true, 1.0));
		addWorld(new class_2960("overworld"), overworldType);
		try {
			for (Path dimension : listData("dimension")) {
				JsonObject json = JsonParser.parseString(Files.readString(dimension)).getAsJsonObject();
				String ns = dimension.getParent().getParent().getFileName().toString();
				String name = dimension.getFileName().toString().replace(".json", "");
				class_2960 typeId = new class_2960(json.get("type").getAsString());
				class_2874 type = class_5455.DIMENSION_TYPES.method_10223(typeId);
				if (type == null) {
					String res = "data/" + typeId.method_12836() + "/dimension_type/" + typeId.method_12832() + ".json";
					URL url = MinecraftServer.class.getClassLoader().getResource(res);
					if (url == null) throw new IllegalStateException("Missing dimension type " + typeId + " for " + ns + ":" + name);
					try (InputStreamReader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
						JsonObject t = JsonParser.parseReader(r).getAsJsonObject();
						// Only has_skylight and coordinate_scale are read; vanilla reads every
						// field of the dimension type file.
						type = dimensionType(typeId, new class_2874(t.get("has_skylight").getAsBoolean(), t.get("coordinate_scale").getAsDouble()));
					}
				}
				addWorld(new class_2960(ns, name), type);
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot load the dimensions", e);
		}
	}

	private static class_2874 dimensionType(class_2960 id, class_2874 type) {
		class_2874 known = class_5455.DIMENSION_TYPES.method_10223(id);
		return known != null ? known : class_2378.method_10230(class_5455.DIMENSION_TYPES, id, type);
	}

	private void addWorld(class_2960 id, class_2874 type) {
		class_5321<class_1937> key = class_5321.method_29179(class_2378.field_25298, id);
		worlds.put(key, new class_3218(this, key, type));
	}

	/** Every data/<namespace>/<folder>/*.json on the classpath (folders and jars). */
	public static List<Path> listData(String folder) throws IOException {
		List<Path> found = new ArrayList<>();
		Enumeration<URL> roots = MinecraftServer.class.getClassLoader().getResources("data");
		while (roots.hasMoreElements()) {
			URI uri;
			try {
				uri = roots.nextElement().toURI();
			} catch (java.net.URISyntaxException e) {
				throw new IOException(e);
			}
			Path root;
			if (uri.getScheme().equals("jar")) {
				FileSystem fs;
				try {
					fs = FileSystems.newFileSystem(uri, Collections.emptyMap());
				} catch (java.nio.file.FileSystemAlreadyExistsException e) {
					fs = FileSystems.getFileSystem(uri);
				}
				root = fs.getPath("data");
			} else root = Path.of(uri);
			try (Stream<Path> namespaces = Files.list(root)) {
				for (Path ns : namespaces.sorted().toList()) {
					Path dir = ns.resolve(folder);
					if (!Files.isDirectory(dir)) continue;
					try (Stream<Path> files = Files.list(dir)) {
						files.filter(p -> p.toString().endsWith(".json")).sorted().forEach(found::add);
					}
				}
			}
		}
		return found;
	}

	public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }

	public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }

	public Iterable<class_3218> method_3738() { return worlds.values(); }

	public class_2170 method_3734() { return commandManager; }

	public class_2168 method_3739() { return new class_2168(this, method_30002(), null, class_243.field_1353, false); }

	/**
	 * One static registry manager is shared by every server here; vanilla loads its own per server
	 * from data packs.
	 */
	public class_5455.class_6890 method_30611() { return class_5455.INSTANCE; }

	public void onScreenOpened(class_3222 player, class_3908 factory, class_1703 handler) {
		if (screenListener != null) screenListener.accept(player, new Object[] {factory, handler});
	}

	/** Runs the task at once on the server's thread; from another thread, before the next world tick. */
	public void execute(Runnable task) {
		if (Thread.currentThread() == thread) task.run();
		else tasks.add(task);
	}

	public void runTasks() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
	}

	/** One server tick: every world. */
	public void tick() {
		// Ticks only the worlds; vanilla's tick also handles players, connections and autosaves.
		for (class_3218 w : new ArrayList<>(worlds.values())) w.tick();
	}
}
