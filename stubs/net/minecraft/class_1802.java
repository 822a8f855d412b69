// Stand-in for Minecraft 1.19.2 item.Items (not served here): the vanilla items the mod names, registered under their ids
// (the intermediary name stands in where the id is not known here).
package net.minecraft;

/**
 * No item here is given an item group, while in the game most are listed in a creative tab.
 */
public class class_1802 {
	public static final class_1792 field_8054 = register("field_8054", new class_1792(new class_1792.class_1793()));
	/**
	 * Gravel and the other block items below are plain items here, not block items as in the game,
	 * so using them on a block places nothing.
	 */
	public static final class_1792 field_8110 = register("gravel", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8155 = register("field_8155", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8157 = register("black_stained_glass_pane", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8397 = register("field_8397", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8449 = register("field_8449", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8477 = register("diamond", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8529 = register("field_8529", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8550 = register("bucket", new class_1755(class_3612.field_15906, new class_1792.class_1793().method_7889(16)));
	public static final class_1792 field_8557 = register("clock", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8599 = register("iron_ore", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8604 = register("redstone_ore", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8634 = register("ender_pearl", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8639 = register("firework_rocket", new class_1781(new class_1792.class_1793()));
	public static final class_1792 field_8675 = register("field_8675", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8687 = register("emerald", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8695 = register("gold_ingot", new class_1792(new class_1792.class_1793()));
	/**
	 * Lacks the empty-bucket recipe remainder the game sets on this item.
	 */
	public static final class_1792 field_8705 = register("water_bucket", new class_1755(class_3612.field_15910, new class_1792.class_1793().method_7889(1)));
	public static final class_1792 field_8279 = register("apple", new class_1792(new class_1792.class_1793().method_19265(null)));
	public static final class_1792 field_8229 = register("bread", new class_1792(new class_1792.class_1793().method_19265(null)));
	public static final class_1792 field_8725 = register("redstone", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8759 = register("lapis_lazuli", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8775 = register("gold_ore", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8777 = register("field_8777", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8787 = register("diamond_ore", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8793 = register("redstone_block", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8809 = register("lapis_ore", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8831 = register("dirt", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8858 = register("sand", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_19044 = register("white_wool", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_20389 = register("smooth_stone", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_20412 = register("cobblestone", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_27018 = register("copper_ore", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_27022 = register("copper_ingot", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_33400 = register("raw_iron", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_33401 = register("raw_copper", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_33402 = register("raw_gold", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8713 = register("coal", new class_1792(new class_1792.class_1793()));
	/**
	 * A plain item here; in the game it is a bucket item that places lava, with an empty bucket as
	 * recipe remainder.
	 */
	public static final class_1792 field_8187 = register("lava_bucket", new class_1792(new class_1792.class_1793().method_7889(1)));

	private static class_1792 register(String id, class_1792 item) { return class_2378.method_10226(class_2378.field_11142, id, item); }
}
