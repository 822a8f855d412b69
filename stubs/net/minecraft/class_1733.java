// Stand-in for Minecraft 1.19.2 screen.ShulkerBoxScreenHandler (not served here): 27 slots and the player's inventory.
package net.minecraft;

public class class_1733 extends class_1703 {
	public static final class_3917<class_1733> TYPE = class_2378.method_10226(class_2378.field_17429, "shulker_box", new class_3917<>((syncId, inv, buf) -> new class_1733(syncId, inv)));
	private final class_1263 inventory;

	public class_1733(int syncId, class_1661 playerInventory) { this(syncId, playerInventory, new class_1277(27)); }

	public class_1733(int syncId, class_1661 playerInventory, class_1263 inventory) {
		super(TYPE, syncId);
		method_17359(inventory, 27);
		this.inventory = inventory;
		// Plain slots take any item, shulker boxes included; the game's shulker box slots refuse
		// items that cannot be nested.
		for (int i = 0; i < 27; i++) method_7621(new class_1735(inventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		for (int i = 0; i < 36; i++) method_7621(new class_1735(playerInventory, i, 8 + i % 9 * 18, i < 9 ? 142 : 84 + (i / 9 - 1) * 18));
	}

	@Override
	public boolean method_7597(class_1657 player) { return inventory.method_5443(player); }

	@Override
	public class_1799 method_7601(class_1657 player, int index) {
		class_1735 slot = field_7761.get(index);
		if (!slot.method_7681()) return class_1799.field_8037;
		class_1799 stack = slot.method_7677(), copy = stack.method_7972();
		if (index < 27 ? !method_7616(stack, 27, field_7761.size(), true) : !method_7616(stack, 0, 27, false)) return class_1799.field_8037;
		slot.method_7668();
		return copy;
	}
}
