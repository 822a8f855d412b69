// Stand-in for Minecraft 1.19.2 client.sound.AbstractSoundInstance (not served here).
package net.minecraft;

public abstract class class_1102 implements class_1113 {
	protected final class_3414 sound;
	protected float field_5442;
	protected float field_5441;
	protected double field_5439, field_5450, field_5449;
	protected boolean field_5446;

	/**
	 * Ignores category and random, which the game's class keeps.
	 */
	protected class_1102(class_3414 sound, class_3419 category, class_5819 random) { this.sound = sound; }

	public class_3414 sound() { return sound; }
}
