// Stand-in for Minecraft 1.19.2 block.entity.HopperBlockEntity (not served here): moving a stack into an inventory.
package net.minecraft;

public class class_2614 {
	/** Inserts as much of the stack as fits into the inventory (only into slots open from that side); returns what is left. */
	public static class_1799 method_11260(class_1263 from, class_1263 to, class_1799 stack, class_2350 side) {
		int[] slots;
		if (to instanceof class_1278 sided && side != null) slots = sided.method_5494(side);
		else {
			slots = new int[to.method_5439()];
			for (int i = 0; i < slots.length; i++) slots[i] = i;
		}
		for (int slot : slots) {
			if (stack.method_7960()) break;
			if (!to.method_5437(slot, stack) || to instanceof class_1278 sided && side != null && !sided.method_5492(slot, stack, side)) continue;
			class_1799 target = to.method_5438(slot);
			if (target.method_7960()) {
				to.method_5447(slot, stack);
				stack = class_1799.field_8037;
			} else if (class_1799.method_31577(target, stack)) {
				int n = Math.min(stack.method_7947(), Math.min(target.method_7914(), to.method_5444()) - target.method_7947());
				if (n > 0) {
					target.method_7933(n);
					stack.method_7934(n);
				}
			}
			// Runs for each slot tried; the game calls it only when items moved.
			to.method_5431();
		}
		return stack;
	}
}
