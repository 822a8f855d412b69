// Stand-in for Minecraft 1.19.2 state.StateManager (not served here): every combination of an owner's properties.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2689<O, S extends class_2688<O, S>> {
	private final O owner;
	private final List<S> states = new ArrayList<>();
	private final Map<String, class_2769<?>> properties;

	protected class_2689(O owner, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory, Map<String, class_2769<?>> properties) {
		this.owner = owner;
		this.properties = properties;
		List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
		combos.add(new LinkedHashMap<>());
		for (class_2769<?> p : properties.values()) {
			List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<class_2769<?>, Comparable<?>> c : combos)
				for (Comparable<?> v : p.method_11898()) {
					Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(c);
					m.put(p, v);
					next.add(m);
				}
			combos = next;
		}
		Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();
		for (Map<class_2769<?>, Comparable<?>> c : combos) {
			S s = factory.apply(owner, c);
			states.add(s);
			table.put(c, s);
		}
		for (S s : states) s.table = table;
	}

	public S method_11664() { return states.get(0); }

	public List<S> method_11662() { return states; }

	public static class class_2690<O, S extends class_2688<O, S>> {
		private final O owner;
		private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

		public class_2690(O owner) { this.owner = owner; }

		public class_2689.class_2690<O, S> method_11667(class_2769<?>... props) {
			for (class_2769<?> p : props) {
				// Only duplicate names are rejected here; the game's builder also throws on a
				// property with fewer than two values or a name outside its allowed characters.
				if (properties.containsKey(p.method_11899())) throw new IllegalArgumentException(owner + " has duplicate property: " + p.method_11899());
				properties.put(p.method_11899(), p);
			}
			return this;
		}

		public class_2689<O, S> method_11668(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
			return new class_2689<>(owner, factory, properties);
		}
	}
}
