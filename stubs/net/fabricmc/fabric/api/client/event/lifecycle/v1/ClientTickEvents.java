// Stand-in for Fabric API's ClientTickEvents (not served here).
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/**
 * Only END_CLIENT_TICK here; Fabric API also has START_CLIENT_TICK.
 */
public final class ClientTickEvents {
	public static final Event<EndTick> END_CLIENT_TICK = new Event<>(listeners -> client -> {
		for (EndTick l : listeners) l.onEndTick(client);
	});

	private ClientTickEvents() {}

	@FunctionalInterface
	public interface EndTick {
		void onEndTick(class_310 client);
	}
}
