// Stand-in for Minecraft 1.19.2 util.ActionResult (not served here).
package net.minecraft;

public enum class_1269 {
	field_5812, field_21466, field_33562, field_5811, field_5814;

	public static class_1269 method_29236(boolean swingHand) { return swingHand ? field_5812 : field_21466; }
}
