// Stand-in for Minecraft 1.19.2 inventory.Inventories (not served here).
package net.minecraft;

import java.util.List;

public class class_1262 {
	public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
		return slot >= 0 && slot < stacks.size() && !stacks.get(slot).method_7960() && amount > 0 ? stacks.get(slot).method_7971(amount) : class_1799.field_8037;
	}

	public static class_1799 method_5428(List<class_1799> stacks, int slot) {
		return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
	}

	public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks) { return method_17130(nbt, stacks, true); }

	public static class_2487 method_17130(class_2487 nbt, class_2371<class_1799> stacks, boolean setIfEmpty) {
		class_2499 list = new class_2499();
		for (int i = 0; i < stacks.size(); i++) {
			class_1799 s = stacks.get(i);
			if (s.method_7960()) continue;
			class_2487 c = new class_2487();
			c.method_10567("Slot", (byte) i);
			s.method_7953(c);
			list.add(c);
		}
		if (!list.isEmpty() || setIfEmpty) nbt.method_10566("Items", list);
		return nbt;
	}

	public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks) {
		class_2499 list = nbt.method_10554("Items", 10);
		for (int i = 0; i < list.size(); i++) {
			class_2487 c = list.method_10602(i);
			int slot = c.method_10571("Slot") & 255;
			if (slot < stacks.size()) stacks.set(slot, class_1799.method_7915(c));
		}
	}
}
