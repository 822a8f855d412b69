/*
 * A stone-like vent block whose block entity runs every tick: it lifts entities standing in the
 * column above it and puffs particles. init registers the block, its item and its block entity
 * type, all as agape_space:sulfur_vent. method_31645 routes ticks through ThisBlockEntity.ticker
 * to tick, and tick is the only place the lifting and particle work happens.
 */
package agap.main.worldgen;

import agap.main.AgapeMod;

import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_10;
import net.minecraft.class_1297;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class SulfurVent extends class_2237 {

    static String id = "sulfur_vent";
    public static final SulfurVent THIS_BLOCK =
            new SulfurVent(class_4970.class_2251.method_9637(class_3614.field_15953)
                    .method_9629(0.5f, 0.9f)
                    .method_9626(class_2498.field_11544));

    /**
     * Must stay declared after THIS_BLOCK, because static fields initialise in order; otherwise
     * the builder would receive a null block.
     */
    public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);

    /**
     * Assigned by init and null until init runs.
     */
    public static class_1792 THIS_BLOCK_ITEM;

    protected SulfurVent(class_4970.class_2251 settings)
    {
        super(settings);
    }

    public static void init()
    {
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        THIS_BLOCK_ITEM =  class_2378.method_10230(class_2378.field_11142,
                new class_2960("agape_space", id),
                (new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP))));

        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ThisBlockEntity(THIS_ENTITY, pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Draws the block with its normal model; the block-entity base class would otherwise
        // render nothing.
        return class_2464.field_11458;
    }

    @Override
    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
        // Reports the vent as not passable for every path type, so mob pathfinding routes around
        // it.
        return false;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Returns a ticker only when the requested type is THIS_ENTITY. No client or server check
        // is made here.
        return method_31618(type, THIS_ENTITY, (world1, pos, state1, blockEntity) -> ThisBlockEntity.ticker(world1, pos, state1, blockEntity));
    }

    public static class ThisBlockEntity extends  class_2586
    {
        public ThisBlockEntity(class_2338 pos, class_2680 state) {
            super(THIS_ENTITY, pos, state);
        }

        /**
         * Used by method_10123, which passes THIS_ENTITY explicitly.
         */
        public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
            super(type, pos, state);
        }

        public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
            be.tick();
        }

        /**
         * Counts ticks since the last particle burst.
         */
        int timer = 0;
        public void tick()
        {
            // Push entities above the vent upward, weaker with height
            List<class_1297> entities = field_11863.method_8335(null, new class_238(field_11867, field_11867.method_10080(1,16,1)));
            for (int i = 0; i < entities.size(); i++)
            {
                class_1297 e = entities.get(i);
                // The push fades linearly with height. An entity 4 blocks up gets dis 0.25 and
                // factor 0.75, so it gains 0.075 upward velocity per tick. At 16 blocks or more it
                // gains nothing, because abs and clamp hold the factor between 0 and 1.
                double dis = e.method_23318() - field_11867.method_10264();
                dis /= 16.0D;
                float fdis = class_3532.method_15379((float) dis);
                fdis = class_3532.method_15363(1 - fdis, 0, 1);
                e.method_5762(0, 0.1f * fdis, 0);

            }

            // The timer goes 0→1, 1→2 and 2→3, returning early each time; at 3 it passes. Bursts
            // therefore happen every fourth tick.
            if (timer++ < 3)
                return;
            timer = 0;

            // Three particles per burst. Each is offset by up to 0.5 horizontally and up to 1
            // vertically from the point centred one block above the vent, and each moves with a
            // fixed upward speed of 0.5.
            for (int i = 0; i < 3; i++)
            {

                double dx = (field_11863.field_9229.method_43058() - 0.5) * 1;
                double dy = (field_11863.field_9229.method_43058() * 2 - 1) * 1;
                double dz = (field_11863.field_9229.method_43058() - 0.5) * 1;

                field_11863.method_8406(class_2398.field_11237,
                        (double) field_11867.method_10263() + 0.5F + dx, (double) field_11867.method_10264() + 1 + dy, (double) field_11867.method_10260() + 0.5F + dz,
                        0, 0.5, 0);

            }

        }

    }

}
