// Stand-in for Minecraft 1.19.2 util.Arm (not served here).
package net.minecraft;

public enum class_1306 {
	field_6182, field_6183;
}
