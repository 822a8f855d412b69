// Stand-in for Minecraft 1.19.2 util.registry.DefaultedRegistry (not served here): a registry whose get falls back to its default id.
package net.minecraft;

public class class_2348<T> extends class_2378<T> {
	private final class_2960 defaultId;

	public class_2348(String name, String defaultId) {
		super(name);
		this.defaultId = new class_2960(defaultId);
	}

	@Override
	public T method_10223(class_2960 id) {
		T t = super.method_10223(id);
		// A null id gives null here; Minecraft gives the default.
		return t != null || id == null ? t : super.method_10223(defaultId);
	}

	@Override
	public class_2960 method_10221(T entry) {
		class_2960 id = super.method_10221(entry);
		return id != null ? id : defaultId;
	}
}
