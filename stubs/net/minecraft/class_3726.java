// Stand-in for Minecraft 1.19.2 block.ShapeContext (not served here).
package net.minecraft;

public interface class_3726 {
	static class_3726 method_16194() { return new class_3726() {}; }
}
