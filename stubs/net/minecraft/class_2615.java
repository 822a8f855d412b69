// Stand-in for Minecraft 1.19.2 block.entity.Hopper (not served here).
package net.minecraft;

public interface class_2615 extends class_1263 {
}
