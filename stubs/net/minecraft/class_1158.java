// Stand-in for Minecraft 1.19.2 util.math.Quaternion (not served here).
package net.minecraft;

public final class class_1158 {
	public static final class_1158 field_21493 = new class_1158(0.0F, 0.0F, 0.0F, 1.0F);
	private float x, y, z, w;

	public class_1158(float x, float y, float z, float w) { method_23758(x, y, z, w); }

	public void method_23758(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}
}
