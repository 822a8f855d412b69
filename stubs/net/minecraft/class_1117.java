// Stand-in for Minecraft 1.19.2 client.sound.TickableSoundInstance (not served here).
package net.minecraft;

public interface class_1117 {
	boolean method_4793();

	void method_16896();
}
