// Stand-in for Minecraft 1.19.2 util.math.Position (not served here).
package net.minecraft;

public interface class_2374 {
	double method_10216();

	double method_10214();

	double method_10215();
}
