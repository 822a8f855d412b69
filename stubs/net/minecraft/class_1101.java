// Stand-in for Minecraft 1.19.2 client.sound.MovingSoundInstance (not served here).
package net.minecraft;

public abstract class class_1101 extends class_1102 implements class_1117 {
	private boolean done;

	protected class_1101(class_3414 sound, class_3419 category, class_5819 random) { super(sound, category, random); }

	protected final void method_24876() { done = true; }
}
