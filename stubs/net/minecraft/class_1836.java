// GENERATED stand-in for Minecraft 1.19.2 client.item.TooltipContext (not served here).
package net.minecraft;

public interface class_1836 {
}
