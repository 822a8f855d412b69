// Stand-in for Minecraft 1.19.2 world.ServerWorldAccess (not served here).
package net.minecraft;

public interface class_5425 extends class_1936 {
	default void method_30771(class_1297 entity) {
		// Spawns only direct passengers; Minecraft also spawns their passengers.
		method_8649(entity);
		for (class_1297 p : entity.method_5685()) method_8649(p);
	}
}
