// Stand-in for Minecraft 1.19.2 state.property.Properties (not served here).
package net.minecraft;

public class class_2741 {
	public static final class_2753 field_12481 = class_2753.method_11844("facing", class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
	public static final class_2753 field_12525 = class_2753.method_11844("facing", class_2350.values());
	public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
	public static final class_2758 field_12538 = class_2758.method_11867("level", 0, 15);
	public static final class_2758 field_12517 = class_2758.method_11867("age", 0, 25);
	public static final class_2754<class_2738> field_12555 = class_2754.method_11850("face", class_2738.class);
}
