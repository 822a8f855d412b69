/*
 * Builds the Sentry's textured boxes once in the constructor and draws them each frame. There are
 * two one-box heads, head and head_nice. The body owns headcasing, tread and the two upper arms as
 * named children, and the two forearm pieces are held only in their own fields. Before drawing,
 * method_2816 reads the entity to choose which head has field_3665 set, and it swings head_nice.
 * method_2828 then draws all nine parts in turn, using the same matrix stack and buffer.
 */
package agap.main.models;

import agap.main.mobs.Sentry;

import java.util.HashMap;
import java.util.LinkedList;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class sentry extends class_583<Sentry> {
    private final class_630 head;
    private final class_630 head_nice;
    private final class_630 body;
    private final class_630 headcasing;
    private final class_630 tread;
    private final class_630 rightArm;
    private final class_630 rightArm_r1;
    private final class_630 leftArm;
    private final class_630 leftArm_r1;

    /**
     * These instance field initializers run before the constructor body, so both values are
     * already 64 when each class_628 below receives them as its texture size.
     */
    int textureWidth = 64;
    int textureHeight = 64;
    /**
     * Each brace block scopes its own list and map, which lets names such as cuboids2 and
     * children2 be reused. Body is built last because its children map needs headcasing, tread,
     * rightArm and leftArm to exist first, and Java requires every final part field to be assigned
     * exactly once here.
     */
    public sentry() {
        {
            LinkedList<class_630.class_628> cuboidsN = new LinkedList<>();


            // This box has the same corner and size as head's box but reads texture from row 20
            // instead of row 18, so the two head variants differ only in their texture.
            cuboidsN.add(new class_630.class_628(
                    54, 20, //uv
                    -2.0F, -2.0F, -2.0F, //xyz
                    4, 1, 1, //dimensions
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            // The map is empty, so head_nice has no child parts.
            HashMap<String, class_630> children = new HashMap<>();

            this.head_nice = new class_630(cuboidsN, children);
            // head_nice gets the same offset as head, so switching between the two heads in
            // method_2816 does not move the head.
            this.head_nice.method_2851(0.0F, 0.0F, 1.0F);
        }

        {
            LinkedList<class_630.class_628> cuboids = new LinkedList<>();

            cuboids.add(new class_630.class_628(
                    54, 18, //uv
                    -2.0F, -2.0F, -2.0F, //xyz
                    4, 1, 1, //dimensions
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            HashMap<String, class_630> children = new HashMap<>();

            this.head = new class_630(cuboids, children);
            this.head.method_2851(0.0F, 0.0F, 1.0F);
        }

        {
            // These are body's own six boxes. They stay in this list until body is created at the
            // end of the enclosing blocks, after all its children exist.
            LinkedList<class_630.class_628> cuboids = new LinkedList<>();

            cuboids.add(new class_630.class_628(
                    0, 38, //uv
                    -3, 5, -2,
                    6, 5, 6,
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            cuboids.add(new class_630.class_628(
                    28, 5, //uv
                    -5, 1, -3,
                    10, 5, 8,
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            cuboids.add(new class_630.class_628(
                    18, 33, //uv
                    -2, 10, -1,
                    4, 3, 5,
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            cuboids.add(new class_630.class_628(
                    24, 41, //uv
                    -1, 13, -1,
                    2, 2, 4,
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            cuboids.add(new class_630.class_628(
                    22, 51, //uv
                    -2.5F, 16.5F, 0,
                    5, 5, 2,
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            cuboids.add(new class_630.class_628(
                    23, 47, //uv
                    -0.5F, 15, 0,
                    1, 2, 2,
                    0.0F, 0.0F, 0.0F,
                    false, textureWidth, textureHeight));

            {
                {
                    {
                        LinkedList<class_630.class_628> cuboids2 = new LinkedList<>();

                        cuboids2.add(new class_630.class_628(
                                54, 0, //uv
                                -2.0F, 1.0F, -3.0F, //xyz
                                4, 3, 1, //dimensions
                                0.0F, 0.0F, 0.0F,
                                false, textureWidth, textureHeight));

                        cuboids2.add(new class_630.class_628(
                                0, 0, //uv
                                -3, -4, -1,
                                6, 4, 6,
                                0.0F, 0.0F, 0.0F,
                                false, textureWidth, textureHeight));

                        HashMap<String, class_630> children = new HashMap<>();

                        // headcasing holds the two boxes above and is offset by (0, 1, -1). It is
                        // registered below as a child of body under the key "headcasing".
                        this.headcasing = new class_630(cuboids2, children);
                        this.headcasing.method_2851(0.0F, 1.0F, -1.0F);
                    }

                    // This map collects every part that body owns. It is filled as each child is
                    // built and must be complete before body's constructor receives it.
                    HashMap<String, class_630> childrenOfBody = new HashMap<>();

                    childrenOfBody.put("headcasing", this.headcasing);

                    {
                        {
                            {
                                LinkedList<class_630.class_628> cuboids2 = new LinkedList<>();

                                cuboids2.add(new class_630.class_628(
                                        0, 24, //uv
                                        -4.0F, 5F, -2.5F, //xyz
                                        4, 7, 7, //dimensions
                                        0.0F, 0.0F, 0.0F,
                                        false, textureWidth, textureHeight));

                                HashMap<String, class_630> children2 = new HashMap<>();

                                // The tread's single 4×7×7 box is offset by (2, 12, 0). It is put
                                // into childrenOfBody only after both arms have been added.
                                this.tread = new class_630(cuboids2, children2);
                                this.tread.method_2851(2.0F, 12.0F, 0.0F);
                            }

                            {
                                {
                                    LinkedList<class_630.class_628> cuboids2 = new LinkedList<>();

                                    cuboids2.add(new class_630.class_628(
                                            0, 54, //uv
                                            -2.5F, 0, -2,
                                            3, 5, 4, //dimensions
                                            0.0F, 0.0F, 0.0F,
                                            false, textureWidth, textureHeight));

                                    HashMap<String, class_630> children2 = new HashMap<>();

                                    // rightArm's box spans x -2.5..0.5 and is offset by -5, so it
                                    // ends up covering -7.5..-4.5.
                                    this.rightArm = new class_630(cuboids2, children2);
                                    this.rightArm.method_2851(-5.0F, 2.0F, 0.0F);
                                }

                                {
                                    LinkedList<class_630.class_628> cuboids2 = new LinkedList<>();

                                    cuboids2.add(new class_630.class_628(
                                            14, 54, //uv
                                            -7, -1, -1,
                                            2, 8, 2,
                                            0.0F, 0.0F, 0.0F,
                                            false, textureWidth, textureHeight));

                                    HashMap<String, class_630> children2 = new HashMap<>();

                                    // rightArm_r1 is offset by 5 and gets -0.6109 as the first of
                                    // three values passed to method_33425. It goes into no
                                    // children map, so it is reachable only through this field.
                                    this.rightArm_r1 = new class_630(cuboids2, children2);
                                    this.rightArm_r1.method_2851(0.0F, 5.0F, 0.0F);
                                    this.rightArm_r1.method_33425(-0.6109F, 0.0F, 0.0F);
                                }

                                // Only rightArm becomes a named child of body, not rightArm_r1.
                                childrenOfBody.put("rightarm", this.rightArm);
                            }

                            {
                                {
                                    LinkedList<class_630.class_628> cuboids2 = new LinkedList<>();

                                    // leftArm's box spans x -0.5..2.5 and is offset by +5, so it
                                    // covers 4.5..7.5, the mirror image of rightArm's -7.5..-4.5.
                                    cuboids2.add(new class_630.class_628(
                                            0, 54, //uv
                                            -0.5F, 0, -2,
                                            3, 5, 4, //dimensions
                                            0.0F, 0.0F, 0.0F,
                                            false, textureWidth, textureHeight));

                                    HashMap<String, class_630> children2 = new HashMap<>();

                                    this.leftArm = new class_630(cuboids2, children2);
                                    this.leftArm.method_2851(5.0F, 2.0F, 0.0F);
                                }

                                {
                                    LinkedList<class_630.class_628> cuboids2 = new LinkedList<>();

                                    // This box spans x 5..7, mirroring rightArm_r1's -7..-5. It
                                    // uses the same uv and the same angle.
                                    cuboids2.add(new class_630.class_628(
                                            14, 54, //uv
                                            5, -1, -1,
                                            2, 8, 2,
                                            0.0F, 0.0F, 0.0F,
                                            false, textureWidth, textureHeight));

                                    HashMap<String, class_630> children2 = new HashMap<>();

                                    this.leftArm_r1 = new class_630(cuboids2, children2);
                                    this.leftArm_r1.method_2851(0.0F, 5.0F, 0.0F);
                                    this.leftArm_r1.method_33425(-0.6109F, 0.0F, 0.0F);
                                }

                                childrenOfBody.put("leftarm", this.leftArm);
                            }
                        }

                        childrenOfBody.put("tread", this.tread);
                    }

                    // body combines its six boxes with the four named children headcasing,
                    // rightarm, leftarm and tread, and its offset is zero.
                    this.body = new class_630(cuboids, childrenOfBody);
                    this.body.method_2851(0.0F, 0.0F, 0.0F);
                }
            }
        }
    }

    @Override
    public void method_2816(Sentry entity, float limbSwing, float limbSwingAmount, float tickDelta) {
        // The superclass call runs first, and then the head variant is chosen for this frame.
        super.method_2816(entity, limbSwing, limbSwingAmount, tickDelta);
        // When method_6510() is false, head_nice gets field_3665 and a y angle of sin(v·0.1),
        // where v is entity.field_6002.method_8510(). For example, v=0 gives 0 and v≈15.7 gives
        // about 1. The swing repeats about every 62.8 units of v and stays within -1..1.
        if (!entity.method_6510()) {
            this.head.field_3665 = false;
            this.head_nice.field_3665 = true;
            this.head_nice.field_3675 = 0.0f + (float)Math.sin(entity.field_6002.method_8510() * 0.1);
        } else {
            this.head.field_3665 = true;
            this.head_nice.field_3665 = false;
            this.head.field_3675 = 0.0f;
        }
    }

    /**
     * This method is left empty, so all per-frame changes happen in method_2816.
     */
    @Override
    public void method_2819(Sentry entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                                float netHeadYaw, float headPitch) {

    }

    /**
     * Passes all nine parts to method_22698, each with the same matrixStack, buffer, light and
     * overlay; red, green, blue and alpha are not used. Both head variants are passed on every
     * call, so the choice between them is carried only by the field_3665 flags set in method_2816.
     */
    public void method_2828(class_4587 matrixStack, class_4588 buffer, int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        this.head.method_22698(matrixStack, buffer, packedLight, packedOverlay);
        this.head_nice.method_22698(matrixStack, buffer, packedLight, packedOverlay);
        this.body.method_22698(matrixStack, buffer, packedLight, packedOverlay);
        this.headcasing.method_22698(matrixStack, buffer, packedLight, packedOverlay);
        this.tread.method_22698(matrixStack, buffer, packedLight, packedOverlay);
        this.rightArm.method_22698(matrixStack, buffer, packedLight, packedOverlay);
        this.rightArm_r1.method_22698(matrixStack, buffer, packedLight, packedOverlay);
        this.leftArm.method_22698(matrixStack, buffer, packedLight, packedOverlay);
        this.leftArm_r1.method_22698(matrixStack, buffer, packedLight, packedOverlay);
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
