// Stand-in for Minecraft 1.19.2 client.render.entity.FlyingItemEntityRenderer (not served here): draws the entity's item, so it
// binds no texture file of its own (the item sprite lives in the block atlas, stitched at run time).
package net.minecraft;

public class class_953<T extends class_1297> extends class_897<T> {
	public class_953(class_5617.class_5618 context) { super(context); }

	@Override
	public class_2960 method_3931(T entity) { return new class_2960("textures/atlas/blocks.png"); }

	@Override
	public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {}
}
