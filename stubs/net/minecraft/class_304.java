// Stand-in for Minecraft 1.19.2 client.option.KeyBinding (not served here): pressed state and presses not yet handled.
package net.minecraft;

public class class_304 {
	private final String translationKey;
	private final class_3675.class_306 boundKey;
	private final String category;
	private boolean pressed;
	private int timesPressed;

	public class_304(String translationKey, int code, String category) { this(translationKey, class_3675.class_307.field_1668, code, category); }

	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.translationKey = translationKey;
		this.boundKey = new class_3675.class_306(type, code);
		this.category = category;
	}

	public String method_1431() { return translationKey; }

	public boolean method_1434() { return pressed; }

	/**
	 * Counts a press on each false-to-true change; the game's setPressed only sets the flag, and
	 * onKeyPressed counts presses.
	 */
	public void method_23481(boolean pressed) {
		if (pressed && !this.pressed) timesPressed++;
		this.pressed = pressed;
	}

	public boolean method_1436() {
		if (timesPressed == 0) return false;
		timesPressed--;
		return true;
	}

	public class_3675.class_306 boundKey() { return boundKey; }
}
