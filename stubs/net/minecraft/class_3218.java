// Stand-in for Minecraft 1.19.2 server.world.ServerWorld (not served here): one world per dimension on the server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
	private final MinecraftServer server;

	public class_3218(MinecraftServer server, class_5321<class_1937> key, class_2874 dimension) {
		super(key, dimension, false);
		this.server = server;
	}

	@Override
	public MinecraftServer method_8503() { return server; }

	@Override
	public void tick() {
		server.runTasks();
		super.tick();
	}

	/**
	 * Fixed here; the game returns the world's stored spawn.
	 */
	public class_2338 method_43126() { return new class_2338(0, 64, 0); }

	public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }

	public java.util.List<class_3222> method_18456() {
		java.util.List<class_3222> list = new java.util.ArrayList<>();
		for (class_1297 e : entities.values()) if (e instanceof class_3222 p && !p.method_31481()) list.add(p);
		return list;
	}

	public class_1297 method_14190(java.util.UUID uuid) {
		for (class_1297 e : entities.values()) if (e.method_5667().equals(uuid)) return e;
		return null;
	}

	/**
	 * Sends nothing and returns 0; the game returns how many players got the particles.
	 */
	public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }

	@Override
	public String toString() { return "ServerLevel[" + method_27983().method_29177() + "]"; }
}
