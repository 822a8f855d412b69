// Stand-in for Minecraft 1.19.2 block.enums.WallMountLocation (not served here).
package net.minecraft;

public enum class_2738 {
	field_12475, field_12471, field_12473;
}
