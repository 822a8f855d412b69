/*
 * Builds a static shuttle as one part, frame, from sixteen cuboids with no children. frame is
 * turned a quarter turn around the vertical axis and drawn as it is. method_2819 does nothing, so
 * the shuttle never moves relative to its frame.
 */
package agap.main.models;

import agap.main.Vehicles.CloudShuttle;

import java.util.HashMap;
import java.util.LinkedList;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class cloud_shuttle extends class_583<CloudShuttle> {

    private final class_630 frame;

    /**
     * Every cuboid takes these sizes, and its texture offsets must fit inside a 128 by 128 image.
     */
    int textureWidth = 128;
    int textureHeight = 128;


    public cloud_shuttle() {
        LinkedList<class_630.class_628> cuboids = new LinkedList<>();
        // These are the core blocks: a 18 by 13 by 14 block at the origin, a taller block beyond x
        // 9, and the largest block, 33 by 22 by 20, on top.
        cuboids.add(new class_630.class_628(64, 70, -9F, -17F, -7F, 18, 13, 14, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(0, 43, 9F, -23F, -8F, 17, 19, 16, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(0, 0, -9F, -37F, -10F, 33, 22, 20, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        // The two 24 by 6 by 7 pieces use the same texture region and mirror each other across z
        // 0. One spans z 21 to 28 and the other -28 to -21.
        cuboids.add(new class_630.class_628(66, 57, 9F, -14F, 21F, 24, 6, 7, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(66, 57, 9F, -14F, -28F, 24, 6, 7, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        // The four 16 by 3 by 10 strips start at z -18, -28, 8 and 18. Together they cover z -28
        // to -8 and 8 to 28, leaving a gap around the centre.
        cuboids.add(new class_630.class_628(76, 97, 9F, -17F, -18F, 16, 3, 10, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(76, 97, 9F, -17F, -28F, 16, 3, 10, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(76, 97, 9F, -17F, 8F, 16, 3, 10, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(76, 97, 9F, -17F, 18F, 16, 3, 10, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        // These plates reach past the blocks on both ends, from z -38 at the front to 27.75 plus
        // 10 at the back.
        cuboids.add(new class_630.class_628(82, 98, 11F, -16F, -38F, 13, 2, 10, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(82, 98, -2F, -16F, -37F, 13, 2, 9, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(82, 98, 11F, -16F, 27.75F, 13, 2, 10, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(82, 98, -2F, -16F, 27.75F, 13, 2, 9, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));

        // The three pieces step outward along negative x, each 4 wide at x -13, -17 and -21. They
        // shrink from 19 by 14 to 16 by 12 to 12 by 10, giving a tapered nose.
        cuboids.add(new class_630.class_628(0, 97, -13F, -23F, -7F, 4, 19, 14, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(60, 100, -17F, -21F, -6F, 4, 16, 12, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(100, 34, -21F, -19F, -5F, 4, 12, 10, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));


        // The map stays empty, so frame has no child parts to draw.
        HashMap<String, class_630> children = new HashMap<>();

        // The part keeps the cuboid list it is given, so the list must be complete before the part
        // is built.
        frame = new class_630(cuboids, children);
        frame.method_2851(0.0F, 24.0F, 0.0F);
        // -1.5708 is a quarter turn on the second angle. It is applied once here, after the
        // position is set, and never changed afterwards.
        frame.method_33425(0, -1.5708F, 0);


    }

    @Override
    public void method_2819(CloudShuttle entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {

    }

    public void method_2828(class_4587 matrixStack, class_4588 buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The color arguments are not passed on, so only the light and overlay values reach the
        // part.
        frame.method_22698(matrixStack, buffer, packedLight, packedOverlay);
    }

    /**
     * Writes the three given angles straight to the part's x, y and z angle fields.
     */
    public void setRotationAngle(class_630 bone, float x, float y, float z) {
        bone.field_3654 = x;
        bone.field_3675 = y;
        bone.field_3674 = z;
    }
}
