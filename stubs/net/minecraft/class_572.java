// Stand-in for Minecraft 1.19.2 client.render.entity.model.BipedEntityModel (not served here).
package net.minecraft;

import java.util.List;

public class class_572<T extends class_1309> extends class_4592<T> {
	public final class_630 field_3398, field_3394, field_3391, field_3401, field_27433, field_3392, field_3397;

	public class_572(class_630 root) {
		this.field_3398 = root.method_32086("head");
		this.field_3394 = root.method_32086("hat");
		this.field_3391 = root.method_32086("body");
		this.field_3401 = root.method_32086("right_arm");
		this.field_27433 = root.method_32086("left_arm");
		this.field_3392 = root.method_32086("right_leg");
		this.field_3397 = root.method_32086("left_leg");
	}

	public static class_5609 method_32011(class_5605 dilation, float pivotOffsetY) {
		class_5609 data = new class_5609();
		class_5610 root = data.method_32111();
		// Parts get no cuboids and all share pivot (0, pivotOffsetY, 0); vanilla gives each part
		// its boxes and own pivot.
		for (String part : new String[] {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"})
			root.method_32117(part, class_5606.method_32108(), class_5603.method_32090(0.0F, pivotOffsetY, 0.0F));
		return data;
	}

	@Override
	protected Iterable<class_630> method_22946() { return List.of(field_3398); }

	@Override
	protected Iterable<class_630> method_22948() { return List.of(field_3391, field_3401, field_27433, field_3392, field_3397, field_3394); }

	@Override
	public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		method_17087(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
	}

	public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		// Only the head turns here; vanilla also swings arms and legs and copies the head's angles
		// to the hat.
		field_3398.field_3675 = headYaw * (float) (Math.PI / 180.0);
		field_3398.field_3654 = headPitch * (float) (Math.PI / 180.0);
	}
}
