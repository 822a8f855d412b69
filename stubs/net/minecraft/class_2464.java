// Stand-in for Minecraft 1.19.2 block.BlockRenderType (not served here).
package net.minecraft;

public enum class_2464 {
	field_11455, field_11456, field_11458;
}
