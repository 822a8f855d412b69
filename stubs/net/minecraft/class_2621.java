// Stand-in for Minecraft 1.19.2 block.entity.LootableContainerBlockEntity (not served here): a container over its stack list.
package net.minecraft;

public abstract class class_2621 extends class_2586 implements class_1263, class_3908 {
	protected class_2621(class_2591<?> type, class_2338 pos, class_2680 state) { super(type, pos, state); }

	protected abstract class_2371<class_1799> method_11282();

	protected abstract class_2561 method_17823();

	protected abstract class_1703 method_5465(int syncId, class_1661 playerInventory);

	public class_2561 method_5476() { return method_17823(); }

	public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) { return method_5465(syncId, inv); }

	public boolean method_5442() { return method_11282().stream().allMatch(class_1799::method_7960); }

	public class_1799 method_5438(int slot) { return method_11282().get(slot); }

	public class_1799 method_5434(int slot, int amount) { return class_1262.method_5430(method_11282(), slot, amount); }

	public class_1799 method_5441(int slot) { return class_1262.method_5428(method_11282(), slot); }

	/**
	 * Stores the stack as given; Minecraft's also trims it to the stack limit and marks the block
	 * entity dirty.
	 */
	public void method_5447(int slot, class_1799 stack) { method_11282().set(slot, stack); }

	/**
	 * Always true here; Minecraft's checks the block entity and the player's distance.
	 */
	public boolean method_5443(class_1657 player) { return true; }

	public void method_5448() { method_11282().clear(); }

	@Override
	public void method_11014(class_2487 nbt) { class_1262.method_5429(nbt, method_11282()); }

	@Override
	protected void method_11007(class_2487 nbt) { class_1262.method_5426(nbt, method_11282()); }
}
