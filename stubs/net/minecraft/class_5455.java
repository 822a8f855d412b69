// Stand-in for Minecraft 1.19.2 util.registry.DynamicRegistryManager (not served here): the registries the server loads from data.
package net.minecraft;

public interface class_5455 {
	class_5455.class_6890 INSTANCE = new class_6890() {};
	class_2378<class_2874> DIMENSION_TYPES = new class_2378<>("dimension_type");

	@SuppressWarnings("unchecked")
	default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
		for (class_2378<?> r : class_2378.field_11144)
			if (r.method_30517() == key) return (class_2378<E>) r;
		throw new IllegalStateException("Missing registry: " + key);
	}

	interface class_6890 extends class_5455 {
	}
}
