// Stand-in for Minecraft 1.19.2 entity.data.TrackedDataHandlerRegistry (not served here).
package net.minecraft;

public class class_2943 {
	public static final class_2941<Byte> field_13319 = new class_2941<>() {};
	public static final class_2941<Integer> field_13327 = new class_2941<>() {};
	public static final class_2941<Float> field_13320 = new class_2941<>() {};
	public static final class_2941<Boolean> field_13323 = new class_2941<>() {};
	public static final class_2941<String> field_13326 = new class_2941<>() {};
}
