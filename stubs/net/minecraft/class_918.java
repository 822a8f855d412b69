// Stand-in for Minecraft 1.19.2 client.render.item.ItemRenderer (not served here): draws nothing.
package net.minecraft;

public class class_918 {
	public void method_4010(class_1799 stack, int x, int y) {}
}
