/*
 * Builds the VenusWorm's head, an eyelid box and two identical body segments, then draws them as a
 * column whose spacing grows with the entity's value t. method_2816 copies entity.t into
 * head.field_3656, and method_2828 reads it back from there, so method_2816 must run before each
 * draw. Nothing is drawn when t is below 0.01. Each segment and the head are shifted by a further
 * -0.75·t on y, and the eyelid is added only while t is below 0.75.
 */
package agap.main.models;

import agap.main.mobs.VenusWorm;

import java.util.HashMap;
import java.util.LinkedList;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class venus_worm extends class_583<VenusWorm> {
    private final class_630 head;
    private final class_630 eyelid;
    private final class_630[] segments;
    int textureWidth = 64;
    int textureHeight = 64;
    final float offset = 0.1f;

    public venus_worm() {
        {
            LinkedList<class_630.class_628> cuboids = new LinkedList<>();

            // This is the head's main 10×10×10 box, spanning x -5..5 and y -10..0.
            cuboids.add(new class_630.class_628(
                    24, 0, //uv
                    -5, -10, -5, //xyz
                    10, 10, 10, //dimensions
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            cuboids.add(new class_630.class_628(
                    25, 0, //uv
                    0, -12, -1, //xyz
                    2, 2, 2, //dimensions
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            cuboids.add(new class_630.class_628(
                    25, 0, //uv
                    5, -7, -1, //xyz
                    2, 2, 2, //dimensions
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            cuboids.add(new class_630.class_628(
                    25, 0, //uv
                    5, -3, -1, //xyz
                    2, 2, 2, //dimensions
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            // This 3×4×6 box spans x -6..-3 and z -3..3, and the eyelid box is sized around it.
            cuboids.add(new class_630.class_628(
                    46, 20, //uv
                    -6, -11, -3,
                    3, 4, 6,
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));


            HashMap<String, class_630> children = new HashMap<>();
            this.head = new class_630(cuboids, children);
            this.head.method_2851(0.0F, 34.0F, 0.0F);
            this.head.method_33425(0.0F, -1.57075f, 0.0F);
        }

        {
            LinkedList<class_630.class_628> cuboidsEL = new LinkedList<>();
            // The eyelid spans x -6.1..-2.9 and z -3.1..3.1, which adds a 0.1 margin on each side
            // of the head's 3×4×6 box. Its y starts at -45.1, which is 34.1 beyond that box's -11.
            cuboidsEL.add(new class_630.class_628(
                    28, 20, //uv
                    -6.1f, -45.1f, -3.1f,
                    3.2f, 4.4f, 6.2f,
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            HashMap<String, class_630> childrenEL = new HashMap<>();
            this.eyelid = new class_630(cuboidsEL, childrenEL);
            // The eyelid gets the same offset and method_33425 values as head.
            this.eyelid.method_2851(0.0F, 34.0F, 0.0F);
            this.eyelid.method_33425(0.0F, -1.57075f, 0.0F);
        }

        // The length 2 must match the loop bound in method_2828, which indexes segments directly.
        segments = new class_630[2];
        // Each pass builds a fresh list, map and part, so the two segments share no objects but
        // have identical boxes.
        for (int i = 0; i < 2; ++i) {
            LinkedList<class_630.class_628> cuboidsN = new LinkedList<>();


            cuboidsN.add(new class_630.class_628(
                    32, 30, //uv
                    -4, -0.05F, -4, //xyz
                    8, 10, 8, //dimensions
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            cuboidsN.add(new class_630.class_628(
                    25, 0, //uv
                    4, 2, -1, //xyz
                    2, 2, 2, //dimensions
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            cuboidsN.add(new class_630.class_628(
                    25, 0, //uv
                    -1, -2, -1, //xyz
                    2, 2, 2, //dimensions
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            cuboidsN.add(new class_630.class_628(
                    25, 0, //uv
                    4, 6, -1, //xyz
                    2, 2, 2, //dimensions
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            HashMap<String, class_630> children = new HashMap<>();

            this.segments[i] = new class_630(cuboidsN, children);
            this.segments[i].method_2851(0.0F, 24.0F, 0.0F);
            this.segments[i].method_33425(0.0F, -1.57075f, 0.0F);
        }
    }

    @Override
    public void method_2816(VenusWorm entity, float limbSwing, float limbSwingAmount, float tickDelta) {
        super.method_2816(entity, limbSwing, limbSwingAmount, tickDelta);
        // Stores entity.t on head. This field is the only way the value reaches method_2828.
        this.head.field_3656 = entity.t;
    }

    @Override
    public void method_2819(VenusWorm entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                            float netHeadYaw, float headPitch) {

    }

    public void method_2828(class_4587 matrixStack, class_4588 buffer, int packedLight, int packedOverlay,
                            float red, float green, float blue, float alpha) {
        final float t = this.head.field_3656;
        // Returning before the push keeps the matrix stack balanced when nothing is drawn.
        if (t <0.01f) return;
        matrixStack.method_22903();
        for (int i = 0; i < 2; ++i) {
            // This translate sits outside the inner push and pop, so the shifts add up: segment i
            // is drawn at -(i+1)·0.75·t. With t=4, the segments land at -3 and then -6.
            matrixStack.method_22904(0, -t*0.75f, 0);
            // The inner push and pop keep whatever the segment's draw does to the stack from
            // carrying over to the next segment.
            matrixStack.method_22903();
            this.segments[i].method_22698(matrixStack, buffer, packedLight, packedOverlay);
            matrixStack.method_22909();
        }
        // Moves a further -0.75·t+2, computed as a double because 0.75 is a double literal. With
        // t=4, the head lands at -6-3+2 = -7.
        matrixStack.method_22904(0, -t*0.75+2, 0);
        this.head.method_22698(matrixStack, buffer, packedLight, packedOverlay);
        // The eyelid is drawn only when t is between 0.01 and 0.75.
        if (t < 0.75f) {
            this.eyelid.method_22698(matrixStack, buffer, packedLight, packedOverlay);
        }
        // Pops the outer push, returning the caller's stack to its state on entry.
        matrixStack.method_22909();
    }
    /**
     * Writes x, y and z into field_3654, field_3675 and field_3674 of bone. Nothing in this class
     * calls it.
     */
    public void setRotationAngle(class_630 bone, float x, float y, float z) {
        bone.field_3654 = x;
        bone.field_3675 = y;
        bone.field_3674 = z;
    }
}
