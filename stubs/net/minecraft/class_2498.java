// Stand-in for Minecraft 1.19.2 sound.BlockSoundGroup (not served here).
package net.minecraft;

/**
 * Each group here is an empty object; Minecraft's groups hold a volume, a pitch and sound events.
 */
public class class_2498 {
	public static final class_2498 field_11526 = new class_2498();
	public static final class_2498 field_11529 = new class_2498();
	public static final class_2498 field_11533 = new class_2498();
	public static final class_2498 field_11534 = new class_2498();
	public static final class_2498 field_11537 = new class_2498();
	public static final class_2498 field_11543 = new class_2498();
	public static final class_2498 field_11544 = new class_2498();
	public static final class_2498 field_11547 = new class_2498();
	public static final class_2498 field_11548 = new class_2498();
	public static final class_2498 field_21214 = new class_2498();
	public static final class_2498 field_22145 = new class_2498();
	public static final class_2498 field_22151 = new class_2498();
	public static final class_2498 field_27204 = new class_2498();
}
