// Stand-in for Minecraft 1.19.2 client.render.entity.BipedEntityRenderer (not served here).
package net.minecraft;

public class class_909<T extends class_1308, M extends class_572<T>> extends class_927<T, M> {
	private static final class_2960 TEXTURE = new class_2960("textures/entity/steve.png");

	/**
	 * Adds none of vanilla's head, elytra or held-item features.
	 */
	public class_909(class_5617.class_5618 ctx, M model, float shadowRadius) { super(ctx, model, shadowRadius); }

	public class_2960 method_3982(T entity) { return TEXTURE; }

	@Override
	public final class_2960 method_3931(T entity) { return method_3982(entity); }
}
