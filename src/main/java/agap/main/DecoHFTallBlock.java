package agap.main;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * A rotating decoration that stands taller than one block (a block and a half).
 */
public class DecoHFTallBlock extends DecoHFBlock {

    /**
     * Units are 1/16 of a block: 12 wide, centred, and 24 high, so the outline reaches half a
     * block above its own space.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 24.0, 14.0);

    protected DecoHFTallBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }
}
