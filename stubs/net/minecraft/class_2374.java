// GENERATED stand-in for Minecraft 1.19.2 util.math.Position (not served here).
package net.minecraft;

public interface class_2374 {
	default double method_10214() { return 0; }
	default double method_10215() { return 0; }
	default double method_10216() { return 0; }
}
