/*
 * Defines a decorative block whose only state is a facing direction, which is set from the
 * placement context when the block is placed.
 */
package agap.main;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_4970;

public class DecoHFBlock extends class_2383 {

    /*
        This block has pretty dull functionality but.... it rotates!
     */
    protected DecoHFBlock(class_4970.class_2251 settings) {
        super(settings);

        // The default state faces class_2350.field_11043, using the same property that method_9515
        // registers.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(class_2741.field_12481, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        stateManager.method_11667(new class_2769[]{class_2741.field_12481});
    }

    public class_2680 method_9605(class_1750 ctx) {
        // The facing is taken from ctx.method_8042 at the moment of placement.
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042());
    }

}
