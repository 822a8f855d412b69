// Stand-in for the Fabric loader's start in Minecraft 1.19.2 (not served here): reads fabric.mod.json, runs the entrypoints
// (main, client, then the REI plugins), freezes the registries, starts the integrated server and reports what the mod registered.
package net.fabricmc.loader.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import me.shedaniel.rei.impl.PluginHost;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.server.MinecraftServer;

public final class Host {
	private static Host instance;
	public final String modId;
	public final List<String> failures = new ArrayList<>();
	public MinecraftServer server;

	private Host(String modId) { this.modId = modId; }

	/** Starts the mod once per JVM, with the config folder of the fabric.configDir property (default run/config). */
	public static synchronized Host start() { return start(Path.of(System.getProperty("fabric.configDir", "run/config"))); }

	public static synchronized Host start(Path configDir) {
		if (instance != null) return instance;
		FabricLoader.getInstance().setConfigDir(configDir.toAbsolutePath());
		JsonObject mod;
		try (InputStreamReader r = new InputStreamReader(Host.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
			mod = JsonParser.parseReader(r).getAsJsonObject();
		} catch (Exception e) {
			throw new IllegalStateException("No readable fabric.mod.json on the classpath", e);
		}
		Host host = new Host(mod.get("id").getAsString());
		instance = host;
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		for (Object o : host.create(entrypoints, "main")) host.run("main", o, () -> ((ModInitializer) o).onInitialize());
		for (Object o : host.create(entrypoints, "client")) host.run("client", o, () -> ((ClientModInitializer) o).onInitializeClient());
		List<Object> rei = host.create(entrypoints, "rei_server");
		rei.addAll(host.create(entrypoints, "rei_client"));
		host.run("rei", rei, () -> PluginHost.registerPlugins(rei));
		host.failures.addAll(class_2378.FAILED);
		class_2378.frozen = true;
		host.server = new MinecraftServer();
		return host;
	}

	private List<Object> create(JsonObject entrypoints, String name) {
		List<Object> list = new ArrayList<>();
		JsonArray classes = entrypoints.getAsJsonArray(name);
		if (classes == null) return list;
		for (int i = 0; i < classes.size(); i++) {
			String cls = classes.get(i).getAsString();
			try {
				list.add(Class.forName(cls).getDeclaredConstructor().newInstance());
			} catch (Exception | LinkageError e) {
				failures.add("entrypoint " + name + " " + cls + ": cannot create: " + e);
			}
		}
		return list;
	}

	private void run(String name, Object entrypoint, Runnable action) {
		try {
			action.run();
		} catch (RuntimeException | LinkageError e) {
			failures.add("entrypoint " + name + " " + entrypoint.getClass().getName() + " failed: " + e);
			e.printStackTrace();
		}
	}

	/** Ids under the mod's namespace in one registry. */
	public long count(class_2378<?> registry) {
		return registry.method_10235().stream().filter(id -> id.method_12836().equals(modId)).count();
	}

	public void report(PrintStream out) {
		out.println("Registered by " + modId + ":");
		for (class_2378<?> registry : class_2378.field_11144) {
			long n = count(registry);
			if (n > 0) out.println("  " + registry.method_30517().method_29177() + ": " + n);
		}
		out.println("Worlds: " + server.method_3738().spliterator().getExactSizeIfKnown());
		if (failures.isEmpty()) out.println("No registration failed.");
		for (String f : failures) out.println("FAILED " + f);
	}

	public static void main(String[] args) {
		Host host = start();
		host.report(System.out);
		System.exit(host.failures.isEmpty() ? 0 : 1);
	}
}
