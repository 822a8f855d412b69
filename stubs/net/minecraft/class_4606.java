// Stand-in for Minecraft 1.19.2 client.render.entity.feature.EyesFeatureRenderer (not served here): asks for its eye texture.
package net.minecraft;

public abstract class class_4606<T extends class_1297, M extends class_583<T>> extends class_3887<T, M> {
	public class_4606(class_3883<T, M> context) { super(context); }

	@Override
	public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
		// Only binds the texture here, while the game draws the model with this layer at full
		// brightness.
		class_1921 layer = method_23193();
		if (layer.texture() != null) class_310.method_1551().bindTexture(layer.texture());
	}

	public abstract class_1921 method_23193();
}
