// Stand-in for Minecraft 1.19.2 block.entity.ChestBlockEntity (not served here): a 27-slot container (no chest screen here).
package net.minecraft;

public class class_2595 extends class_2621 {
	private final class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);

	protected class_2595(class_2591<?> type, class_2338 pos, class_2680 state) { super(type, pos, state); }

	public class_2595(class_2338 pos, class_2680 state) { this(class_2591.field_11914, pos, state); }

	@Override
	public int method_5439() { return 27; }

	@Override
	protected class_2371<class_1799> method_11282() { return inventory; }

	@Override
	protected class_2561 method_17823() { return class_2561.method_43471("container.chest"); }

	/**
	 * Returns null, so no menu opens; Minecraft's chest gives a 9 by 3 container handler.
	 */
	@Override
	protected class_1703 method_5465(int syncId, class_1661 playerInventory) { return null; }
}
