// Stand-in for Minecraft 1.19.2 entity.data.DataTracker (not served here): tracked values with ids counted per class hierarchy.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
	private static final Map<Class<?>, Integer> CLASS_TO_LAST_ID = new HashMap<>();
	private final class_1297 trackedEntity;
	private final Map<Integer, Object> entries = new HashMap<>();

	public class_2945(class_1297 trackedEntity) { this.trackedEntity = trackedEntity; }

	public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
		int id;
		if (CLASS_TO_LAST_ID.containsKey(entityClass)) id = CLASS_TO_LAST_ID.get(entityClass) + 1;
		else {
			int last = 0;
			for (Class<?> c = entityClass; c != class_1297.class; ) {
				c = c.getSuperclass();
				if (CLASS_TO_LAST_ID.containsKey(c)) {
					last = CLASS_TO_LAST_ID.get(c) + 1;
					break;
				}
			}
			id = last;
		}
		if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
		CLASS_TO_LAST_ID.put(entityClass, id);
		return new class_2940<>(id, handler);
	}

	public <T> void method_12784(class_2940<T> key, T value) {
		if (entries.containsKey(key.method_12713())) throw new IllegalArgumentException("Duplicate id value for " + key.method_12713() + "!");
		entries.put(key.method_12713(), value);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_12789(class_2940<T> key) {
		if (!entries.containsKey(key.method_12713())) throw new NullPointerException("No data value for id " + key.method_12713() + " in " + trackedEntity);
		return (T) entries.get(key.method_12713());
	}

	/**
	 * Stores the value only; the game, when the value changes, also calls the entity's
	 * onTrackedDataSet and marks the entry dirty for syncing.
	 */
	public <T> void method_12778(class_2940<T> key, T value) {
		if (!entries.containsKey(key.method_12713())) throw new NullPointerException("No data value for id " + key.method_12713());
		entries.put(key.method_12713(), value);
	}
}
