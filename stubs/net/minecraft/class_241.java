// Stand-in for Minecraft 1.19.2 util.math.Vec2f (not served here).
package net.minecraft;

public class class_241 {
	public final float field_1343;
	public final float field_1342;

	public class_241(float x, float y) {
		this.field_1343 = x;
		this.field_1342 = y;
	}
}
