/*
 * Oxygen generator block whose entity counts ticks and, every seventh tick, adds oxygen when the
 * block above is bright enough, then passes oxygen to adjacent MaterialStorage neighbours that
 * accept input. Stored oxygen lives in a two-element array holding the current amount and a fixed
 * 4000 cap; only the current amount is saved. Ticks where the world's method_8608 is true do
 * nothing. The block also carries a boolean ENGAGED state, false by default.
 */
package agap.main;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class OxyGen extends class_2237 {
    public static final int InvCount = 1;

    // Blockstate
    private static final String id = "oxy_gen";
    public static class_2746 ENGAGED = class_2746.method_11825("engaged");
    protected OxyGen(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664()
                .method_11657(ENGAGED, false));
    }
    // Attach our BlockState to the Block
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        stateManager.method_11667(ENGAGED);
    }

    public static final OxyGen THIS_BLOCK = new OxyGen(class_4970.class_2251.method_9637(class_3614.field_15953)
            .method_9629(1.0f, 1.0f)
            .method_22488()
    );
    /**
     * Must follow THIS_BLOCK, since static fields initialize in order and the builder needs the
     * block already created.
     */
    public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);
    public static void init() {
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ThisBlockEntity(THIS_ENTITY, pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Hooks each tick of a THIS_ENTITY block entity to ThisBlockEntity.ticker, which forwards
        // to tick.
        return method_31618(type, THIS_ENTITY, (world2, blockPos, blockState, be) -> ThisBlockEntity.ticker(world2, blockPos, blockState, be));
    }

    // Block entity
    public static class ThisBlockEntity extends class_2586 implements MaterialStorage {
        /**
         * Index 0 is the current amount and index 1 the cap; setStored clamps to the cap, while
         * setMaterial and loading saved data write index 0 directly.
         */
        private final double[] oxygen_stored = { 0.0, 4000.0 };

        public ThisBlockEntity(class_2338 pos, class_2680 state) {
            super(THIS_ENTITY, pos, state);
        }

        public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
            super(type, pos, state);
        }

        public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
            be.tick();
        }

        @Override
        public void method_11014(class_2487 nbt) {
            super.method_11014(nbt);
            // Only the current amount is restored; the cap keeps its initial 4000.
            oxygen_stored[0] = nbt.method_10574("oxygen_stored");
        }

        @Override
        public void method_11007(class_2487 nbt) {
            super.method_11007(nbt);
            nbt.method_10549("oxygen_stored", oxygen_stored[0]);
        }

        @Override
        public void method_5431() {
            super.method_5431();
        }

        // This function is called every tick
        int counter = 0;
        public void tick() {
            if (field_11863.method_8608()) {
                return;
            }

            // The post-increment test passes once counter was already 6: ticks 1 to 6 only count,
            // tick 7 runs a cycle and resets counter to 0, so a cycle runs on every seventh tick.
            if (counter++ > 5) {
                int light = field_11863.method_22335(field_11867.method_10069(0,1,0), 0);
                // Light at the block above must be 13 or more; each success adds
                // TechConfig.oxygen_gen_per_cycle, clamped at 4000 by setStored, and marks the
                // entity changed so the new amount gets saved.
                if (light > 12) {
                    setStored(oxygen_stored[0] + TechConfig.oxygen_gen_per_cycle);
                    method_5431();
                }

                // Distribute to neighbors
                for (class_2350 face : class_2350.values()) {
                    class_2586 blockEntity = field_11863.method_8321(field_11867.method_10093(face));
                    if (blockEntity instanceof MaterialStorage ms) {
                        // Only neighbours reporting a positive max input get oxygen; this
                        // generator reports 0, so two adjacent generators never pass oxygen to
                        // each other.
                        if (ms.getMaxMaterialInput() > 0.0) {
                            PoweredPanel.ThisBlockEntity.MoveOxygen(this, ms);
                        }
                    }
                }
                counter = 0;
            }
        }

        public double getMaxStoredOxygen() { return oxygen_stored[1]; }
        public double getStoredOxygen() {
            return oxygen_stored[0];
        }

        public void setStored(double amount) {
            oxygen_stored[0] = Math.min(amount, oxygen_stored[1]);
        }

        public double extractOxygen(double request) {
            // Hands out at most what is stored: with 3 stored and 8 requested it returns 3 and
            // leaves 0.
            double r = Math.min(oxygen_stored[0], request);
            oxygen_stored[0] -= r;
            return r;
        }

        public double getMaxInput() {
            return 0.0;
        }

        public double getMaxOutput() {
            return 8.0;
        }

        @Override
        public int getID() {
            return 0;
        }

        @Override
        public double getMaterial() {
            return oxygen_stored[0];
        }

        @Override
        public void setMaterial(double amount) {
            oxygen_stored[0] = amount;
        }

        @Override
        public double getMaxMaterialInput() {
            return getMaxInput();
        }
    }
}
