// Stand-in for Minecraft 1.19.2 client.model.ModelPartBuilder (not served here).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
	private final List<float[]> cuboids = new ArrayList<>();
	private int u, v;
	private boolean mirror;

	public static class_5606 method_32108() { return new class_5606(); }

	public class_5606 method_32101(int u, int v) {
		this.u = u;
		this.v = v;
		return this;
	}

	public class_5606 method_32096() {
		this.mirror = true;
		return this;
	}

	public class_5606 method_32097(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
		cuboids.add(new float[] {u, v, x, y, z, sizeX, sizeY, sizeZ, mirror ? 1 : 0});
		return this;
	}

	List<class_630.class_628> build(int textureWidth, int textureHeight) {
		List<class_630.class_628> list = new ArrayList<>();
		for (float[] c : cuboids) list.add(new class_630.class_628((int) c[0], (int) c[1], c[2], c[3], c[4], c[5], c[6], c[7], 0, 0, 0, c[8] != 0, textureWidth, textureHeight));
		return list;
	}
}
