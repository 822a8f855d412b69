// Stand-in for Minecraft 1.19.2 world.entity.EntityLike (not served here).
package net.minecraft;

public interface class_5568 {
	int method_5628();

	class_238 method_5829();

	class_2338 method_24515();
}
