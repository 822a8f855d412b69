// Stand-in for Minecraft 1.19.2 client.gui.Element (not served here).
package net.minecraft;

public interface class_364 {
}
