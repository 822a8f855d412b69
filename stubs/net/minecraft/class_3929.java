// Stand-in for Minecraft 1.19.2 client.gui.screen.ingame.HandledScreens (not served here): the screen registered for each handler type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
	/** The screen provider of each handler type. */
	public static final Map<class_3917<?>, class_3929.class_3930<?, ?>> PROVIDERS = new HashMap<>();

	public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3929.class_3930<M, U> provider) {
		if (PROVIDERS.put(type, provider) != null) throw new IllegalStateException("Duplicate registration for " + class_2378.field_17429.method_10221(type));
	}

	/** Builds the client's handler of the type from the opening data, then its screen; null when the type has no screen. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static class_437 create(class_3917<?> type, int syncId, class_1661 inventory, class_2540 buf, class_2561 title) {
		class_3930 provider = PROVIDERS.get(type);
		// Gives null for a type with no screen; the game logs a warning.
		if (provider == null) return null;
		return provider.create(type.create(syncId, inventory, buf), inventory, title);
	}

	@FunctionalInterface
	public interface class_3930<T extends class_1703, U extends class_437> {
		U create(T handler, class_1661 playerInventory, class_2561 title);
	}
}
