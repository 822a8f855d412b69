// Stand-in for Minecraft 1.19.2 entity.SpawnGroup (not served here).
package net.minecraft;

public enum class_1311 {
	field_6302, field_6294, field_6303, field_30092, field_6300, field_24460, field_17715;
}
