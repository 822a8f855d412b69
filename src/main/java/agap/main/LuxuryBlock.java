/*
 * Defines two placeable decorative blocks that share one class and differ only by the variety
 * passed to the constructor; each has its own block entity type whose entity keeps an integer
 * variety in saved data. A direction property starts at class_2350.field_11043 and is set from the
 * placement context. init must run to register each block, its item and its block entity type
 * under one shared id.
 */
package agap.main;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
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
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;

public class LuxuryBlock extends class_2237 {
    protected LuxuryBlock(class_4970.class_2251 settings, int variety) {
        super(settings);
        this.variety = variety;
        // Setting the direction on the default state works only because method_9515 adds that
        // property to the state manager.
        this.method_9590(this.field_10647.method_11664().method_11657(class_2741.field_12481, class_2350.field_11043));
    }

    static String id1 = "luxury_game1";
    static String id2 = "luxury_game2";
    int variety = 0;

    /**
     * Variety codes; only V_GAME1 and V_GAME2 have blocks and block entity types here.
     */
    static final int V_GAME1 = 0;
    static final int V_GAME2 = 1;
    static final int V_GAME3 = 2;
    static final int V_FRIDGE = 3;
    static final int V_TV = 4;

    public static final LuxuryBlock LUXURY_GAME1 = new LuxuryBlock(class_4970.class_2251.method_9637(class_3614.field_15953)
            .method_9629(4.0f, 1.0f), V_GAME1);

    public static final LuxuryBlock LUXURY_GAME2 = new LuxuryBlock(class_4970.class_2251.method_9637(class_3614.field_15953)
            .method_9629(4.0f, 1.0f), V_GAME2);


    /**
     * Must follow the block fields, since static fields initialize in textual order and the
     * builder needs the block already created.
     */
    public static class_2591<LuxuryBlockEntity> LUXURY_GAME1_E = FabricBlockEntityTypeBuilder.create(LuxuryBlockEntity::new, LUXURY_GAME1).build(null);

    public static class_2591<LuxuryBlockEntity> LUXURY_GAME2_E = FabricBlockEntityTypeBuilder.create(LuxuryBlockEntity::new, LUXURY_GAME2).build(null);

    public static void init() {
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id1), LUXURY_GAME1);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id1), new class_1747(LUXURY_GAME1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id1), LUXURY_GAME1_E);
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id2), LUXURY_GAME2);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id2), new class_1747(LUXURY_GAME2, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id2), LUXURY_GAME2_E);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Picks the entity type by variety; V_GAME3, V_FRIDGE, V_TV or any other value falls back
        // to the first game's type with variety V_GAME1.
        if (variety == V_GAME1) {
            return new LuxuryBlockEntity(LUXURY_GAME1_E, pos, state, V_GAME1);
        } else if (variety == V_GAME2) {
            return new LuxuryBlockEntity(LUXURY_GAME2_E, pos, state, V_GAME2);
        }
        return new LuxuryBlockEntity(LUXURY_GAME1_E, pos, state, V_GAME1);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Starts from the default state but replaces its direction with the one taken from the
        // placement context.
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042());
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        stateManager.method_11667(new class_2769[]{class_2741.field_12481});
    }

    public static class LuxuryBlockEntity extends class_2586 {

        /**
         * Stays 0 (V_GAME1) unless set by the four-argument constructor or read from saved data.
         */
        int variety = 0;

        /**
         * Factory used by both registered types. The type follows the block in the state; variety
         * stays 0 until read from NBT.
         */
        public LuxuryBlockEntity(class_2338 pos, class_2680 state) {
            super(state.method_26204() == LUXURY_GAME2 ? LUXURY_GAME2_E : LUXURY_GAME1_E, pos, state);
        }

        public LuxuryBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
            super(type, pos, state);
        }

        public LuxuryBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state, int variety) {
            super(type, pos, state);
            this.variety = variety;
        }

        @Override
        public void method_11014(class_2487 nbt) {
            super.method_11014(nbt);
            // Reads the value under the same "variety" key that method_11007 writes, so a saved
            // block keeps its variety across reloads.
            variety = nbt.method_10550("variety");
        }

        @Override
        public void method_11007(class_2487 nbt) {
            super.method_11007(nbt);
            nbt.method_10569("variety", variety);
        }
    }

}
