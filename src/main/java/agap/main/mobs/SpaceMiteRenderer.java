/*
 * Client-only renderer for SpaceMite that builds a class_604 model from the context's
 * class_5602.field_27598 layer, passes 0.3 to class_927 and returns one fixed texture.
 */
package agap.main.mobs;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_604;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class SpaceMiteRenderer extends class_927<SpaceMite, class_604<SpaceMite>> {
    private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/entity/space_mite.png");

    public SpaceMiteRenderer(class_5617.class_5618 context) {
        super(context, new class_604(context.method_32167(class_5602.field_27598)), 0.3F);

    }
    /**
     * Returns 180 for every mite, ignoring its state.
     */
    @Override
    protected float method_4039(SpaceMite mite) {
        return 180.0F;
    }
    @Override
    public class_2960 method_3931(SpaceMite mite) {
        return TEXTURE;
    }
}
