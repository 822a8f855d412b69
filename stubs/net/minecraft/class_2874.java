// Stand-in for Minecraft 1.19.2 world.dimension.DimensionType (not served here): sky light and coordinate scale.
package net.minecraft;

public record class_2874(boolean comp_642, double comp_646) {
}
