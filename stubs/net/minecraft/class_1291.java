// Stand-in for Minecraft 1.19.2 entity.effect.StatusEffect (not served here).
package net.minecraft;

public class class_1291 {
	private final class_4081 category;
	private final int color;

	protected class_1291(class_4081 category, int color) {
		this.category = category;
		this.color = color;
	}

	/**
	 * Empty here; the game's class applies vanilla effects like regeneration.
	 */
	public void method_5572(class_1309 entity, int amplifier) {}

	public boolean method_5552(int duration, int amplifier) { return false; }
}
