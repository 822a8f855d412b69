// Stand-in for Minecraft 1.19.2 inventory.SidedInventory (not served here).
package net.minecraft;

public interface class_1278 extends class_1263 {
	int[] method_5494(class_2350 side);

	boolean method_5492(int slot, class_1799 stack, class_2350 dir);

	boolean method_5493(int slot, class_1799 stack, class_2350 dir);
}
