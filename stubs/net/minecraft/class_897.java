// Stand-in for Minecraft 1.19.2 client.render.entity.EntityRenderer (not served here): asks for its texture, draws nothing.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
	protected float field_4673;

	protected class_897(class_5617.class_5618 context) {}

	public abstract class_2960 method_3931(T entity);

	public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
		class_310.method_1551().bindTexture(method_3931(entity));
	}

	/**
	 * Skips Minecraft's 15 for burning entities.
	 */
	protected int method_24087(T entity, class_2338 pos) { return entity.field_6002.method_8314(class_1944.field_9282, pos); }
}
