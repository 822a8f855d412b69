// Stand-in for Minecraft 1.19.2 state.property.Property (not served here): a named property with its values.
package net.minecraft;

import java.util.Collection;
import java.util.List;

/**
 * Compares by identity, unlike the game's Property, which compares name and type.
 */
public abstract class class_2769<T extends Comparable<T>> {
	private final String name;
	private final Class<T> type;
	private final List<T> values;

	protected class_2769(String name, Class<T> type, List<T> values) {
		this.name = name;
		this.type = type;
		this.values = values;
	}

	public String method_11899() { return name; }

	public Class<T> method_11902() { return type; }

	public Collection<T> method_11898() { return values; }

	@Override
	public String toString() { return name; }
}
