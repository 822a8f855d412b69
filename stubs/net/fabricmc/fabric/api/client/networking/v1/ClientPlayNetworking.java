// Stand-in for Fabric API's ClientPlayNetworking (not served here): sends go straight to the server's receivers.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class ClientPlayNetworking {
	private ClientPlayNetworking() {}

	public static void send(class_2960 channel, class_2540 buf) {
		class_310 client = class_310.method_1551();
		if (client.server == null || client.serverPlayer == null) throw new IllegalStateException("Cannot send packets when not in game!");
		ServerPlayNetworking.deliver(client.server, client.serverPlayer, channel, buf.copy());
	}
}
