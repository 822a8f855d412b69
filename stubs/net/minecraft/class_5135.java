// Stand-in for Minecraft 1.19.2 entity.attribute.DefaultAttributeRegistry (not served here).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5135 {
	/** Default attributes per entity type; Fabric's FabricDefaultAttributeRegistry writes here. */
	public static final Map<class_1299<?>, class_5132> REGISTRY = new HashMap<>();
	static {
		// Only these eight entity types have defaults here, so any other type gives null;
		// vanilla's table covers every living entity type.
		REGISTRY.put(class_1299.field_6097, class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1).method_26866());
		REGISTRY.put(class_1299.field_6077, class_1308.method_26828().method_26868(class_5134.field_23719, 0.5).method_26866());
		REGISTRY.put(class_1299.field_6115, class_1308.method_26828().method_26868(class_5134.field_23716, 8.0).method_26868(class_5134.field_23719, 0.23).method_26866());
		REGISTRY.put(class_1299.field_6085, class_1308.method_26828().method_26868(class_5134.field_23716, 10.0).method_26868(class_5134.field_23719, 0.2).method_26866());
		REGISTRY.put(class_1299.field_22281, class_1308.method_26828().method_26868(class_5134.field_23716, 16.0).method_26868(class_5134.field_23719, 0.35).method_26868(class_5134.field_23721, 5.0).method_26866());
		REGISTRY.put(class_1299.field_16281, class_1308.method_26828().method_26868(class_5134.field_23716, 10.0).method_26868(class_5134.field_23719, 0.3).method_26868(class_5134.field_23721, 3.0).method_26866());
		REGISTRY.put(class_1299.field_6055, class_1308.method_26828().method_26868(class_5134.field_23716, 8.0).method_26868(class_5134.field_23719, 0.3).method_26868(class_5134.field_23721, 2.0).method_26866());
		REGISTRY.put(class_1299.field_28402, class_1308.method_26828().method_26868(class_5134.field_23716, 10.0).method_26866());
	}

	public static class_5132 method_26873(class_1299<?> type) { return REGISTRY.get(type); }
}
