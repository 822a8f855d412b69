// Stand-in for Minecraft 1.19.2 client.render.entity.LivingEntityRenderer (not served here): poses the model and its features.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
	protected M field_4737;
	protected final List<class_3887<T, M>> field_4738 = new ArrayList<>();

	public class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
		super(ctx);
		this.field_4737 = model;
		this.field_4673 = shadowRadius;
	}

	public final boolean method_4046(class_3887<T, M> feature) { return field_4738.add(feature); }

	protected void method_4042(T entity, class_4587 matrices, float amount) {}

	protected float method_4039(T entity) { return 90.0F; }

	@Override
	public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
		matrices.method_22903();
		method_4042(entity, matrices, tickDelta);
		field_4737.method_2816(entity, 0.0F, 0.0F, tickDelta);
		// Limb angle, limb distance and head yaw are always 0 here; vanilla derives them from the
		// entity's limb motion and head-to-body yaw.
		field_4737.method_2819(entity, 0.0F, 0.0F, entity.field_6012 + tickDelta, 0.0F, entity.method_36455());
		field_4737.method_2828(matrices, null, light, 0, 1.0F, 1.0F, 1.0F, 1.0F);
		for (class_3887<T, M> f : field_4738) f.method_4199(matrices, vertexConsumers, light, entity, 0.0F, 0.0F, tickDelta, entity.field_6012 + tickDelta, 0.0F, entity.method_36455());
		matrices.method_22909();
		super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
	}
}
