// Stand-in for Minecraft 1.19.2 particle.ItemStackParticleEffect (not served here).
package net.minecraft;

public class class_2392 implements class_2394 {
	/**
	 * Keeps neither argument, unlike the game's effect, which stores both.
	 */
	public class_2392(class_2396<class_2392> type, class_1799 stack) {}
}
