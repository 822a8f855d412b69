// Stand-in for Minecraft 1.19.2 client.model.Model (not served here).
package net.minecraft;

import java.util.function.Function;

public abstract class class_3879 {
	protected final Function<class_2960, class_1921> field_21343;

	public class_3879(Function<class_2960, class_1921> layerFactory) { this.field_21343 = layerFactory; }

	public abstract void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha);
}
