// Stand-in for Minecraft 1.19.2 screen.NamedScreenHandlerFactory (not served here).
package net.minecraft;

public interface class_3908 {
	class_2561 method_5476();

	class_1703 createMenu(int syncId, class_1661 inv, class_1657 player);
}
