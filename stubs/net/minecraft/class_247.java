// Stand-in for Minecraft 1.19.2 util.function.BooleanBiFunction (not served here).
package net.minecraft;

public interface class_247 {
	/**
	 * Null here; the game's constant is a function true when both inputs are.
	 */
	class_247 field_16896 = null;
}
