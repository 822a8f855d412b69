// Stand-in for Minecraft 1.19.2 client.gui.DrawableHelper (not served here): draws nothing.
package net.minecraft;

public abstract class class_332 {
	public static void method_25290(class_4587 matrices, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}

	public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {}

	public void method_25302(class_4587 matrices, int x, int y, int u, int v, int width, int height) {}
}
