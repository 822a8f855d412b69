// Stand-in for Minecraft 1.19.2 client.network.ClientPlayerEntity (not served here): on the integrated server it is the same object
// as the server's player.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_746 extends class_3222 {
	public class_746(MinecraftServer server, class_3218 world) { super(server, world, "Player"); }
}
