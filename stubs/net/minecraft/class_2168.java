// Stand-in for Minecraft 1.19.2 server.command.ServerCommandSource (not served here).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
	final MinecraftServer server;
	final class_3218 world;
	final class_1297 entity;
	final class_243 position;
	final boolean silent;

	public class_2168(MinecraftServer server, class_3218 world, class_1297 entity, class_243 position, boolean silent) {
		this.server = server;
		this.world = world;
		this.entity = entity;
		this.position = position;
		this.silent = silent;
	}

	/**
	 * Output, rotation, permission level and names are dropped here, while Minecraft's command
	 * source keeps them.
	 */
	public class_2168(class_2165 output, class_243 pos, class_241 rot, class_3218 world, int level, String name, class_2561 displayName, MinecraftServer server, class_1297 entity) {
		this(server, world, entity, pos, false);
	}

	public class_2168 method_9217() { return new class_2168(server, world, entity, position, true); }
}
