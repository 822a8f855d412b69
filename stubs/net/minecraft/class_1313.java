// Stand-in for Minecraft 1.19.2 entity.MovementType (not served here).
package net.minecraft;

public enum class_1313 {
	field_6308, field_6305, field_6310, field_6306, field_6307;
}
