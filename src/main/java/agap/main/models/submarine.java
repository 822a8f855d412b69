/*
 * Defines the Submarine as a single part, frame, made of ten boxes on a 128×128 texture. All
 * geometry is fixed in the constructor, and method_2819 is empty. method_2828 draws frame alone
 * and ignores the colour arguments, so the model's shape and placement stay the same from frame to
 * frame.
 */
package agap.main.models;

import agap.main.Vehicles.Submarine;

import java.util.HashMap;
import java.util.LinkedList;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class submarine extends class_583<Submarine> {
    private final class_630 frame;

    /**
     * These initializers run before the constructor body, so every box below receives a 128×128
     * texture size.
     */
    int textureWidth = 128;
    int textureHeight = 128;

    public submarine() {
        {
            {
                LinkedList<class_630.class_628> cuboids = new LinkedList<>(); //the list where the cuboids will be collected from

                // The bottom gills span x -9..9, meeting the mid frame at x=9 and the front fin at
                // x=-9.
                cuboids.add(new class_630.class_628( //bottom gills
                        64, 70,  //uv
                        -9, -17, -7, //xyz
                        18, 13, 14, //dimensions
                        0.0F, 0.0F, 0.0F,
                        false, textureWidth, textureHeight));

                cuboids.add(new class_630.class_628( //mid length central frame
                        0, 43,
                        9, -23, -8,
                        17, 19, 16, //dimensions
                        0.0F, 0.0F, 0.0F,
                        false, textureWidth, textureHeight));

                // Extensions A and B share uv 66,57 and the same size. A spans z 8..15 and B spans
                // -15..-8, so they mirror each other across z=0.
                cuboids.add(new class_630.class_628( //middle gill extension A
                        66, 57,
                        9, -12, 8,
                        24, 6, 7,
                        0.0F, 0.0F, 0.0F,
                        false, textureWidth, textureHeight));

                cuboids.add(new class_630.class_628( //middle gill extension B
                        66, 57,
                        9, -12, -15,
                        24, 6, 7,
                        0.0F, 0.0F, 0.0F,
                        false, textureWidth, textureHeight));

                // The front fin spans x -13..-9 and sits flush against the bottom gills.
                cuboids.add(new class_630.class_628( // Front vertical fin area
                        0, 97,
                        -13, -23, -7,
                        4, 19, 14,
                        0.0F, 0.0F, 0.0F,
                        false, textureWidth, textureHeight));

                cuboids.add(new class_630.class_628( //top central frame
                        0, 0,
                        -9, -37, -10,
                        33, 22, 20, //dimensions
                        0.0F, 0.0F, 0.0F,
                        false, textureWidth, textureHeight));

                // The outer wing box spans z -18..-8 and the inner one spans 8..18. Both read the
                // texture at uv 76,97.
                cuboids.add(new class_630.class_628( //wing gill extensionOuter
                        76, 97,
                        9, -17, -18,
                        16, 3, 10,
                        0.0F, 0.0F, 0.0F,
                        false, textureWidth, textureHeight));

                cuboids.add(new class_630.class_628( //wing gill extensionInner
                        76, 97,
                        9, -17, 8,
                        16, 3, 10,
                        0.0F, 0.0F, 0.0F,
                        false, textureWidth, textureHeight));

                // wingEnd1 spans z -28..-18 and meets the outer wing box at -18. wingEnd2 spans
                // 18..28 and meets the inner one at 18; both read uv 82,98.
                cuboids.add(new class_630.class_628( //wingEnd1
                        82, 98,
                        11, -16, -28,
                        13, 2, 10,
                        0.0F, 0.0F, 0.0F,
                        false, textureWidth, textureHeight));

                cuboids.add(new class_630.class_628( //wingEnd2
                        82, 98,
                        11, -16, 18,
                        13, 2, 10,
                        0.0F, 0.0F, 0.0F,
                        false, textureWidth, textureHeight));

                // The map is empty, so frame has no child parts and all ten boxes move as one.
                HashMap<String, class_630> children = new HashMap<>();
                this.frame = new class_630(cuboids, children);
                this.frame.method_2851(0.0F, 24.0F, 0.0F);
                // -1.5708 (≈ −π/2) is the second of the three values passed to method_33425 for
                // the whole frame.
                this.frame.method_33425(0.0F, -1.5708F, 0.0F);
            }


        }
    }

    @Override
    public void method_2819(Submarine entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                            float netHeadYaw, float headPitch) {
    }


    /**
     * Draws frame alone; red, green, blue and alpha are not used.
     */
    public void method_2828(class_4587 matrixStack, class_4588 buffer, int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        this.frame.method_22698(matrixStack, buffer, packedLight, packedOverlay);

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
