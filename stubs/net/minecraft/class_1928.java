// Stand-in for Minecraft 1.19.2 world.GameRules (not served here): boolean rules with their defaults.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
	/**
	 * Only this rule exists in this stub, while Minecraft's GameRules holds many more.
	 */
	public static final class_1928.class_4313<Boolean> field_19396 = new class_4313<>("doDaylightCycle", true);
	private final Map<class_4313<Boolean>, Boolean> values = new HashMap<>();

	public boolean method_8355(class_1928.class_4313<Boolean> rule) { return values.getOrDefault(rule, rule.defaultValue); }

	public void set(class_1928.class_4313<Boolean> rule, boolean value) { values.put(rule, value); }

	public static final class class_4313<T> {
		final String name;
		final boolean defaultValue;

		class_4313(String name, boolean defaultValue) {
			this.name = name;
			this.defaultValue = defaultValue;
		}
	}
}
