// Stand-in for Minecraft 1.19.2 client.render.item.ItemRenderer (not served here): draws nothing.
package net.minecraft;

public class class_918 {
	public void method_4010(class_1799 stack, int x, int y) {}

	public void method_23178(class_1799 stack, class_809.class_811 mode, int light, int overlay, class_4587 matrices, class_4597 vertexConsumers, int seed) {}
}
