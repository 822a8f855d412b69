// Stand-in for Fabric API's ServerPlayNetworking (not served here): global receivers by channel; packets the client sends are
// handed to them at once.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	private ServerPlayNetworking() {}

	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
		if (RECEIVERS.containsKey(channel)) return false;
		RECEIVERS.put(channel, handler);
		return true;
	}

	/** Delivers a packet from the player's client; false when no receiver listens on the channel. */
	public static boolean deliver(MinecraftServer server, class_3222 player, class_2960 channel, class_2540 buf) {
		PlayChannelHandler handler = RECEIVERS.get(channel);
		if (handler == null) return false;
		// Responses are dropped here; Fabric sends them back to the client.
		handler.receive(server, player, new class_3244(player), buf, (c, b) -> {});
		return true;
	}

	@FunctionalInterface
	public interface PlayChannelHandler {
		void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
	}
}
