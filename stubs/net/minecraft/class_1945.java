// Stand-in for Minecraft 1.19.2 world.ModifiableWorld (not served here).
package net.minecraft;

public interface class_1945 {
	boolean method_8652(class_2338 pos, class_2680 state, int flags);

	boolean method_8649(class_1297 entity);

	boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity);

	default boolean method_22352(class_2338 pos, boolean drop) { return method_8651(pos, drop, null); }
}
