// Stand-in for Fabric API's KeyBindingHelper (not served here).
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public final class KeyBindingHelper {
	/** The key bindings mods registered, in order. */
	public static final List<class_304> REGISTERED = new ArrayList<>();

	private KeyBindingHelper() {}

	public static class_304 registerKeyBinding(class_304 keyBinding) {
		for (class_304 k : REGISTERED)
			if (k.method_1431().equals(keyBinding.method_1431())) throw new IllegalStateException("Key binding " + keyBinding.method_1431() + " is already registered");
		REGISTERED.add(keyBinding);
		return keyBinding;
	}

	public static class_3675.class_306 getBoundKeyOf(class_304 keyBinding) { return keyBinding.boundKey(); }
}
