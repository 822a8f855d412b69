/*
 * Renderer built on class_945 that returns the titan_slime texture for any class_1621 passed in,
 * not only TitanSlime.
 */
package agap.main.mobs;

import net.minecraft.class_1621;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_945;

public class TitanSlimeRenderer extends class_945 {
    private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/entity/titan_slime.png");

    public TitanSlimeRenderer(class_5617.class_5618 context) {
        super(context);
    }

    public class_2960 method_4116(class_1621 tsEntity) {
        return TEXTURE;
    }
}
