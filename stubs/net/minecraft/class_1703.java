// Stand-in for Minecraft 1.19.2 screen.ScreenHandler (not served here): slots, synced properties, quick moves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	public final class_2371<class_1735> field_7761 = class_2371.method_10211();
	private final List<class_3913> properties = new ArrayList<>();
	private final class_3917<?> type;
	public final int field_7763;

	protected class_1703(class_3917<?> type, int syncId) {
		this.type = type;
		this.field_7763 = syncId;
	}

	public class_3917<?> method_17358() {
		if (type == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
		return type;
	}

	protected static void method_17359(class_1263 inventory, int expectedSize) {
		if (inventory.method_5439() < expectedSize) throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize);
	}

	protected class_1735 method_7621(class_1735 slot) {
		slot.field_7874 = field_7761.size();
		field_7761.add(slot);
		return slot;
	}

	protected void method_17360(class_3913 delegate) { properties.add(delegate); }

	/** The synced properties of this handler, in the order they were added. */
	public List<class_3913> properties() { return properties; }

	/** Sets synced property id (counted across the added delegates), as the client does on a property packet. */
	public void method_7606(int id, int value) {
		for (class_3913 d : properties) {
			if (id < d.method_17389()) {
				d.method_17391(id, value);
				return;
			}
			id -= d.method_17389();
		}
	}

	public class_1735 method_7611(int index) { return field_7761.get(index); }

	public abstract boolean method_7597(class_1657 player);

	public class_1799 method_7601(class_1657 player, int index) { return class_1799.field_8037; }

	protected void method_7607(class_1657 player, class_1263 inventory) {
		// Always offers each stack to the inventory, unlike the game, which drops them at the
		// player's feet when the player is dead or gone.
		for (int i = 0; i < inventory.method_5439(); i++) player.method_31548().method_7398(inventory.method_5441(i));
	}

	public void method_7595(class_1657 player) {}

	/** Moves the stack into slots [start, end), merging first; true if anything moved. */
	protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
		boolean moved = false;
		if (stack.method_7946())
			for (int k = 0; k < endIndex - startIndex && !stack.method_7960(); k++) {
				class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - k : startIndex + k);
				class_1799 t = slot.method_7677();
				if (!t.method_7960() && class_1799.method_31577(stack, t)) {
					int n = Math.min(stack.method_7947(), Math.min(slot.method_7676(t), t.method_7914()) - t.method_7947());
					if (n > 0) {
						t.method_7933(n);
						stack.method_7934(n);
						slot.method_7668();
						moved = true;
					}
				}
			}
		// Keeps filling further empty slots while any is left, unlike the game, which stops after
		// the first empty slot it fills.
		for (int k = 0; k < endIndex - startIndex && !stack.method_7960(); k++) {
			class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - k : startIndex + k);
			if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
				int n = Math.min(stack.method_7947(), slot.method_7676(stack));
				slot.method_7673(stack.method_7971(n));
				moved = true;
			}
		}
		return moved;
	}
}
