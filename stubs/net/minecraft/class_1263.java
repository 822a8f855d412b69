// Stand-in for Minecraft 1.19.2 inventory.Inventory (not served here).
package net.minecraft;

public interface class_1263 extends class_3829 {
	int method_5439();

	boolean method_5442();

	class_1799 method_5438(int slot);

	class_1799 method_5434(int slot, int amount);

	class_1799 method_5441(int slot);

	void method_5447(int slot, class_1799 stack);

	default int method_5444() { return 64; }

	void method_5431();

	boolean method_5443(class_1657 player);

	default void method_5435(class_1657 player) {}

	default boolean method_5437(int slot, class_1799 stack) { return true; }
}
