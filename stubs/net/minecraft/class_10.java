// Stand-in for Minecraft 1.19.2 entity.ai.pathing.NavigationType (not served here).
package net.minecraft;

public enum class_10 {
	/**
	 * No constants here, unlike the game's three.
	 */
	;
}
