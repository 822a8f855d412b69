// Stand-in for Minecraft 1.19.2 client.render.entity.model.EntityModel (not served here).
package net.minecraft;

import java.util.function.Function;

public abstract class class_583<T extends class_1297> extends class_3879 {
	protected class_583() { this(class_1921::method_23578); }

	protected class_583(Function<class_2960, class_1921> layerFactory) { super(layerFactory); }

	public abstract void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch);

	public void method_2816(T entity, float limbAngle, float limbDistance, float tickDelta) {}
}
