// Stand-in for Minecraft 1.19.2 client.model.ModelPart (not served here): cuboids, children, pivot and angles; renders nothing.
package net.minecraft;

import java.util.List;
import java.util.Map;

public final class class_630 {
	public float field_3657, field_3656, field_3655;
	public float field_3654, field_3675, field_3674;
	public boolean field_3665 = true;
	private final List<class_630.class_628> cuboids;
	private final Map<String, class_630> children;

	public class_630(List<class_630.class_628> cuboids, Map<String, class_630> children) {
		this.cuboids = cuboids;
		this.children = children;
	}

	/** The named child; a part the stand-in's vanilla layers lack is given empty. */
	public class_630 method_32086(String name) {
		// Vanilla throws NoSuchElementException for an unknown name; here an empty child is stored
		// and returned.
		return children.computeIfAbsent(name, n -> new class_630(new java.util.ArrayList<>(), new java.util.HashMap<>()));
	}

	public void method_2851(float x, float y, float z) {
		this.field_3657 = x;
		this.field_3656 = y;
		this.field_3655 = z;
	}

	public void method_33425(float pitch, float yaw, float roll) {
		this.field_3654 = pitch;
		this.field_3675 = yaw;
		this.field_3674 = roll;
	}

	public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {}

	/**
	 * Draws nothing; vanilla renders the visible cuboids and children.
	 */
	public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {}

	public List<class_630.class_628> cuboids() { return cuboids; }

	public static class class_628 {
		public final float field_3645, field_3644, field_3643, field_3648, field_3647, field_3646;

		public class_628(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, float extraX, float extraY, float extraZ, boolean mirror, float textureWidth, float textureHeight) {
			this.field_3645 = x;
			this.field_3644 = y;
			this.field_3643 = z;
			this.field_3648 = x + sizeX;
			this.field_3647 = y + sizeY;
			this.field_3646 = z + sizeZ;
		}
	}
}
