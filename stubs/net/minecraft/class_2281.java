// Stand-in for Minecraft 1.19.2 block.ChestBlock (not served here): a single chest that holds a ChestBlockEntity.
package net.minecraft;

import java.util.function.Supplier;

public class class_2281 extends class_2237 {
	private final Supplier<class_2591<? extends class_2595>> entityTypeRetriever;

	public class_2281(class_4970.class_2251 settings, Supplier<class_2591<? extends class_2595>> entityTypeRetriever) {
		super(settings);
		this.entityTypeRetriever = entityTypeRetriever;
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) { return entityTypeRetriever.get().method_11032(pos, state); }
}
