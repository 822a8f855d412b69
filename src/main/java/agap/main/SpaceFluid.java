package agap.main;

import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4538;

/**
 * Base of the mod's fluids. It flows like water; a subclass names its still and flowing forms,
 * its bucket and its block.
 */
public abstract class SpaceFluid extends class_3609 {

    /**
     * The still form is the source, at full level 8.
     */
    @Override
    public boolean method_15793(class_3610 state) {
        // Compares the fluid, not the state, so every state of the still form counts as a source.
        return this == method_15751();
    }

    @Override
    public int method_15779(class_3610 state) {
        // Flowing states take their level from the state.
        return method_15793(state) ? 8 : state.method_11654(field_15900);
    }

    @Override
    public boolean method_15780(class_3611 fluid) {
        // The still and flowing forms count as one fluid, so they merge instead of replacing each
        // other.
        return fluid == method_15751() || fluid == method_15750();
    }

    /**
     * Two sources beside an empty spot make a new source there, as water does.
     */
    @Override
    public boolean method_15737() {
        return true;
    }

    /**
     * A block washed away by the fluid drops its items.
     */
    @Override
    public void method_15730(class_1936 world, class_2338 pos, class_2680 state) {
        class_2248.method_9610(state, world, pos, world.method_8321(pos));
    }

    @Override
    public int method_15733(class_4538 world) {
        return 4;
    }

    @Override
    public int method_15739(class_4538 world) {
        return 1;
    }

    @Override
    public int method_15789(class_4538 world) {
        return 5;
    }

    @Override
    public float method_15784() {
        return 100.0F;
    }

    /**
     * Another fluid may only take this one's place from above.
     */
    @Override
    public boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) {
        // Downward is the only direction. A fluid that counts as this one never replaces it.
        return direction == class_2350.field_11033 && !method_15780(fluid);
    }
}
