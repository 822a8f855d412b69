// Stand-in for Minecraft 1.19.2 screen.ScreenHandlerType (not served here): how the client builds its copy of a handler.
package net.minecraft;

public class class_3917<T extends class_1703> {
	private final class_3917.class_3918<T> factory;

	public class_3917(class_3917.class_3918<T> factory) { this.factory = factory; }

	/** Builds the client's handler; extended types read the opening data from the buffer. */
	public T create(int syncId, class_1661 inventory, class_2540 buf) { return factory.create(syncId, inventory, buf); }

	@FunctionalInterface
	public interface class_3918<T extends class_1703> {
		T create(int syncId, class_1661 inventory, class_2540 buf);
	}
}
