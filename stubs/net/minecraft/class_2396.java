// Stand-in for Minecraft 1.19.2 particle.ParticleType (not served here).
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
	/**
	 * The flag is dropped; the game's type keeps it and also takes a parameter factory.
	 */
	protected class_2396(boolean alwaysShow) {}
}
