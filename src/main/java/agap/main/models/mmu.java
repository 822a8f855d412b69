/*
 * Builds a two-part model for MobileMiningUnit entities. The constructor fills the frame and drill
 * class_630 parts from lists of class_628 boxes, then places and turns each part once. After that,
 * method_2816 is the only code that changes a part, the drill's field_3654, based on method_5782
 * and limbAngle. method_2828 draws the frame and then the drill with the caller's stack, buffer,
 * light and overlay.
 */
package agap.main.models;

import agap.main.Vehicles.MobileMiningUnit;

import java.util.HashMap;
import java.util.LinkedList;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class mmu extends class_583<MobileMiningUnit> {

	private final class_630 frame;
	private final class_630 drill;

	/**
	 * Field initializers run before the constructor body, so both sizes already hold 128 when the
	 * boxes are built; textureHeight copies textureWidth, so changing the first changes both.
	 */
	int textureWidth = 128;
	int textureHeight = textureWidth;

	public mmu() {


		LinkedList<class_630.class_628> cuboids = new LinkedList<>();
		cuboids.add(new class_630.class_628(64, 70, -9.0000f, -17.0000f, -7.0000f, 18.0000f, 13.0000f, 14.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(0,79, -9.0000f, -24.0000f, -6.0000f, 3.0000f, 7.0000f, 12.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(23,108, -11.0000f, -15.0000f, -5.0000f, 2.0000f, 9.0000f, 10.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(0,43, 9.0000f, -23.0000f, -8.0000f, 17.0000f, 19.0000f, 16.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		// This box spans z from 8 to 15 and the next one spans -15 to -8: the same size and
		// texture spot, mirrored across z = 0.
		cuboids.add(new class_630.class_628(66,57, -4.0000f, -12.0000f, 8.0000f, 24.0000f, 6.0000f, 7.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(66,57, -4.0000f, -12.0000f, -15.0000f, 24.0000f, 6.0000f, 7.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));

		HashMap<String, class_630> children = new HashMap<String, class_630>();

		frame = new class_630(cuboids, children);
		frame.method_2851(0.0000f, 24.0000f, 0.0000f);

		// The variable is pointed at a new list rather than cleared, so the list already handed to
		// frame keeps its six boxes.
		cuboids = new LinkedList<>();
		// The drill boxes chain along x with no gaps: -10 to -2, then -12 to -10, -14 to -12, -17
		// to -14, -20 to -17 and -23 to -20. From the second box on, their y and z size shrinks
		// 16, 12, 8, 4, 2.
		cuboids.add(new class_630.class_628(26,91, -10.0000f, -2.0000f, -1.0000f, 8.0000f, 2.0000f, 2.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(67,0, -12.0000f, -9.0000f, -8.0000f, 2.0000f, 16.0000f, 16.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(85,86, -14.0000f, -7.0000f, -6.0000f, 2.0000f, 12.0000f, 12.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(74,33, -17.0000f, -5.0000f, -4.0000f, 3.0000f, 8.0000f, 8.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(98,107, -20.0000f, -3.0000f, -2.0000f, 3.0000f, 4.0000f, 4.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));
		cuboids.add(new class_630.class_628(86,111, -23.0000f, -2.0000f, -1.0000f, 3.0000f, 2.0000f, 2.0000f, 0.0f, 0.0f, 0.0f, false, textureWidth, textureHeight));

		children = new HashMap<String, class_630>();

		drill = new class_630(cuboids, children);
		drill.method_2851(0.0000f, 14.0000f, -2.0000f);


		// Frame and drill get the same method_33425 values, so both are turned alike.
		this.frame.method_33425(0f, -1.5708f, 0f);
		this.drill.method_33425(0f, -1.5708f, 0f);
	}

	/**
	 * Left empty, so method_2816 is the only per-entity change to the parts.
	 */
	@Override
	public void method_2819(MobileMiningUnit entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void method_2816(MobileMiningUnit entity, float limbAngle, float limbDistance, float animationProgress) {

		// spin the drill only while someone is riding
		if(entity.method_5782()) {
			// The angle follows limbAngle scaled down; for example, a limbAngle of 2.0 gives 1.7.
			drill.field_3654 = limbAngle * 0.85f;
		}
		else {
			// The value stays on the drill between calls, so without this reset the drill would
			// keep the last angle it was given while ridden.
			drill.field_3654 = 0.0f;

		}
	}

	@Override
	public void method_2828(class_4587 matrixStack, class_4588 buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Frame is drawn before drill, and both get the same four arguments.
		frame.method_22698(matrixStack, buffer, packedLight, packedOverlay);
		drill.method_22698(matrixStack, buffer, packedLight, packedOverlay);

	}

	/**
	 * Writes x, y and z into the given part's field_3654, field_3675 and field_3674, in that
	 * order.
	 */
	public void setRotationAngle(class_630 bone, float x, float y, float z) {
		bone.field_3654 = x;
		bone.field_3675 = y;
		bone.field_3674 = z;
	}
}
