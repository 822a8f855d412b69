// Stand-in for Minecraft 1.19.2 util.math.MathHelper (not served here).
package net.minecraft;

public class class_3532 {
	public static double method_15349(double y, double x) { return Math.atan2(y, x); }

	public static int method_15353(float r, float g, float b) { return ((int) (r * 255.0F) << 16) | ((int) (g * 255.0F) << 8) | (int) (b * 255.0F); }

	/**
	 * Exact Math.cos here; the game reads sine and cosine from a precomputed table, so results
	 * differ slightly.
	 */
	public static float method_15362(float value) { return (float) Math.cos(value); }

	public static float method_15374(float value) { return (float) Math.sin(value); }

	public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

	public static float method_15379(float value) { return Math.abs(value); }

	public static int method_15384(double value) { return (int) Math.ceil(value); }

	public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
}
