// Stand-in for Minecraft 1.19.2 client.util.math.MatrixStack (not served here): a depth count only.
package net.minecraft;

public class class_4587 {
	private int depth;

	public void method_22903() { depth++; }

	public void method_22909() { depth--; }

	/**
	 * Translation and scale are ignored.
	 */
	public void method_22904(double x, double y, double z) {}

	public void method_22905(float x, float y, float z) {}
}
