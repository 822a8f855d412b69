// Stand-in for the Fabric loader's start in Minecraft 1.19.2 (not served here): reads fabric.mod.json, runs the entrypoints
// (main, client, then the REI plugins), freezes the registries, starts the integrated server, joins it with the client and
// reports what the mod registered and what the client lacks for it (screens, renderers, textures).
package net.fabricmc.loader.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.buffer.Unpooled;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import me.shedaniel.rei.impl.PluginHost;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1733;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3612;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import net.minecraft.server.MinecraftServer;

public final class Host {
	private static Host instance;
	public final String modId;
	public final List<String> failures = new ArrayList<>();
	/** Screen handler types and entity types of the mod that the client has no screen or renderer for. */
	public final List<class_2960> withoutScreen = new ArrayList<>();
	public final List<class_2960> withoutRenderer = new ArrayList<>();
	public MinecraftServer server;
	public class_310 client;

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
		host.bootstrap();
		for (Object o : host.create(entrypoints, "main")) host.run("main", o, () -> ((ModInitializer) o).onInitialize());
		for (Object o : host.create(entrypoints, "client")) host.run("client", o, () -> ((ClientModInitializer) o).onInitializeClient());
		List<Object> rei = host.create(entrypoints, "rei_server");
		rei.addAll(host.create(entrypoints, "rei_client"));
		host.run("rei", rei, () -> PluginHost.registerPlugins(rei));
		host.failures.addAll(class_2378.FAILED);
		class_2378.frozen = true;
		host.server = new MinecraftServer();
		host.client = class_310.method_1551();
		host.client.join(host.server, host.server.method_30002());
		host.checkClient();
		return host;
	}

	/**
	 * Does what the client would with each screen handler type and entity type of the mod: builds the screen registered for
	 * the type (its handler from the type, with blank opening data), and draws it once; builds the renderer and draws a new
	 * entity once. Textures they ask for that are absent are kept by the client.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private void checkClient() {
		for (class_2960 id : class_2378.field_17429.method_10235()) {
			if (!id.method_12836().equals(modId)) continue;
			class_3917<?> type = class_2378.field_17429.method_10223(id);
			if (!class_3929.PROVIDERS.containsKey(type)) {
				withoutScreen.add(id);
				continue;
			}
			try {
				class_437 screen = class_3929.create(type, 0, client.field_1724.method_31548(), new class_2540(Unpooled.wrappedBuffer(new byte[64])), class_2561.method_43470(id.toString()));
				screen.method_25423(client, 427, 240);
				screen.method_25394(new class_4587(), 0, 0, 0.0F);
			} catch (RuntimeException | LinkageError e) {
				failures.add("screen for " + id + ": " + e);
			}
		}
		for (class_2960 id : class_2378.field_11145.method_10235()) {
			if (!id.method_12836().equals(modId)) continue;
			class_1299<?> type = class_2378.field_11145.method_10223(id);
			class_5617 factory = EntityRendererRegistry.RENDERERS.get(type);
			if (factory == null) {
				withoutRenderer.add(id);
				continue;
			}
			try {
				class_897 renderer = factory.create(new class_5617.class_5618());
				class_1297 entity = type.method_5883(client.field_1687);
				renderer.method_3936(entity, 0.0F, 0.0F, new class_4587(), layer -> null, 15728880);
			} catch (RuntimeException | LinkageError e) {
				failures.add("renderer for " + id + ": " + e);
			}
		}
	}

	/** The game's own registrations, before any mod runs (the game's Bootstrap). */
	private void bootstrap() {
		for (Class<?> vanilla : new Class<?>[] {class_2246.class, class_1802.class, class_3612.class, class_1299.class, class_2591.class, class_1294.class, class_1733.class})
			try {
				Class.forName(vanilla.getName(), true, Host.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
	}

	private List<Object> create(JsonObject entrypoints, String name) {
		List<Object> list = new ArrayList<>();
		JsonArray classes = entrypoints.getAsJsonArray(name);
		if (classes == null) return list;
		for (int i = 0; i < classes.size(); i++) {
			String cls = classes.get(i).getAsString();
			try {
				// Only a no-argument constructor is tried here; Fabric's default adapter also
				// takes Class::field and Class::method references.
				list.add(Class.forName(cls).getDeclaredConstructor().newInstance());
			} catch (Exception | LinkageError e) {
				failures.add("entrypoint " + name + " " + cls + ": cannot create: " + e);
			}
		}
		return list;
	}

	private void run(String name, Object entrypoint, Runnable action) {
		// A failing entrypoint is recorded and the start goes on; Fabric's loader runs the
		// remaining ones, then stops the game.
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
		out.println("Screen handler types without a screen: " + (withoutScreen.isEmpty() ? "none" : withoutScreen));
		out.println("Entity types without a renderer: " + (withoutRenderer.isEmpty() ? "none" : withoutRenderer));
		out.println("Missing textures: " + (client.missingTextures.isEmpty() ? "none" : client.missingTextures));
		if (failures.isEmpty()) out.println("No registration failed.");
		for (String f : failures) out.println("FAILED " + f);
	}

	public static void main(String[] args) {
		Host host = start();
		host.report(System.out);
		System.exit(host.failures.isEmpty() ? 0 : 1);
	}
}
