package agap.main.models;

import agap.main.mobs.PirateShuttle;

import java.util.HashMap;
import java.util.LinkedList;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Model for PirateShuttle: a small hull with a cockpit at the front (-Z), a wing on each side
 * and two engines at the back, all in one part.
 */
public class pirate_shuttle extends class_583<PirateShuttle> {
    private final class_630 frame;

    /**
     * Must match the texture's size. Every UV corner below, up to (32, 22), has to fit inside 64
     * by 64.
     */
    int textureWidth = 64;
    int textureHeight = 64;

    public pirate_shuttle() {
        LinkedList<class_630.class_628> cuboids = new LinkedList<>();
        // Hull, 10 wide, 6 high and 16 long, its underside at the pivot.
        cuboids.add(new class_630.class_628(0, 0, -5.0F, -6.0F, -8.0F, 10, 6, 16, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        // Cockpit on top of the front half.
        cuboids.add(new class_630.class_628(0, 22, -3.0F, -9.0F, -6.0F, 6, 3, 6, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        // Wings, mirrored across X and sharing one texture patch.
        cuboids.add(new class_630.class_628(0, 32, 5.0F, -4.0F, -2.0F, 8, 1, 8, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        // Spans x -13..-5, mirroring the right wing at 5..13 around the 10-wide hull. The true
        // flag mirrors the shared patch at (0, 32).
        cuboids.add(new class_630.class_628(0, 32, -13.0F, -4.0F, -2.0F, 8, 1, 8, 0.0F, 0.0F, 0.0F, true, textureWidth, textureHeight));
        // Engines behind the hull.
        cuboids.add(new class_630.class_628(32, 22, -4.0F, -5.0F, 8.0F, 3, 3, 4, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));
        // The engines sit at x -4..-1 and 1..4, leaving a 2-wide gap. In z they run 8..12,
        // starting where the hull ends.
        cuboids.add(new class_630.class_628(32, 22, 1.0F, -5.0F, 8.0F, 3, 3, 4, 0.0F, 0.0F, 0.0F, false, textureWidth, textureHeight));

        HashMap<String, class_630> children = new HashMap<>();

        frame = new class_630(cuboids, children);
        // Model y grows downwards. A pivot 24 units down puts the hull's underside, at y 0, level
        // with the entity's feet.
        frame.method_2851(0.0F, 24.0F, 0.0F);
    }

    /**
     * No animation: the shuttle is drawn the same every frame.
     */
    @Override
    public void method_2819(PirateShuttle entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {

    }

    /**
     * The colour and alpha arguments are ignored; only light and overlay reach the part.
     */
    public void method_2828(class_4587 matrixStack, class_4588 buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        frame.method_22698(matrixStack, buffer, packedLight, packedOverlay);
    }
}
