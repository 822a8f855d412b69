// Stand-in for Minecraft 1.19.2 client.MinecraftClient (not served here): the client of the integrated server, sharing its player.
// It draws nothing; textures are looked up on the classpath and a missing one is logged, as the game does.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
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

	public static class_310 method_1551() { return INSTANCE; }

	public class_918 method_1480() { return new class_918(); }

	public void bindTexture(class_2960 id) {
		String path = "assets/" + id.method_12836() + "/" + id.method_12832();
		if (class_310.class.getClassLoader().getResource(path) == null && missingTextures.add(id))
			LogManager.getLogger("TextureManager").warn("Failed to load texture: {}", id);
	}

	public void method_1507(class_437 screen) {
		this.field_1755 = screen;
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
		return player;
	}
}
