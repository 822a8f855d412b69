// Stand-in for Minecraft 1.19.2 util.registry.Registry (not served here): entries keyed by id, a second id fails.
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2378<T> implements Iterable<T> {
	/** Every registry, in creation order (the root registry). */
	public static final List<class_2378<?>> field_11144 = new ArrayList<>();
	/** Registrations that failed, as "registry id: reason"; the host reports them. */
	public static final List<String> FAILED = new ArrayList<>();
	/** Set once the mods have started: blocks and items can no longer be made (the game's registry freeze). */
	public static boolean frozen;
	public static final class_5321<class_2378<class_1937>> field_25298 = class_5321.method_29180(new class_2960("dimension"));
	public static final class_5321<class_2378<class_2874>> field_25095 = class_5321.method_29180(new class_2960("dimension_type"));
	public static final class_5321<class_2378<class_1959>> field_25114 = class_5321.method_29180(new class_2960("worldgen/biome"));
	public static final class_2348<class_2248> field_11146 = new class_2348<>("block", "air");
	public static final class_2348<class_1792> field_11142 = new class_2348<>("item", "air");
	public static final class_2348<class_3611> field_11154 = new class_2348<>("fluid", "empty");
	public static final class_2348<class_1299<?>> field_11145 = new class_2348<>("entity_type", "pig");
	public static final class_2378<class_2591<?>> field_11137 = new class_2378<>("block_entity_type");
	public static final class_2378<class_3414> field_11156 = new class_2378<>("sound_event");
	public static final class_2378<class_1291> field_11159 = new class_2378<>("mob_effect");
	public static final class_2378<class_3917<?>> field_17429 = new class_2378<>("menu");
	public static final class_2348<class_3852> field_17167 = new class_2348<>("villager_profession", "none");
	public static final class_2378<class_4158> field_18792 = new class_2378<>("point_of_interest_type");

	private final class_5321<? extends class_2378<T>> key;
	private final Map<class_2960, T> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new LinkedHashMap<>();
	private final List<T> rawIds = new ArrayList<>();

	public class_2378(String name) {
		this.key = class_5321.method_29180(new class_2960(name));
		field_11144.add(this);
	}

	public class_5321<? extends class_2378<T>> method_30517() { return key; }

	public static <V, U extends V> U method_10230(class_2378<V> registry, class_2960 id, U entry) {
		// One static flag here freezes every registry except the dimension types at once, while
		// Minecraft freezes each registry on its own.
		if (frozen && registry != class_5455.DIMENSION_TYPES) throw new IllegalStateException("Registry is already frozen (trying to add key " + id + ")");
		if (registry.byId.containsKey(id)) {
			FAILED.add(registry.key.method_29177() + " " + id + ": duplicate id");
			throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + registry.key.method_29177());
		}
		if (registry.ids.containsKey(entry)) {
			FAILED.add(registry.key.method_29177() + " " + id + ": already registered as " + registry.ids.get(entry));
			throw new IllegalStateException("Adding duplicate value '" + id + "' to registry " + registry.key.method_29177());
		}
		registry.byId.put(id, entry);
		registry.ids.put(entry, id);
		registry.rawIds.add(entry);
		return entry;
	}

	public static <V, U extends V> U method_10226(class_2378<V> registry, String id, U entry) {
		return method_10230(registry, new class_2960(id), entry);
	}

	public T method_10223(class_2960 id) { return byId.get(id); }

	public class_2960 method_10221(T entry) { return ids.get(entry); }

	/** The entry's raw id: its place in registration order (IndexedIterable.getRawId). */
	public int method_10206(T entry) { return rawIds.indexOf(entry); }

	public T method_10200(int rawId) { return rawId >= 0 && rawId < rawIds.size() ? rawIds.get(rawId) : null; }

	public Optional<class_5321<T>> method_29113(T entry) {
		class_2960 id = ids.get(entry);
		return id == null ? Optional.empty() : Optional.of(class_5321.method_29179(key, id));
	}

	/**
	 * The id set returned here is the live key set and can be changed through it, while
	 * Minecraft's registry returns an unmodifiable view.
	 */
	public Set<class_2960> method_10235() { return byId.keySet(); }

	@Override
	public Iterator<T> iterator() { return byId.values().iterator(); }
}
