/*
 * Builds a hoverbike from three parts, frame and two thruster parts, all placed at (0, 24, 0). The
 * two thruster parts are built from identical cuboids and differ only in the quarter turns they
 * are given around the vertical axis. method_2828 draws the three parts one after another.
 * method_2819 does nothing, so the bike is static.
 */
package agap.main.models;

import agap.main.Vehicles.Hoverbike;

import java.util.HashMap;
import java.util.LinkedList;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class hoverbike extends class_583<Hoverbike> {

    private final class_630 frame;
    private final class_630 thrusters_a;
    private final class_630 thrusters_a3;

    int textureWidth = 128;
    int textureHeight = 128;


    public hoverbike() {

        LinkedList<class_630.class_628> cuboids = new LinkedList<>();
        cuboids.add(new class_630.class_628(64, 70, -9F, -17F, -7F, 18, 13, 14, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(0, 43, 9F, -23F, -8F, 17, 19, 16, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        // The two 24 by 6 by 7 pieces mirror each other across z 0, one spanning z 8 to 15 and the
        // other -15 to -8.
        cuboids.add(new class_630.class_628(66, 57, 9F, -17F, 8F, 24, 6, 7, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(66, 57, 9F, -17F, -15F, 24, 6, 7, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        // The large 29 by 17 by 14 block spans x -38 to -9, so it extends the body toward negative
        // x, away from the pieces at x 9.
        cuboids.add(new class_630.class_628(0, 97, -38F, -21F, -7F, 29, 17, 14, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(86, 116, -20F, -23F, -5F, 11, 2, 10, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));

        // The two 26 by 13 by 6 side pieces cover z 7 to 13 and -13 to -7, flanking the large
        // block on both sides.
        cuboids.add(new class_630.class_628(0, 78, -36F, -17F, 7F, 26, 13, 6, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(0, 78, -36F, -17F, -13F, 26, 13, 6, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));


        // One empty map is shared by all three parts, so no part has children.
        HashMap<String, class_630> children = new HashMap<>();


        frame = new class_630(cuboids, children);
        frame.method_2851(0.0F, 24.0F, 0.0F);

        // A new list is needed here because frame still holds the previous list, and adding to it
        // would add boxes to frame.
        cuboids = new LinkedList<>();
        cuboids.add(new class_630.class_628(96, 39, -6F, -14F, 9F, 12, 14, 4, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(102, 47, -3F, -16F, 7F, 6, 2, 5, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        thrusters_a = new class_630(cuboids, children);
        thrusters_a.method_2851(0.0F, 24.0F, 0.0F);

        cuboids = new LinkedList<>();
        // These cuboids repeat those of thrusters_a exactly, so where the two thrusters end up
        // depends only on their rotations.
        cuboids.add(new class_630.class_628(96, 39, -6F, -14F, 9F, 12, 14, 4, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(102, 47, -3F, -16F, 7F, 6, 2, 5, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        thrusters_a3 = new class_630(cuboids, children);
        thrusters_a3.method_2851(0.0F, 24.0F, 0.0F);
        thrusters_a3.method_33425(0, 3.1416F, 0);

        // frame and thrusters_a turn by -1.5708 and thrusters_a3 by 1.5708. Opposite quarter turns
        // around y send the same z 7 to 13 offsets to opposite sides.
        frame.method_33425( 0,-1.5708F,0);
        thrusters_a.method_33425(0, -1.5708F, 0);
        thrusters_a3.method_33425(0, 1.5708F, 0);

    }

    @Override
    public void method_2819(Hoverbike entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {

    }

    public void method_2828(class_4587 matrixStack, class_4588 buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The three parts are drawn separately because none is a child of another.
        frame.method_22698(matrixStack, buffer, packedLight, packedOverlay);
        thrusters_a.method_22698(matrixStack, buffer, packedLight, packedOverlay);
        thrusters_a3.method_22698(matrixStack, buffer, packedLight, packedOverlay);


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
