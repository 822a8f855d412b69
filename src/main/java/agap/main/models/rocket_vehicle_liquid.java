/*
 * Builds a model for RocketShipV3 entities from a six-box frame and four copies of a two-box
 * piece, all set up once in the constructor. The copies share boxes and position and differ only
 * in the middle value given to method_33425: none for thrusters_a, then 3.1416, -1.5708 and
 * 1.5708, an order that differs from the other rocket models. The boxes are taller than in those
 * models, and the frame has an extra box at its base. method_2828 draws the five parts in order;
 * method_2819 does nothing.
 */
package agap.main.models;

import agap.main.RocketShipV3;

import java.util.HashMap;
import java.util.LinkedList;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class rocket_vehicle_liquid extends class_583<RocketShipV3> {

	private final class_630 frame;
	private final class_630 thrusters_a;
	private final class_630 thrusters_a2;
	private final class_630 thrusters_a3;
	private final class_630 thrusters_a4;

	/**
	 * These fields are set before the constructor body runs, so the boxes below are built with 128
	 * for both sizes.
	 */
	int textureWidth = 128;
	int textureHeight = 128;

	public rocket_vehicle_liquid() {


		LinkedList<class_630.class_628> cuboids = new LinkedList<>();
		// Along y the frame pieces run: this one -27 to -4, the next -48 to -27, then -49 to -48,
		// -52 to -49, and a top box from -62.8 to -51.8, which sinks 0.2 into the box below it.
		cuboids.add(new class_630.class_628(0, 30, -9.0f, -27.0f, -9.0f, 18.0f, 23.0f, 18.0f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(0, 79, -8.0f, -48.0f, -8.0f, 16.0f, 21.0f, 16.0f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(88, 0, -5.0f, -49.0f, -5.0f, 10.0f, 1.0f, 10.0f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(104, 12, -3.0f, -52.0f, -3.0f, 6.0f, 3.0f, 6.0f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(120, 24, -1.0f, -62.8f, -1.0f, 2.0f, 11.0f, 2.0f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		// This last box spans y -4 to 0, below the main box that ends at -4, and is narrower at 6
		// by 6.
		cuboids.add(new class_630.class_628(26, 58, -3.0f, -4.0f, -3.0f, 6.0f, 4.0f, 6.0f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));

		// The same map is handed to every part built below.
		HashMap<String, class_630> children = new HashMap<String, class_630>();

		frame = new class_630(cuboids, children);
		// Unlike the other rocket models, this frame's second value is 24, the same as the copies.
		frame.method_2851(0.0000f, 24.0000f, 0.0000f);

		// A new list is made for each part, so the earlier part's boxes are left untouched.
		cuboids = new LinkedList<>();
		// This box spans z 9 to 15 and y -17 to 0; the box on the next line spans y -23 to -17,
		// starting where this one ends.
		cuboids.add(new class_630.class_628(100, 45, -4.0000f, -17.0000f, 9.0000f, 8.0000f, 17.0000f, 6.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(83, 57, -3.0000f, -23.0000f, 9.0000f, 6.0000f, 6.0000f, 3.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));

		thrusters_a = new class_630(cuboids, children);
		thrusters_a.method_2851(0.0000f, 24.0000f, 0.0000f);

		cuboids = new LinkedList<>();
		cuboids.add(new class_630.class_628(100, 45, -4.0000f, -17.0000f, 9.0000f, 8.0000f, 17.0000f, 6.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(83, 57, -3.0000f, -23.0000f, 9.0000f, 6.0000f, 6.0000f, 3.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));

		thrusters_a2 = new class_630(cuboids, children);
		thrusters_a2.method_2851(0.0000f, 24.0000f, 0.0000f);
		// This value is the only thing that sets this copy apart from thrusters_a, which gets no
		// method_33425 call.
		thrusters_a2.method_33425(0.0000f, 3.1416f, 0.0000f);

		cuboids = new LinkedList<>();
		cuboids.add(new class_630.class_628(100, 45, -4.0000f, -17.0000f, 9.0000f, 8.0000f, 17.0000f, 6.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(83, 57, -3.0000f, -23.0000f, 9.0000f, 6.0000f, 6.0000f, 3.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));

		thrusters_a3 = new class_630(cuboids, children);
		thrusters_a3.method_2851(0.0000f, 24.0000f, 0.0000f);
		thrusters_a3.method_33425(0.0000f, -1.5708f, 0.0000f);

		cuboids = new LinkedList<>();
		cuboids.add(new class_630.class_628(100, 45, -4.0000f, -17.0000f, 9.0000f, 8.0000f, 17.0000f, 6.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(83, 57, -3.0000f, -23.0000f, 9.0000f, 6.0000f, 6.0000f, 3.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));

		thrusters_a4 = new class_630(cuboids, children);
		thrusters_a4.method_2851(0.0000f, 24.0000f, 0.0000f);
		thrusters_a4.method_33425(0.0000f, 1.5708f, 0.0000f);

	}


	@Override
	public void method_2828(class_4587 matrixStack, class_4588 buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Frame first, then thrusters_a through thrusters_a4, all with the same four arguments.
		frame.method_22698(matrixStack, buffer, packedLight, packedOverlay);
		thrusters_a.method_22698(matrixStack, buffer, packedLight, packedOverlay);
		thrusters_a2.method_22698(matrixStack, buffer, packedLight, packedOverlay);
		thrusters_a3.method_22698(matrixStack, buffer, packedLight, packedOverlay);
		thrusters_a4.method_22698(matrixStack, buffer, packedLight, packedOverlay);
	}

	/**
	 * Puts x, y and z into field_3654, field_3675 and field_3674 of the given part, in that order.
	 */
	public void setRotationAngle(class_630 bone, float x, float y, float z) {
		bone.field_3654 = x;
		bone.field_3675 = y;
		bone.field_3674 = z;
	}


	/**
	 * Empty, so the parts keep their constructor values.
	 */
	@Override
	public void method_2819(RocketShipV3 entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {

	}
}
