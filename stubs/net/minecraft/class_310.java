// Stand-in for Minecraft 1.19.2 client.MinecraftClient (not served here): the client of the integrated server, sharing its player.
// It draws nothing; textures are looked up on the classpath and a missing one is logged, as the game does.
package net.minecraft;

import io.netty.buffer.Unpooled;
import java.util.LinkedHashSet;
import java.util.Set;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.server.MinecraftServer;
import org.apache.logging.log4j.LogManager;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_638 field_1687;
	public class_746 field_1724;
	public class_437 field_1755;
	public final class_315 field_1690 = new class_315();
	/** The integrated server this client plays on, and the player there. */
	public MinecraftServer server;
	public class_3222 serverPlayer;
	/** Texture ids asked for that are not on the classpath. */
	public final Set<class_2960> missingTextures = new LinkedHashSet<>();
	private final class_1144 soundManager = new class_1144();

	public static class_310 method_1551() { return INSTANCE; }

	/**
	 * A new renderer per call; the game returns one shared renderer.
	 */
	public class_918 method_1480() { return new class_918(); }

	public class_1144 method_1483() { return soundManager; }

	/** One client tick: the mods' end-of-tick listeners. */
	public void method_1574() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }

	public void bindTexture(class_2960 id) {
		String path = "assets/" + id.method_12836() + "/" + id.method_12832();
		if (class_310.class.getClassLoader().getResource(path) == null && missingTextures.add(id))
			LogManager.getLogger("TextureManager").warn("Failed to load texture: {}", id);
	}

	public void method_1507(class_437 screen) {
		// The old screen's removed() is not called here, unlike the game.
		this.field_1755 = screen;
		// Always 427 by 240 here; the game uses the window's scaled size.
		if (screen != null) screen.method_25423(this, 427, 240);
	}

	/** Joins the server's world with a new player, who is both this client's and the server's player. */
	public class_746 join(MinecraftServer server, class_3218 world) {
		this.server = server;
		class_746 player = new class_746(server, world);
		world.method_8649(player);
		this.serverPlayer = player;
		this.field_1724 = player;
		this.field_1687 = new class_638(world);
		MinecraftServer.screenListener = (p, opened) -> { if (p == field_1724) openScreen((class_3908) opened[0], (class_1703) opened[1]); };
		return player;
	}

	/**
	 * The server opened a handler for this client's player: the client builds its own handler through the handler type (from
	 * the opening data an extended factory writes) and the screen registered for it. The player's open handler stays the
	 * server's, as the two players are one object here.
	 */
	private void openScreen(class_3908 factory, class_1703 serverHandler) {
		class_2540 buf = new class_2540(Unpooled.buffer());
		if (factory instanceof ExtendedScreenHandlerFactory extended) extended.writeScreenOpeningData(serverPlayer, buf);
		class_437 screen = class_3929.create(serverHandler.method_17358(), serverHandler.field_7763, field_1724.method_31548(), buf, factory.method_5476());
		if (screen == null) LogManager.getLogger("HandledScreens").warn("Failed to create screen for menu type: {}", class_2378.field_17429.method_10221(serverHandler.method_17358()));
		else method_1507(screen);
	}
}
