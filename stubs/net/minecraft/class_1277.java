// Stand-in for Minecraft 1.19.2 inventory.SimpleInventory (not served here).
package net.minecraft;

public class class_1277 implements class_1263 {
	private final class_2371<class_1799> field_5828;

	public class_1277(int size) { this.field_5828 = class_2371.method_10213(size, class_1799.field_8037); }

	public class_1277(class_1799... items) { this.field_5828 = class_2371.method_10212(class_1799.field_8037, items); }

	public int method_5439() { return field_5828.size(); }

	public boolean method_5442() { return field_5828.stream().allMatch(class_1799::method_7960); }

	public class_1799 method_5438(int slot) { return slot >= 0 && slot < field_5828.size() ? field_5828.get(slot) : class_1799.field_8037; }

	public class_1799 method_5434(int slot, int amount) {
		class_1799 stack = class_1262.method_5430(field_5828, slot, amount);
		if (!stack.method_7960()) method_5431();
		return stack;
	}

	public class_1799 method_5441(int slot) { return class_1262.method_5428(field_5828, slot); }

	/**
	 * The game's class also cuts the stack to method_5444 before marking; this stub stores any
	 * count.
	 */
	public void method_5447(int slot, class_1799 stack) {
		field_5828.set(slot, stack);
		method_5431();
	}

	/**
	 * Empty here; the game's class tells its listeners.
	 */
	public void method_5431() {}

	public boolean method_5443(class_1657 player) { return true; }

	public void method_5448() { field_5828.clear(); }
}
