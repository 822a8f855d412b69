/*
 * Defines a class_1477 subclass whose constructor only forwards its arguments, plus a nested
 * renderer and model for drawing it. The renderer builds one ColdSquidModel, passes 0.5f to its
 * superclass and returns a fixed texture identifier. The model draws a cube base, then moves the
 * matrix stack down one unit and draws a thin arm rotated about the z axis. The rotation angle
 * comes from the field ani, which lives in the model instance and grows by 0.1 on every draw call,
 * so the swing speed depends on how often the model is drawn rather than on elapsed time.
 */
package agap.main;

import net.minecraft.class_1158;
import net.minecraft.class_1299;
import net.minecraft.class_1477;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;
import net.minecraft.class_630;
import net.minecraft.class_898;
import net.minecraft.class_927;

public class ColdSquid extends class_1477 {
    
    public ColdSquid(class_1299<? extends class_1477> entityType, class_1937 world) {
        super(entityType, world);
    }

    public static class ColdSquidRenderer extends class_927<class_1477, ColdSquidModel> {
        public ColdSquidRenderer(class_898 entityRenderDispatcher) {
            super(entityRenderDispatcher, new ColdSquidModel(), 0.5f);
            }


        
        /**
         * Builds a new identifier in the "agape_space" namespace on every call, so every entity
         * gets the same texture.
         */
        @Override
        public class_2960 method_3931(class_1477 entity) {
            return new class_2960("agape_space", "textures/entity/green_squid.png");
            }
        }

    @SuppressWarnings("FieldCanBeLocal")
    public static class ColdSquidModel extends class_583<class_1477> {
        private class_630 base;
        private class_630 arm;
        class_1158 rot;
        float ani = 0;

        public ColdSquidModel() {
            this.base = new class_630(this, 0, 0);
            this.base.method_2844(-6.0f, -2.0f, -6.0f, 12.0f, 12.0f, 12.0f);
            this.arm = new class_630(this, 48, 0);
            this.arm.method_2851(0, 0, 0);
            this.arm.method_2844(0f, 0f, 0f, 1f, 12f, 2f);

            // a copy, since rot is changed on every render
            this.rot = new class_1158(class_1158.field_21493);
        }

        /**
         * Left empty, so no entity or limb value affects the pose; ani is the only thing that
         * moves the arm.
         */
        @Override
        public void method_2819(class_1477 entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
            
        }

        @Override
        public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
            base.method_22698(matrices, vertices, light, overlay);

            // swing the arm below the body
            matrices.method_22904(0, 1, 0);
            // The components are divided by their length, so it stays a unit rotation; at ani = 0 it
            // equals (0,0,0,1), the identity rotation.
            float len = (float)Math.sqrt(1 + Math.sin(ani) * Math.sin(ani));
            // With ani = 0.1, sin is about 0.0998 and len about 1.005, giving (0, 0, 0.0993,
            // 0.995). That is a turn of 2·atan(sin ani), about 0.2 radians. Because sin is bounded
            // by 1, the swing never exceeds 90 degrees either way.
            rot.method_23758(0, 0, (float)Math.sin(ani) / len, 1f / len);
            matrices.method_22907(rot);
            arm.method_22698(matrices, vertices, light, overlay);
            // Since sin is periodic, the swing repeats about every 63 draws (2π / 0.1).
            ani += 0.1f;
        }
    }
}
