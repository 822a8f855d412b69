// Stand-in for Minecraft 1.19.2 client.world.ClientWorld (not served here): the client's view of the integrated server's world.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
	private final class_3218 server;

	public class_638(class_3218 server) {
		super(server.method_27983(), server.method_8597(), true);
		this.server = server;
	}

	@Override
	public MinecraftServer method_8503() { return null; }

	/**
	 * Reads the server world directly; vanilla's client world holds its own packet-synced copy.
	 */
	@Override
	public class_2680 method_8320(class_2338 pos) { return server.method_8320(pos); }

	@Override
	public class_2586 method_8321(class_2338 pos) { return server.method_8321(pos); }

	@Override
	public class_1297 method_8469(int id) { return server.method_8469(id); }

	@Override
	public List<class_1297> method_8335(class_1297 except, class_238 box) { return server.method_8335(except, box); }

	@Override
	public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) { return server.method_18023(filter, box, predicate); }

	@Override
	public long method_8532() { return server.method_8532(); }

	@Override
	public long method_8510() { return server.method_8510(); }
}
