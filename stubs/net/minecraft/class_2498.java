// GENERATED stand-in for Minecraft 1.19.2 sound.BlockSoundGroup (not served here).
package net.minecraft;

public class class_2498 {
	public static class_2498 field_11526;
	public static class_2498 field_11529;
	public static class_2498 field_11533;
	public static class_2498 field_11534;
	public static class_2498 field_11537;
	public static class_2498 field_11543;
	public static class_2498 field_11544;
	public static class_2498 field_11547;
	public static class_2498 field_11548;
	public static class_2498 field_21214;
	public static class_2498 field_22145;
	public static class_2498 field_22151;
	public static class_2498 field_27204;
}
