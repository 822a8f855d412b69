// Stand-in for Minecraft 1.19.2 client.item.TooltipContext (not served here).
package net.minecraft;

public interface class_1836 {
	enum class_1837 implements class_1836 {
		field_8934, field_8935
	}
}
