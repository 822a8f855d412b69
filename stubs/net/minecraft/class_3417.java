// Stand-in for Minecraft 1.19.2 sound.SoundEvents (not served here).
package net.minecraft;

/**
 * Each event is built with its field's name as the id path rather than the game's sound name, and
 * none is put in the sound event registry as the game does.
 */
public class class_3417 {
	public static final class_3414 field_14597 = new class_3414(new class_2960("minecraft", "field_14597"));
	public static final class_3414 field_14623 = new class_3414(new class_2960("minecraft", "field_14623"));
	public static final class_3414 field_14700 = new class_3414(new class_2960("minecraft", "field_14700"));
	public static final class_3414 field_14726 = new class_3414(new class_2960("minecraft", "field_14726"));
	public static final class_3414 field_14730 = new class_3414(new class_2960("minecraft", "field_14730"));
	public static final class_3414 field_14834 = new class_3414(new class_2960("minecraft", "field_14834"));
	public static final class_3414 field_14890 = new class_3414(new class_2960("minecraft", "field_14890"));
	public static final class_3414 field_14915 = new class_3414(new class_2960("minecraft", "field_14915"));
	public static final class_3414 field_14979 = new class_3414(new class_2960("minecraft", "field_14979"));
	public static final class_3414 field_15008 = new class_3414(new class_2960("minecraft", "field_15008"));
	public static final class_3414 field_15126 = new class_3414(new class_2960("minecraft", "field_15126"));
	public static final class_3414 field_15233 = new class_3414(new class_2960("minecraft", "field_15233"));
	public static final class_3414 field_17481 = new class_3414(new class_2960("minecraft", "field_17481"));
	public static final class_3414 field_18311 = new class_3414(new class_2960("minecraft", "field_18311"));
	public static final class_3414 field_19197 = new class_3414(new class_2960("minecraft", "field_19197"));
	public static final class_3414 field_20678 = new class_3414(new class_2960("minecraft", "field_20678"));
	public static final class_3414 field_20680 = new class_3414(new class_2960("minecraft", "field_20680"));
	public static final class_3414 field_21868 = new class_3414(new class_2960("minecraft", "field_21868"));
	public static final class_3414 field_22269 = new class_3414(new class_2960("minecraft", "field_22269"));
	public static final class_3414 field_24062 = new class_3414(new class_2960("minecraft", "field_24062"));
	public static final class_3414 field_24063 = new class_3414(new class_2960("minecraft", "field_24063"));
	public static final class_3414 field_26960 = new class_3414(new class_2960("minecraft", "field_26960"));
}
