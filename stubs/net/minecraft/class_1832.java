// Stand-in for Minecraft 1.19.2 item.ToolMaterial (not served here).
package net.minecraft;

public interface class_1832 {
	int method_8025();
}
