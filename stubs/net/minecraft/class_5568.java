// GENERATED stand-in for Minecraft 1.19.2 world.entity.EntityLike (not served here).
package net.minecraft;

public interface class_5568 {
	default int method_5628() { return 0; }
	default class_238 method_5829() { return null; }
	default class_2338 method_24515() { return null; }
}
