// Stand-in for Minecraft 1.19.2 entity.player.PlayerInventory (not served here): 36 main slots, 4 armour, 1 off hand.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263, class_1275 {
	public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
	public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
	public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
	private final List<class_2371<class_1799>> combined = List.of(field_7547, field_7548, field_7544);
	public int field_7545;
	public final class_1657 field_7546;

	public class_1661(class_1657 player) { this.field_7546 = player; }

	public class_1799 method_7391() { return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037; }

	/** Puts the stack into matching stacks, then empty slots; false if some is left. */
	public boolean method_7394(class_1799 stack) {
		if (stack.method_7960()) return false;
		// Fills matching main slots in index order, unlike the game, which tries the selected slot
		// and the off hand first.
		for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
			class_1799 s = field_7547.get(i);
			if (!s.method_7960() && class_1799.method_31577(s, stack) && s.method_7947() < s.method_7914()) {
				int n = Math.min(stack.method_7947(), s.method_7914() - s.method_7947());
				s.method_7933(n);
				stack.method_7934(n);
			}
		}
		for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++)
			if (field_7547.get(i).method_7960()) {
				field_7547.set(i, stack.method_7972());
				stack.method_7939(0);
			}
		return stack.method_7960();
	}

	public void method_7398(class_1799 stack) {
		if (!method_7394(stack) && !stack.method_7960()) field_7546.method_7328(stack, false);
	}

	private class_2371<class_1799> list(int[] slot) {
		for (class_2371<class_1799> l : combined) {
			if (slot[0] < l.size()) return l;
			slot[0] -= l.size();
		}
		return null;
	}

	@Override
	public int method_5439() { return 41; }

	@Override
	public boolean method_5442() {
		for (class_2371<class_1799> l : combined)
			for (class_1799 s : l)
				if (!s.method_7960()) return false;
		return true;
	}

	@Override
	public class_1799 method_5438(int slot) {
		int[] s = {slot};
		class_2371<class_1799> l = list(s);
		return l == null ? class_1799.field_8037 : l.get(s[0]);
	}

	@Override
	public class_1799 method_5434(int slot, int amount) {
		int[] s = {slot};
		class_2371<class_1799> l = list(s);
		return l == null || l.get(s[0]).method_7960() ? class_1799.field_8037 : class_1262.method_5430(l, s[0], amount);
	}

	@Override
	public class_1799 method_5441(int slot) {
		int[] s = {slot};
		class_2371<class_1799> l = list(s);
		if (l == null) return class_1799.field_8037;
		class_1799 old = l.get(s[0]);
		l.set(s[0], class_1799.field_8037);
		return old;
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		int[] s = {slot};
		class_2371<class_1799> l = list(s);
		if (l != null) l.set(s[0], stack);
	}

	/**
	 * Does nothing here, unlike the game, which bumps the inventory's change count.
	 */
	@Override
	public void method_5431() {}

	/**
	 * Always true here, unlike the game, which refuses a removed owner or a player more than eight
	 * blocks away.
	 */
	@Override
	public boolean method_5443(class_1657 player) { return true; }

	@Override
	public void method_5448() {
		for (class_2371<class_1799> l : combined) l.clear();
	}

	@Override
	public class_2561 method_5477() { return class_2561.method_43471("container.inventory"); }
}
