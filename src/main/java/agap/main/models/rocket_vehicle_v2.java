/*
 * Builds a model for RocketShipV2 entities from a single class_630 part holding one box.
 * method_2828 draws that part with the caller's stack, buffer, light and overlay, and nothing
 * changes it afterwards.
 */
package agap.main.models;

import agap.main.RocketShipV2;

import java.util.HashMap;
import java.util.LinkedList;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class rocket_vehicle_v2 extends class_583<RocketShipV2> {
	private final class_630 frame;

	public rocket_vehicle_v2() {
		int textureWidth = 128;
		int textureHeight = 128;
		LinkedList<class_630.class_628> cuboids = new LinkedList<>();
		cuboids.add(new class_630.class_628(0, 30, -9.0F, -20.0F, -9.0F, 18.0F, 16.0F, 18.0F, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
		// The only box is 18 by 16 by 18, spanning y -20 to -4, and is centered on x and z. No
		// method_2851 or method_33425 call follows.
		frame = new class_630(cuboids, new HashMap<String, class_630>());
	}

	@Override
	public void method_2828(class_4587 matrixStack, class_4588 buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		frame.method_22698(matrixStack, buffer, packedLight, packedOverlay);
	}

	/**
	 * Writes x, y and z into field_3654, field_3675 and field_3674 of the given part.
	 */
	public void setRotationAngle(class_630 bone, float x, float y, float z) {
		bone.field_3654 = x;
		bone.field_3675 = y;
		bone.field_3674 = z;
	}

	@Override
	public void method_2819(RocketShipV2 entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {

	}
}
