/*
 * Builds a flat-finned fish from four separate parts, body, right_wing_r1, eye_1 and tail, that
 * are not nested inside one another. All four are placed at (0, 24, 0), and the wing and eye are
 * half-turned around z to mirror pieces of body onto the other side. method_2828 draws each part
 * in turn, and method_2819 swings only the tail around y, with a sine of animationProgress.
 */
package agap.main.models;

import agap.main.mobs.EuropaFishA;

import java.util.HashMap;
import java.util.LinkedList;

import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class europa_fish_a extends class_583<EuropaFishA> {
    private final class_630 body;
    private final class_630 right_wing_r1;
    private final class_630 tail;
    private final class_630 eye_1;

    int textureWidth = 64;
    /**
     * The texture is twice as wide as it is tall, so the texture offsets of every cuboid must stay
     * within 64 by 32.
     */
    int textureHeight = 32;

    public europa_fish_a() {

        LinkedList<class_630.class_628> cuboids = new LinkedList<>();
        // The body is a 2 by 4 by 8 block spanning z -4 to 4. The second cuboid has zero width,
        // forming a thin fin at x 0 above the block.
        cuboids.add(new class_630.class_628(0, 0, -1f, -6.0F, -4.0F, 2, 4, 8, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(48, -8, 0f, -10.0F, -4.0F, 0, 4, 8, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        cuboids.add(new class_630.class_628(0, 21, -3.0F, -7.0F, -5.0F, 2, 6, 5, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        // This is a 9 by 0 by 7 flat plane reaching from x 1 to 10 at y -4, on one side of the
        // body.
        cuboids.add(new class_630.class_628(14, 9, 1.0F, -4.0F, 0.0F, 9, 0, 7, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        // One map is shared by all four parts and nothing is put in it, so none of them gets
        // children.
        HashMap<String, class_630> children = new HashMap<>();
        body = new class_630(cuboids, children);
        body.method_2851(0.0F, 24.0F, 0.0F);

        LinkedList<class_630.class_628> cuboids2 = new LinkedList<>();
        // The plane sits at y 4 here rather than -4. The half turn around z maps (x, y) to (-x,
        // -y), so x 1 to 10 at y 4 becomes x -10 to -1 at y -4, mirroring the plane at y -4 on the
        // body.
        cuboids2.add(new class_630.class_628(14, 9, 1.0F, 4.0F, 0.0F, 9, 0, 7, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        right_wing_r1 = new class_630(cuboids2, children);
        right_wing_r1.method_2851(0.0F, 24.0F, 0.0F);
        right_wing_r1.method_33425(0.0F, 0.0F, -3.1416F);

        LinkedList<class_630.class_628> cuboids3 = new LinkedList<>();
        // The same half turn takes this 2 by 6 box from x -3..-1, y 1..7 to x 1..3, y -7..-1. That
        // mirrors the matching box on the body, which spans x -3..-1, y -7..-1.
        cuboids3.add(new class_630.class_628(0, 21, -3.0F, 1.0F, -5.0F, 2, 6, 5, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        eye_1 = new class_630(cuboids3, children);
        eye_1.method_2851(0.0F, 24.0F, 0.0F);
        eye_1.method_33425(0.0F, 0.0F, -3.1416F);

        LinkedList<class_630.class_628> cuboids4 = new LinkedList<>();
        // Both tail pieces start at z 4, where the body block ends, so they sit behind it.
        cuboids4.add(new class_630.class_628(0, 0, -1.0F, -5.0F, 4.0F, 2, 2, 2, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));

        cuboids4.add(new class_630.class_628(54, 0, 0.0F, -7.0F, 4.0F, 0, 5, 5, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        tail = new class_630(cuboids4, children);
        tail.method_2851(0.0F, 24.0F, 0.0F);
        // The angles start at zero, and method_2819 rewrites field_3675 every time it runs.
        tail.method_33425(0.0F, 0.0F, 0.0F);
    }

    public void method_2828(class_4587 matrixStack, class_4588 buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Each part has to be drawn on its own because none of them is a child of another.
        body.method_22698(matrixStack, buffer, packedLight, packedOverlay);
        right_wing_r1.method_22698(matrixStack, buffer, packedLight, packedOverlay);
        eye_1.method_22698(matrixStack, buffer, packedLight, packedOverlay);
        tail.method_22698(matrixStack, buffer, packedLight, packedOverlay);
    }

    public void setRotationAngle(class_630 bone, float x, float y, float z) {
        bone.field_3654 = x;
        bone.field_3675 = y;
        bone.field_3674 = z;
    }

    @Override
    public void method_2819(EuropaFishA entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // The sine is scaled by 0.5, so the tail swings between -0.5 and 0.5 around y. At a rate
        // of 0.2, one full swing takes about 31.4 units of animationProgress.
        tail.field_3675 = class_3532.method_15374(0.2f * animationProgress) * 0.5f;
    }
}
