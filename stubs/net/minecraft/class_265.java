// Stand-in for Minecraft 1.19.2 util.shape.VoxelShape (not served here): a union of boxes in block space.
package net.minecraft;

import java.util.List;

public class class_265 {
	final List<class_238> boxes;

	class_265(List<class_238> boxes) { this.boxes = boxes; }

	public List<class_238> method_1090() { return boxes; }

	public boolean method_1110() { return boxes.isEmpty(); }

	public class_265 method_1096(double x, double y, double z) { return new class_265(boxes.stream().map(b -> b.method_989(x, y, z)).toList()); }
}
