// Stand-in for Minecraft 1.19.2 client.render.entity.EntityRendererFactory (not served here).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
	class_897<T> create(class_5617.class_5618 context);

	class class_5618 {
		/** Model layers and how to build them (vanilla ones the mod names, plus those mods register). */
		public static final Map<class_5601, Supplier<class_5607>> LAYERS = new HashMap<>();
		static {
			LAYERS.put(class_5602.field_27674, () -> class_5607.method_32110(class_572.method_32011(class_5605.field_27715, 0.0F), 64, 64));
		}

		public class_630 method_32167(class_5601 layer) {
			Supplier<class_5607> data = LAYERS.get(layer);
			// An unknown layer gives an empty part here; Minecraft throws instead.
			return data != null ? data.get().method_32109() : class_5607.method_32110(new class_5609(), 64, 32).method_32109();
		}
	}
}
