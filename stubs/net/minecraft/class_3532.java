// GENERATED stand-in for Minecraft 1.19.2 util.math.MathHelper (not served here).
package net.minecraft;

public class class_3532 {
	public static double method_15349(double arg0, double arg1) { return 0; }
	public static int method_15353(float arg0, float arg1, float arg2) { return 0; }
	public static float method_15362(float arg0) { return 0; }
	public static float method_15363(float arg0, float arg1, float arg2) { return 0; }
	public static float method_15374(float arg0) { return 0; }
	public static float method_15379(float arg0) { return 0; }
	public static int method_15384(double arg0) { return 0; }
	public static float method_16439(float arg0, float arg1, float arg2) { return 0; }
}
