// Stand-in for Minecraft 1.19.2 block.entity.BlockEntityType (not served here).
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
	public static final class_2591<class_2595> field_11914 = class_2378.method_10226(class_2378.field_11137, "chest", class_2591.class_2592.method_20528(class_2595::new, class_2246.field_10034).method_11034(null));

	private final class_2591.class_5559<? extends T> factory;
	private final Set<class_2248> blocks;

	/**
	 * Drops the last argument; Minecraft's constructor keeps it as the data-fixer type.
	 */
	public class_2591(class_2591.class_5559<? extends T> factory, Set<class_2248> blocks, Object type) {
		this.factory = factory;
		this.blocks = blocks;
	}

	public T method_11032(class_2338 pos, class_2680 state) { return factory.create(pos, state); }

	@FunctionalInterface
	public interface class_5559<T extends class_2586> {
		T create(class_2338 pos, class_2680 state);
	}

	public static final class class_2592<T extends class_2586> {
		private final class_2591.class_5559<? extends T> factory;
		private final Set<class_2248> blocks;

		private class_2592(class_2591.class_5559<? extends T> factory, Set<class_2248> blocks) {
			this.factory = factory;
			this.blocks = blocks;
		}

		public static <T extends class_2586> class_2591.class_2592<T> method_20528(class_2591.class_5559<? extends T> factory, class_2248... blocks) {
			return new class_2592<>(factory, Set.of(blocks));
		}

		public class_2591<T> method_11034(Object type) { return new class_2591<>(factory, blocks, type); }
	}
}
