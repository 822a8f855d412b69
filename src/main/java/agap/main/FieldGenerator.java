/*
 * Places a block that keeps a force-field column above itself. The block creates ThisBlockEntity
 * and hooks its tick. The entity takes energy as a Consume receiver. Once every CYCLE ticks on the
 * server, it measures the column of air and field blocks above it and pays for the whole column at
 * once. It then writes field blocks into the column when paid, or air when not. Energy is saved
 * and loaded with the entity; the tick counter is not.
 */
package agap.main;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Force-field generator. While powered it fills the air column above itself, up to RANGE blocks
 * or the first other block, with FieldBlocks; without enough energy the field drops to air.
 */
public class FieldGenerator extends class_2237 {
    private static final String id = "field_generator";

    public static final FieldGenerator THIS_BLOCK = new FieldGenerator(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0f, 1.0f));
    /**
     * Built when the class loads; init must register it before any world creates the entity.
     */
    public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);

    /**
     * Registers the block, its item and its entity type as "agape_space:field_generator".
     */
    public static void init() {
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
    }

    protected FieldGenerator(class_4970.class_2251 settings) {
        super(settings);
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
        // Ticks only entities of THIS_ENTITY; the check that skips the client is inside tick.
        return method_31618(type, THIS_ENTITY, (world1, blockPos, blockState, be) -> ThisBlockEntity.ticker(world1, blockPos, blockState, be));
    }

    public static class ThisBlockEntity extends class_2586 implements EnergyBlock {
        static final int RANGE = 8;
        /**
         * Energy spent per field block held, once every CYCLE ticks.
         */
        static final int USAGE_PER_BLOCK = 1;
        static final int CYCLE = 20;

        /**
         * Per instance and never saved, so every entity starts at 1000.
         */
        long CAPACITY = 1000;
        long energy = 0;

        @Override public long getEnergy() { return energy; }
        @Override public void setEnergy(long e) { energy = e; }
        @Override public long getCapacity() { return CAPACITY; }
        @Override public Mode getMode() { return Mode.Consume; }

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
        public void method_11014(class_2487 tag) {
            super.method_11014(tag);
            energy = tag.method_10537("energy");
        }

        @Override
        public void method_11007(class_2487 tag) {
            super.method_11007(tag);
            tag.method_10544("energy", energy);
        }

        int counter = 0;

        public void tick() {
            if (field_11863.field_9236) return;
            // Runs one cycle every CYCLE ticks; the counter is not saved, so it restarts from 0
            // after a reload.
            if (++counter < CYCLE) return;
            counter = 0;

            // The field's column: air or field blocks above, up to the first other block.
            int height = 0;
            // Field blocks count as open, so an existing field stays in the column. For example, a
            // stone block 4 above stops the scan at height 3.
            while (height < RANGE) {
                class_2680 s = field_11863.method_8320(field_11867.method_10069(0, height + 1, 0));
                if (!s.method_26215() && !s.method_27852(FieldBlock.THIS_BLOCK)) break;
                height++;
            }
            // A block sits right on top, so nothing is spent or placed.
            if (height == 0) return;

            // All or nothing. A full 8-block column costs 8 energy per cycle, so 1000 stored lasts
            // 125 cycles (2500 ticks). With 5 stored and height 8, nothing is paid and the column
            // turns to air.
            boolean powered = getEnergy() >= (long) height * USAGE_PER_BLOCK;
            if (powered) setEnergy(getEnergy() - (long) height * USAGE_PER_BLOCK);

            class_2680 want = powered ? FieldBlock.THIS_BLOCK.method_9564() : class_2246.field_10124.method_9564();
            for (int i = 1; i <= height; i++) {
                class_2338 p = field_11867.method_10069(0, i, 0);
                // Only blocks of the wrong kind are set, so a standing field causes no block
                // changes each cycle.
                if (field_11863.method_8320(p).method_26204() != want.method_26204()) field_11863.method_8501(p, want);
            }
        }
    }
}
