// Stand-in for Minecraft 1.19.2 util.Nameable (not served here).
package net.minecraft;

public interface class_1275 {
	class_2561 method_5477();

	default class_2561 method_5476() { return method_5477(); }
}
