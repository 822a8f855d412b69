// Stand-in for Minecraft 1.19.2 client.sound.SoundInstance (not served here).
package net.minecraft;

public interface class_1113 {
}
