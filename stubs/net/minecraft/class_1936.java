// Stand-in for Minecraft 1.19.2 world.WorldAccess (not served here).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_5423, class_1945, class_3746 {
	void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

	void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ);

	class_1267 method_8407();

	class_1266 method_8404(class_2338 pos);

	class_5819 method_8409();

	MinecraftServer method_8503();
}
