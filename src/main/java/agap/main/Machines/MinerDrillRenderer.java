/*
 * Renders a spinning item model inside a miner drill block, but only while the block state's
 * ENGAGED flag is set. The matrix push at the start and pop at the end keep the translate, rotate
 * and scale from leaking into later renders.
 */
package agap.main.Machines;

import net.minecraft.class_1160;
import net.minecraft.class_1799;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_809;
import net.minecraft.class_824;
import net.minecraft.class_827;

public class MinerDrillRenderer extends class_827<MinerDrill.MinerDrillEntity> {
    /**
     * One shared stack serves every drill, because each frame draws the same item.
     */
    private static class_1799 stack = new class_1799(MinerDrill.ITEM, 1);

    public MinerDrillRenderer(class_824 dispatcher) {
        super(dispatcher);
    }

    @Override
    public void method_3569(MinerDrill.MinerDrillEntity blockEntity, float tickDelta, class_4587 mat, class_4597 vcp, int light, int overlay) {
        mat.method_22903();
        class_2680 state = blockEntity.method_11010();

        if (state.method_11654(MinerDrill.ENGAGED)) {

            mat.method_22904(0.5, 0.5, 0.5);
            // Angle in degrees is (world time + tickDelta) * 16: at time 100 and tickDelta 0.5 the
            // drill sits at 1608 degrees. The partial tick keeps the spin smooth between game
            // ticks.
            mat.method_22907(class_1160.field_20705.method_23214((blockEntity.method_10997().method_8510() + tickDelta) * 16));
            mat.method_22905(1.15F, 1F, 1.15F);

            class_310.method_1551().method_1480().method_23178(stack, class_809.class_811.field_4318, light, overlay, mat, vcp);
        }
        mat.method_22909();
    }
}
