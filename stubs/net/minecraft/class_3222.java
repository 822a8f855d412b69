// Stand-in for Minecraft 1.19.2 server.network.ServerPlayerEntity (not served here): a player on the server, who opens screens and changes worlds.
package net.minecraft;

import java.util.OptionalInt;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final MinecraftServer field_13995;
	private int screenHandlerSyncId;

	public class_3222(MinecraftServer server, class_3218 world, String name) {
		super(world, world.method_43126(), 0.0F, name);
		this.field_13995 = server;
	}

	@Override
	public OptionalInt method_17355(class_3908 factory) {
		// An open screen is not closed first here, unlike the game.
		if (factory == null) return OptionalInt.empty();
		screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
		class_1703 handler = factory.createMenu(screenHandlerSyncId, field_7514, this);
		if (handler == null) return OptionalInt.empty();
		this.field_7512 = handler;
		field_13995.onScreenOpened(this, factory, handler);
		return OptionalInt.of(screenHandlerSyncId);
	}

	/** Moves this player to another world (or within its own) and dismounts it first. */
	public void method_14251(class_3218 targetWorld, double x, double y, double z, float yaw, float pitch) {
		method_5848();
		if (targetWorld != field_6002) {
			((class_3218) field_6002).removeEntity(this);
			field_6002 = targetWorld;
			targetWorld.method_8649(this);
		}
		method_5808(x, y, z, yaw, pitch);
	}
}
