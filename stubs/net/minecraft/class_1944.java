// Stand-in for Minecraft 1.19.2 world.LightType (not served here).
package net.minecraft;

public enum class_1944 {
	field_9284, field_9282;
}
