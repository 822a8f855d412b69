// Stand-in for Minecraft 1.19.2 block.Waterloggable (not served here).
package net.minecraft;

public interface class_3737 {
}
