/*
 * Builds a model for RocketShipCargo entities with the same five parts, boxes and placement as the
 * RocketShip model. The frame is five stacked boxes, and four identical two-box pieces share one
 * position. Those pieces differ only by the middle value given to method_33425: none for the
 * first, then -1.5708, 3.1416 and 1.5708. Everything is set once in the constructor; method_2828
 * only draws, and method_2819 is empty, so the model never changes after construction.
 */
package agap.main.models;

import agap.main.RocketShipCargo;

import java.util.HashMap;
import java.util.LinkedList;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class rocket_vehicle_cargo extends class_583<RocketShipCargo> {
	private final class_630 frame;
	private final class_630 thrusters_a;
	private final class_630 thrusters_a2;
	private final class_630 thrusters_a3;
	private final class_630 thrusters_a4;

	public rocket_vehicle_cargo() {
		int textureWidth = 128;
		int textureHeight = 128;
		LinkedList<class_630.class_628> cuboids = new LinkedList<>();
		// With an offset of minus half its size on x and z, each frame box is centered. Along y
		// they stack end to end: -20 to -4 here, then -34 to -20, -35 to -34, -38 to -35, and -49
		// to -38 for the thin top box.
		cuboids.add(new class_630.class_628(0, 30, -9.0F, -20.0F, -9.0F, 18.0F, 16.0F, 18.0F, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(0, 0, -8.0F, -34.0F, -8.0F, 16.0F, 14.0F, 16.0F, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(88, 0, -5.0F, -35.0F, -5.0F, 10.0F, 1.0F, 10.0F, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(104, 12, -3.0F, -38.0F, -3.0F, 6.0F, 3.0F, 6.0F, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(120, 24, -1.0F, -49.0F, -1.0F, 2.0F, 11.0F, 2.0F, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));

		// One map instance is shared by the frame and all four copies.
		HashMap<String, class_630> children = new HashMap<>();

		frame = new class_630(cuboids, children);
		// A second value of 21 here against 24 for the copies shifts the frame relative to them
		// along y.
		frame.method_2851(0.0000f, 21.0000f, 0.0000f);

		// The variable gets a fresh list rather than being cleared, leaving the frame's five boxes
		// in the list it received.
		cuboids = new LinkedList<>();
		// The larger box runs along z from 9 to 13, just past the frame's widest box at z 9; the
		// smaller one covers y -17 to -14 on top of it.
		cuboids.add(new class_630.class_628(104, 45, -4.0F, -14.0F, 9.0F, 8.0F, 14.0F, 4.0F, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(83, 57, -3.0F, -17.0F, 9.0F, 6.0F, 3.0F, 3.0F, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));

		thrusters_a = new class_630(cuboids, children);
		thrusters_a.method_2851(0.0000f, 24.0000f, 0.0000f);

		cuboids = new LinkedList<>();
		cuboids.add(new class_630.class_628(104, 45, -4.0F, -14.0F, 9.0F, 8.0F, 14.0F, 4.0F, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(83, 57, -3.0F, -17.0F, 9.0F, 6.0F, 3.0F, 3.0F, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));

		thrusters_a2 = new class_630(cuboids, children);
		thrusters_a2.method_2851(0.0000f, 24.0000f, 0.0000f);
		// The copies share every box and position and differ only in this middle value.
		thrusters_a2.method_33425(0.0000f, -1.5708f, 0.0000f);

		cuboids = new LinkedList<>();
		cuboids.add(new class_630.class_628(104, 45, -4.0F, -14.0F, 9.0F, 8.0F, 14.0F, 4.0F, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(83, 57, -3.0F, -17.0F, 9.0F, 6.0F, 3.0F, 3.0F, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));

		thrusters_a3 = new class_630(cuboids, children);
		thrusters_a3.method_2851(0.0000f, 24.0000f, 0.0000f);
		thrusters_a3.method_33425(0.0000f, 3.1416f, 0.0000f);

		cuboids = new LinkedList<>();
		cuboids.add(new class_630.class_628(104, 45, -4.0F, -14.0F, 9.0F, 8.0F, 14.0F, 4.0F, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(83, 57, -3.0F, -17.0F, 9.0F, 6.0F, 3.0F, 3.0F, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));

		thrusters_a4 = new class_630(cuboids, children);
		thrusters_a4.method_2851(0.0000f, 24.0000f, 0.0000f);
		thrusters_a4.method_33425(0.0000f, 1.5708f, 0.0000f);


	}


	@Override
	public void method_2828(class_4587 matrixStack, class_4588 buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// All five parts are drawn in field order, with the same stack, buffer, light and overlay.
		frame.method_22698(matrixStack, buffer, packedLight, packedOverlay);
		thrusters_a.method_22698(matrixStack, buffer, packedLight, packedOverlay);
		thrusters_a2.method_22698(matrixStack, buffer, packedLight, packedOverlay);
		thrusters_a3.method_22698(matrixStack, buffer, packedLight, packedOverlay);
		thrusters_a4.method_22698(matrixStack, buffer, packedLight, packedOverlay);
	}

	/**
	 * Assigns x, y and z to field_3654, field_3675 and field_3674 of the part passed in.
	 */
	public void setRotationAngle(class_630 bone, float x, float y, float z) {
		bone.field_3654 = x;
		bone.field_3675 = y;
		bone.field_3674 = z;
	}

	/**
	 * No body, so the parts keep the values set in the constructor for every entity.
	 */
	@Override
	public void method_2819(RocketShipCargo entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
	}
}
