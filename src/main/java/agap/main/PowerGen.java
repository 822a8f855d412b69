/*
 * Burns furnace fuel into stored energy, shows its state on a PowerGenScreen and passes energy to
 * adjacent energy blocks. On the server, the ticker lights a new fuel item once the previous one
 * is spent and there is room. It then adds the configured energy on each burning tick, up to 4000.
 * On every sixth tick it pulses each neighbour whose block entity is an EnergyBlock. Energy, burn
 * time and the fuel slot are saved to and loaded from NBT, and properties 0 to 2 carry energy,
 * capacity and burn time to the screen.
 */
package agap.main;

import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Fuel-burning power generator. Furnace fuel in its slot burns for the furnace's burn time and
 * makes TechConfig.furnace_gen_power_per_cycle energy each tick; the energy is pushed to
 * neighbouring energy blocks with EnergyBlock.pulse.
 */
public class PowerGen extends class_2237 {
    private static final String id = "powergen";
    /**
     * One slot, for fuel; both the screen handler's size check and the inventory list use it.
     */
    public static final int InvCount = 1;

    public static final PowerGen THIS_BLOCK = new PowerGen(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0f, 1.0f));
    /**
     * Built at class load from THIS_BLOCK, which is declared just above and so already exists.
     */
    public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);

    /**
     * Registers the block, its item and its entity type as "agape_space:powergen".
     */
    public static void init() {
        // The same id serves the block, the item and the entity type; the item is placed in the
        // mod's space item group.
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
    }

    protected PowerGen(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Only the server opens the screen; both sides return success.
        if (!world.field_9236) {
            // The factory is the block entity, which builds the handler in createMenu.
            class_3908 screenHandlerFactory = state.method_26196(world, pos);
            if (screenHandlerFactory != null) {
                player.method_17355(screenHandlerFactory);
            } else {
                // Tells the player when no factory was found, instead of opening nothing silently.
                player.method_7353(class_2561.method_43470("Warning, screen handler null"), false);
            }
        }
        return class_1269.field_5812;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ThisBlockEntity(THIS_ENTITY, pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Returns the ticker only when type is THIS_ENTITY. It runs on both sides, and tick
        // returns at once on the client.
        return method_31618(type, THIS_ENTITY, (world1, blockPos, blockState, be) -> ThisBlockEntity.ticker(world1, blockPos, blockState, be));
    }

    public static class ThisBlockEntity extends class_2586 implements class_1263, class_3908, EnergyBlock {
        /**
         * Maximum stored energy; burning caps the energy against it.
         */
        long CAPACITY = 4000;
        long energy = 0;

        @Override public long getEnergy() { return energy; }
        @Override public void setEnergy(long e) { energy = e; }
        @Override public long getCapacity() { return CAPACITY; }
        /**
         * Always reports Produce.
         */
        @Override public Mode getMode() { return Mode.Produce; }

        private class_2371<class_1799> itemset = class_2371.method_10213(InvCount, class_1799.field_8037);

        /**
         * Ticks left on the fuel item now burning.
         */
        int burn_time = 0;

        /**
         * Index 0 energy, 1 capacity, 2 burn ticks left.
         */
        private final class_3913 propertyDelegate = new class_3913() {
            @Override
            public int method_17390(int index) {
                // Cast to int for syncing; values up to CAPACITY fit.
                if (index == 0) return (int) getEnergy();
                if (index == 1) return (int) getCapacity();
                if (index == 2) return burn_time;
                return 0;
            }

            @Override
            public void method_17391(int index, int value) {
            }

            @Override
            public int method_17389() {
                // Three values, matching the three-slot delegate of the client handler.
                return 3;
            }
        };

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
            burn_time = tag.method_10550("burn_time");
            // A fresh empty list before reading, so a slot missing from the tag ends up empty
            // instead of keeping its old stack.
            itemset = class_2371.method_10213(InvCount, class_1799.field_8037);
            class_1262.method_5429(tag, itemset);
        }

        @Override
        public void method_11007(class_2487 tag) {
            super.method_11007(tag);
            // The keys and types must match the reads above: a long for energy and an int for
            // burn_time.
            tag.method_10544("energy", energy);
            tag.method_10569("burn_time", burn_time);
            class_1262.method_5426(tag, itemset);
        }

        @Override public void method_5448() { itemset.clear(); }
        /**
         * Any player may use it, at any distance.
         */
        @Override public boolean method_5443(class_1657 player) { return true; }
        @Override public class_1799 method_5438(int slot) { return itemset.get(slot); }
        @Override public boolean method_5442() { return itemset.stream().allMatch(class_1799::method_7960); }
        /**
         * Removes the whole stack without marking the entity as changed.
         */
        @Override public class_1799 method_5441(int slot) { return class_1262.method_5428(itemset, slot); }
        @Override
        public class_1799 method_5434(int slot, int amount) {
            class_1799 ret = class_1262.method_5430(itemset, slot, amount);
            // Marks the entity as changed only when something was actually removed.
            if (!ret.method_7960()) method_5431();
            return ret;
        }
        /**
         * Sets the slot without marking the entity as changed.
         */
        @Override public void method_5447(int slot, class_1799 stack) { itemset.set(slot, stack); }
        @Override public int method_5439() { return itemset.size(); }

        @Override
        public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
            return new PowerGenScreen.PowerGenScreenHandler(syncId, playerInventory, this, propertyDelegate);
        }

        @Override
        public class_2561 method_5476() { return class_2561.method_43471(this.method_11010().method_26204().method_9539()); }

        /**
         * Ticks since the last push. It is not saved, so it restarts at 0 after loading.
         */
        int counter = 0;

        public void tick() {
            // Only the server burns fuel and moves energy.
            if (field_11863.field_9236) return;

            // A new fuel item is lit only when the last one is spent and there is room for energy.
            if (burn_time <= 0 && getEnergy() < getCapacity()) {
                class_1799 fuel = itemset.get(0);
                // Items that furnaces accept as fuel, with their burn times in ticks.
                Map<class_1792, Integer> fuels = class_2609.method_11196();
                if (!fuel.method_7960() && fuels.containsKey(fuel.method_7909())) {
                    class_1792 item = fuel.method_7909();
                    // The whole burn time is taken at once, then counted down by one per tick
                    // below.
                    burn_time = fuels.get(item);
                    // Shrinks the stack held in the slot itself, so no set call is needed unless a
                    // remainder replaces it.
                    fuel.method_7934(1);
                    // A lava bucket leaves its bucket behind, as in a furnace.
                    if (fuel.method_7960() && item.method_7858() != null) itemset.set(0, new class_1799(item.method_7858()));
                    // Marks the entity as changed so the new burn time and the smaller stack are
                    // saved.
                    method_5431();
                }
            }

            if (burn_time > 0) {
                burn_time--;
                // Capped at capacity: with 3,990 stored, any gain above 10 stops at 4000. The burn
                // keeps counting down while the store is full; only lighting the next item waits
                // for room.
                setEnergy(Math.min(getCapacity(), getEnergy() + TechConfig.furnace_gen_power_per_cycle));
            }

            // Pushes to the neighbours every few ticks, as the solar controller does.
            if (counter++ > 4) {
                for (class_2350 face : EnergyBlock.GetRandomDirections()) {
                    // Only neighbours whose block entity is an EnergyBlock get a pulse, and faces
                    // are tried in the order GetRandomDirections gives.
                    class_2586 be = field_11863.method_8321(field_11867.method_10093(face));
                    if (be instanceof EnergyBlock)
                        EnergyBlock.pulse(field_11867.method_10093(face), this, field_11863);
                }
                counter = 0;
            }
        }
    }
}
