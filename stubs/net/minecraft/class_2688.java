// Stand-in for Minecraft 1.19.2 state.State (not served here): an owner with one value per property.
package net.minecraft;

import java.util.Map;

public abstract class class_2688<O, S> {
	protected final O field_24739;
	private final Map<class_2769<?>, Comparable<?>> entries;
	Map<Map<class_2769<?>, Comparable<?>>, S> table;

	protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
		this.field_24739 = owner;
		this.entries = entries;
	}

	public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
		Comparable<?> v = entries.get(property);
		if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
		return property.method_11902().cast(v);
	}

	public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
		if (!entries.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
		if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739);
		Map<class_2769<?>, Comparable<?>> m = new java.util.LinkedHashMap<>(entries);
		m.put(property, value);
		return table.get(m);
	}

	/**
	 * Entries print as Map.toString does, in braces split by ", "; the game prints them in square
	 * brackets split by commas.
	 */
	@Override
	public String toString() { return field_24739 + (entries.isEmpty() ? "" : entries.toString()); }
}
