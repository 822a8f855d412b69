// Stand-in for Minecraft 1.19.2 client.sound.TickableSoundInstance (not served here).
package net.minecraft;

public interface class_1117 {
	void method_16896();
}
