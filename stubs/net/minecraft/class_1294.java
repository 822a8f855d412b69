// Stand-in for Minecraft 1.19.2 entity.effect.StatusEffects (not served here).
package net.minecraft;

public class class_1294 {
	public static final class_1291 field_5924 = class_2378.method_10226(class_2378.field_11159, "regeneration", new class_1291(class_4081.field_18271, 0xCD5CAB) {});
}
