/*
 * Moves items one at a time along a facing direction. On each server tick the entity first pushes
 * its single slot into the inventory in front of it, and then, if that slot is empty, pulls one
 * item from the inventory behind it. Facing is stored in the block state property field_12481,
 * which is set from the placement context, and every transfer direction is derived from it. As a
 * class_1278, the entity lets other blocks feed it only from behind and take from it only through
 * its front. init must run once to register the block, its item and THIS_ENTITY under the
 * agape_space namespace.
 */
package agap.main.Machines;

import agap.main.AgapeMod;

import java.util.stream.IntStream;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2614;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.apache.commons.lang3.ArrayUtils;
import org.jetbrains.annotations.Nullable;

public class Conveyor extends MachineBlock {
    public static String id = "conveyor";
    public static final Conveyor THIS_BLOCK = new Conveyor(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0F, 1.0F).method_22488());
    /**
     * THIS_ENTITY is built from THIS_BLOCK during static initialisation, so THIS_BLOCK must
     * already exist; the field order above guarantees that.
     */
    public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);

    protected Conveyor(class_4970.class_2251 settings) {
        super(settings);
        // A block created without a placement context faces field_11043 by default.
        this.method_9590(this.field_10647.method_11664().method_11657(class_2741.field_12481, class_2350.field_11043));
    }

    public static void init(){
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        super.method_9515(stateManager);
        // Adding field_12481 here is what lets method_9605 and every facing lookup in the entity
        // read it from the state.
        stateManager.method_11667(class_2741.field_12481);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Facing comes from ctx.method_8042, so the output side depends on how the block was
        // placed.
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042());
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ThisBlockEntity(THIS_ENTITY, pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The lambda only forwards to ThisBlockEntity.ticker, which calls tick on the entity;
        // THIS_ENTITY is passed alongside the requested type.
        return method_31618(type, THIS_ENTITY, (tickWorld, tickPos, tickState, tickEntity) -> ThisBlockEntity.ticker(tickWorld,tickPos,tickState,tickEntity));
    }

    public static class ThisBlockEntity extends MachineBlockEntity implements class_1278 {
        public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
            // The entity has one slot, and the sided methods below assume that index 0 is the only
            // slot.
            super(type, pos, state,1);
        }

        public ThisBlockEntity(class_2338 pos, class_2680 state) {
            super(THIS_ENTITY, pos, state, 1);
        }

        public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
            be.tick();
        }

        @Nullable
        @Override
        public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
            // No screen is offered, so the slot is filled and emptied only by the neighbor
            // transfers.
            return null;
        }

        private static IntStream getAvailableSlots(class_1263 inventory, class_2350 side) {
            // Sided inventories report the slots they expose on the given side, while plain ones
            // expose every index from 0 to method_5439 minus one. An inventory with zero slots
            // therefore yields an empty stream.
            return inventory instanceof class_1278 ? IntStream.of(((class_1278)inventory).method_5494(side)) : IntStream.range(0, inventory.method_5439());
        }

        private boolean isInventoryFull(class_1263 inv, class_2350 direction) {
            // allMatch on an empty stream is true, so a neighbor that offers no slots on this side
            // counts as full and Insert skips it. A slot is full when its method_7947 count is at
            // least method_7914 for that stack.
            return getAvailableSlots(inv, direction).allMatch((i) -> {
                class_1799 itemStack = inv.method_5438(i);
                return itemStack.method_7947() >= itemStack.method_7914();
            });
        }

        void Insert(){
            // The target is the block one step along the facing. The side passed to the neighbor
            // is the opposite one, meaning the neighbor's face that points back at this conveyor.
            class_2350 dir = this.method_11010().method_11654(class_2741.field_12481);
            class_2586 be = this.field_11863.method_8321(this.field_11867.method_10093(dir));
            if(be != null && be instanceof class_1263) {
                class_1263 neighbor = (class_1263)be;
                class_2350 direction = dir.method_10153();
                // This early check avoids removing and restoring items every tick while the target
                // cannot take anything.
                if (isInventoryFull(neighbor, direction)) {
                    return;
                }
                for(int i = 0; i < this.method_5439(); ++i) {
                    if (!this.method_5438(i).method_7960()) {
                        // The copy is kept because method_5434 below takes one item out of slot i
                        // before the transfer is tried. If the transfer leaves a remainder, the
                        // slot is overwritten with this copy, which restores its earlier contents.
                        class_1799 itemStack = this.method_5438(i).method_7972();
                        class_1799 remainder = class_2614.method_11260(this, neighbor, this.method_5434(i, 1), direction);
                        // An empty remainder means the item moved. The neighbor is marked with
                        // method_5431 and the loop stops, so at most one item leaves per tick.
                        if (remainder.method_7960()) {
                            neighbor.method_5431();
                            return;
                        } else {
                            this.method_5447(i, itemStack);
                        }
                    }
                }
            }
        }

        void Extract(){
            // Intake is skipped while slot 0 holds anything, so an item still waiting to be pushed
            // blocks pulling.
            if(!itemset.get(0).method_7960()){
                return;
            }
            // pull from the inventory behind the conveyor
            class_2350 dir = this.method_11010().method_11654(class_2741.field_12481);
            class_2586 be = this.field_11863.method_8321(this.field_11867.method_10093(dir.method_10153()));
            class_1263 neighbor = null;
            if(be != null && be instanceof class_1263
                    && !(be instanceof ThisBlockEntity)) {
                neighbor = (class_1263)be;
                if(neighbor != null) {
                    // An empty neighbor ends the attempt without scanning its slots.
                    if(neighbor.method_5442()){
                        return;
                    }

                    for (int i = 0; i < neighbor.method_5439(); i++) {
                        if (!neighbor.method_5438(i).method_7960()) {
                            // Plain inventories give up their first non-empty slot; sided ones
                            // only a slot that their face toward this conveyor offers and that
                            // allows extraction through it.
                            if (!(neighbor instanceof class_1278)) {
                                class_1799 itemStack = neighbor.method_5434(i, 1);
                                this.method_5447(0,itemStack);
                                return;
                            } else {
                                class_1278 sided = (class_1278) neighbor;
                                // dir is this conveyor's facing, which is also the neighbor's face
                                // toward it, because the neighbor sits one step the opposite way.
                                // For example, with a conveyor facing field_11043 the neighbor
                                // lies behind it and is queried on side field_11043.
                                if (ArrayUtils.contains(sided.method_5494(dir), i) && sided.method_5493(i, sided.method_5438(i), dir)) {
                                    class_1799 itemStack = neighbor.method_5434(i,1);
                                    this.method_5447(0,itemStack);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        public void tick(){
            // Work happens only while field_11863 is set and field_9236 is false. Insert runs
            // before Extract, so an item pulled in this tick is not pushed on until the next tick.
            if (field_11863 != null && !field_11863.field_9236) {
                Insert();
                Extract();
            }
        }

        @Override
        public int[] method_5494(class_2350 side) {
            // The array length follows the itemset size, but only index 0 is filled; with the
            // single slot set in the constructor, this yields {0} for every side.
            int[] result = new int[this.itemset.size()];
            for (int i = 0; i < 1; i++) {
                result[i] = i;
            }
            return result;
        }

        @Override
        public boolean method_5492(int slot, class_1799 stack, class_2350 dir) {
            class_2350 facing = this.method_11010().method_11654(class_2741.field_12481);
            // Items are accepted only into slot 0, only through the face opposite the facing (the
            // back), and only while that slot is empty.
            return slot == 0 && dir == facing.method_10153()
                    && itemset.get(0).method_7960();
        }

        @Override
        public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
            class_2350 facing = this.method_11010().method_11654(class_2741.field_12481);
            // Slot 0 is released only through the front face, which is the same direction Insert
            // pushes.
            return (slot == 0) && dir == facing;
        }
    }
}
