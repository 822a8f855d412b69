/*
 * Builds a floating fish from one root part, bone, which holds four tilted flat fins as named
 * children plus four boxes of its own, and bobs the whole model up and down. method_2816 stores a
 * sine of entity.field_6012 in bone.field_3656, and method_2828 reads that value back to shift the
 * model before drawing bone. Drawing bone also draws its children. For the shift to track the
 * entity, method_2816 has to run before method_2828.
 */
package agap.main.models;

import agap.main.mobs.BalloonFish;

import java.util.HashMap;
import java.util.LinkedList;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class balloon_fish extends class_583<BalloonFish> {
	private final class_630 bone;
	private final class_630 cube_r1;
	private final class_630 cube_r2;
	private final class_630 cube_r3;
	private final class_630 cube_r4;

	/**
	 * Both sizes are passed to every cuboid below, so changing them changes how each cuboid maps
	 * onto the texture.
	 */
	int textureWidth = 64;
	int textureHeight = 64;

	public balloon_fish() {
		// Both offsets are zero, so adding them to the fin origins currently leaves the fins where
		// the literals put them.
		int yoffset = 0;
		int zoffset = 0;
		LinkedList<class_630.class_628> cuboids = new LinkedList<>();
		HashMap<String, class_630> children = new HashMap<>();
		// Each fin is a 4 by 6 panel with zero depth, taken from texture position (56, 0).
		cuboids.add(new class_630.class_628(56, 0, -2.0F, -1.0F + yoffset, -2.0F + zoffset, 4, 6, 0, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
		cube_r1 = new class_630(cuboids, children);
		cube_r1.method_2851(0.0F, 0.0F, 0.0F);
		// -1.5708 is a quarter turn (about -π/2) around y, and -0.4363 tilts the fin about 25
		// degrees around z. cube_r2 uses the same two angles with opposite signs, so the two fins
		// mirror each other.
		setRotationAngle(cube_r1, 0.0F, -1.5708F, -0.4363F);
		LinkedList<class_630.class_628> cuboids1 = new LinkedList<>();
		HashMap<String, class_630> children1 = new HashMap<>();
		cuboids1.add(new class_630.class_628(56, 0, -2.0F, -1.0F + yoffset, -2.0F + zoffset, 4, 6, 0, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
		cube_r2 = new class_630(cuboids1, children1);
		cube_r2.method_2851(0.0F, 0.0F, 0.0F);
		setRotationAngle(cube_r2, 0.0F, 1.5708F, 0.4363F);
		LinkedList<class_630.class_628> cuboids2 = new LinkedList<>();
		HashMap<String, class_630> children2 = new HashMap<>();
		cuboids2.add(new class_630.class_628(56, 0, -2.0F, -1.0F + yoffset, -2.0F + zoffset, 4, 6, 0, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
		cube_r3 = new class_630(cuboids2, children2);
		cube_r3.method_2851(0.0F, 0.0F, 0.0F);
		// cube_r3 and cube_r4 tilt by ±0.4363 around x instead. cube_r4 starts at z 2 rather than
		// -2, so the pair sits at the front and the back.
		setRotationAngle(cube_r3, -0.4363F, 0.0F, 0.0F);
		LinkedList<class_630.class_628> cuboids3 = new LinkedList<>();
		HashMap<String, class_630> children3 = new HashMap<>();
		cuboids3.add(new class_630.class_628(56, 0, -2.0F, -1.0F + yoffset, 2.0F + zoffset, 4, 6, 0, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
		cube_r4 = new class_630(cuboids3, children3);
		cube_r4.method_2851(0.0F, 0.0F, 0.0F);
		setRotationAngle(cube_r4, 0.4363F, 0.0F, 0.0F);
		LinkedList<class_630.class_628> cuboids4 = new LinkedList<>();
		HashMap<String, class_630> children4 = new HashMap<>();
		// Putting the fins in bone's children map makes them follow bone's transform and get drawn
		// when bone is drawn.
		children4.put("cube_r1", cube_r1);
		children4.put("cube_r2", cube_r2);
		children4.put("cube_r3", cube_r3);
		children4.put("cube_r4", cube_r4);
		bone = new class_630(cuboids4, children4);
		bone.method_2851(0.0F, 24.0F, 0.0F);

		// bone keeps a reference to cuboids4, so cubes added here still belong to it
		float FY = 0.0F;
		// The 10 by 10 by 10 box spans y -16 to -6, and the 4 by 4 by 4 box starts at -6. The two
		// 1 by 3 by 2 boxes differ only in z (-3 and 1).
		cuboids4.add(new class_630.class_628(0, 0, -5.0F, -16.0F + FY, -5.0F, 10, 10, 10, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
		cuboids4.add(new class_630.class_628(0, 20, -2.0F, -6.0F + FY, -2.0F, 4, 4, 4, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
		cuboids4.add(new class_630.class_628(0, 0, -3.0F, -5.0F + FY, -3.0F, 1, 3, 2, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
		cuboids4.add(new class_630.class_628(0, 0, -3.0F, -5.0F + FY, 1.0F, 1, 3, 2, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
	}

	@Override
	public void method_2816(BalloonFish entity, float limbSwing, float limbSwingAmount, float ageInTicks) {
		super.method_2816(entity, limbSwing, limbSwingAmount, ageInTicks);

		// The sine keeps the value between -1 and 1. At a rate of 0.02, one full cycle takes about
		// 314 units of field_6012.
		this.bone.field_3656 = (float) Math.sin(entity.field_6012 * 0.02F);
	}

	@Override
	public void method_2819(BalloonFish entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	public void method_2828(class_4587 matrixStack, class_4588 buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The push here and the pop after drawing keep the translation from reaching anything
		// drawn later with the same stack.
		matrixStack.method_22903();
		// With field_3656 between -1 and 1, the y shift runs from 0.5 to 1.5. For example, a sine
		// of 0.4 gives 1.2.
		matrixStack.method_22904(0, 1f + bone.field_3656 * 0.5f, 0);
		bone.method_22698(matrixStack, buffer, packedLight, packedOverlay);
		matrixStack.method_22909();
	}

	/**
	 * The three arguments are written to the part's x, y and z angles in that order.
	 */
	public void setRotationAngle(class_630 bone, float x, float y, float z) {
		bone.field_3654 = x;
		bone.field_3675 = y;
		bone.field_3674 = z;
	}
}
