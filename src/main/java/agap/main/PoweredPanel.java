/*
 * Defines a panel block that carries energy and oxygen, with a block entity that holds a long
 * energy value, a one-slot inventory and an oxygen amount capped at 20. On each server tick the
 * entity copies its energy and oxygen into the block's ENGAGED and O2 state flags. It also pushes
 * oxygen outward: first into neighbouring non-panel storages that report room, in shuffled order,
 * then by averaging with adjacent panels that hold less. init must run to register the block, its
 * item and the entity type under one id. The fluid-container methods expose the same oxygen amount
 * in whole units.
 */
package agap.main;

import agap.main.Machines.FluidContainer;

import java.util.ArrayList;
import java.util.Collections;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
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

import org.apache.commons.lang3.tuple.Pair;
import org.jetbrains.annotations.Nullable;

public class PoweredPanel extends class_2237
{
    /**
     * Defines engaged property
     * False == disengaged / no input
     * True == engaged, has energy
     */
    public static class_2746 ENGAGED = class_2746.method_11825("engaged");
    /**
     * True == o2 non-zero
     */
    public static class_2746 O2 = class_2746.method_11825("o2");

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ThisBlockEntity(THIS_ENTITY, pos, state);
    }

    protected PoweredPanel(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664()
                .method_11657(ENGAGED, false));
        // The second default-state call starts from the state the first one set, so the default
        // has both ENGAGED and O2 false.
        method_9590(method_9564()
                .method_11657(O2, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        stateManager.method_11667(ENGAGED);
        stateManager.method_11667(O2);
    }

    public static final PoweredPanel THIS_BLOCK = new PoweredPanel(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(0.5f,1f));
    /**
     * Built from THIS_BLOCK, so this field must stay below it. The factory uses the two-argument
     * constructor, which always picks THIS_ENTITY.
     */
    public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build();

    public static void init()
    {
        // The block, its tooltip item and the entity type all share the id powered_panel. id is a
        // compile-time constant, so it is ready here even though it is declared further down.
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space",id), THIS_BLOCK);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space",id),
                new BlockItemWithTooltip(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP), "Transmits power and oxygen"));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Each tick of an entity of this type is routed through ticker into tick().
        return method_31618(type, THIS_ENTITY, ThisBlockEntity::ticker);
    }

    public static final int InvCount = 1;
    public static final String id = "powered_panel";

    /**
     * Block Entity
     */
    public static class ThisBlockEntity extends class_2586 implements
            class_1263, agap.main.EnergyBlock, MaterialStorage, FluidContainer
    {
        /**
         * A single slot (InvCount), filled with empty stacks at creation and again on every load.
         */
        private class_2371<class_1799> itemset = class_2371.method_10213(InvCount, class_1799.field_8037);

        long energy = 0;
        @Override
        public long getEnergy() { return energy; }
        @Override
        public void setEnergy(long e) {
            energy = e;
        }
        @Override
        public long getCapacity() { return 100; }
        @Override
        public Mode getMode() { return Mode.Transfer; }

        /**
         * Index 0 is the current oxygen and index 1 the cap. Both constructors set the cap to
         * TRANSFER_RATE and it is never saved, so it is 20 after every load.
         */
        private final double[] oxygen_stored = new double[2];
        final static double TRANSFER_RATE = 20;

        public ThisBlockEntity(class_2338 pos, class_2680 state) {
            super(THIS_ENTITY, pos, state);
            oxygen_stored[1]=TRANSFER_RATE;
        }
        public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
            super(type, pos, state);
            oxygen_stored[1]=TRANSFER_RATE;
        }
        public static <T extends class_2586> void ticker(
                class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be)
        {
            be.tick();
        }

        @Override
        public void method_11014(class_2487 nbt)
        {
            super.method_11014(nbt);
            // Energy is stored as a double and cast back to long.
            setEnergy((long) nbt.method_10574("stored"));
            oxygen_stored[0] = nbt.method_10574("oxygen");
            // The list is replaced with empty stacks before reading, so nothing held before the
            // load survives it.
            itemset = class_2371.method_10213(InvCount, class_1799.field_8037);
            class_1262.method_5429(nbt, itemset);
        }

        @Override
        public void method_11007(class_2487 nbt)
        {
            super.method_11007(nbt);
            // Energy goes out as a double under stored, matching the cast back to long in
            // method_11014.
            nbt.method_10549("stored", getEnergy());
            nbt.method_10549("oxygen", oxygen_stored[0]);
            class_1262.method_5426(nbt, this.itemset);
        }

        @Override
        public void method_5448() {
            itemset.clear();
        }

        @Override
        public boolean method_5443(class_1657 player) {
            return true;
        }

        @Override
        public class_1799 method_5438(int slot) {
            return itemset.get(slot);
        }

        @Override
        public boolean method_5442() {
            return itemset.stream().allMatch(class_1799::method_7960);
        }

        @Override
        public void method_5431() {
            super.method_5431();
        }

        @Override
        public class_1799 method_5441(int slot) {
            return class_1262.method_5428(itemset, slot);
        }

        @Override
        public class_1799 method_5434(int slot, int amount) {
            // Only a removal that took something marks the entity changed; method_5441 above hands
            // back the whole stack without doing so.
            class_1799 ret = class_1262.method_5430(itemset, slot, amount);
            if(!ret.method_7960()) method_5431();
            return ret;
        }

        @Override
        public void method_5447(int slot, class_1799 stack) {
            itemset.set(slot, stack);
        }

        @Override
        public int method_5439() {
            return itemset.size();
        }

        int counter = 0;

        static int[] NTABLE = {1,0,0,-1,0,0,
                0,0,1,0,0,-1,   0,
                1,0, 0,-1,0 };

        /**
         * Gives at most what is stored: with 5 stored and 8 requested, 5 is returned and 0 is
         * left.
         */
        public double extractOxygen(double request) {
            double r = Math.min(oxygen_stored[0], request);
            oxygen_stored[0] -= r;
            return r;
        }

        /**
         * Rebuilt on each oxygentick that has oxygen to send. It lists each side that has a
         * non-panel acceptor, each at most once.
         */
        private ArrayList<class_2350> sendingFace = new ArrayList<>();

        void powertick()
        {
        }

        void oxygentick()
        {
            if(oxygen_stored[0]==0) return; //Nothing to transmit
            sendingFace.clear();
            ArrayList<Pair<MaterialStorage, class_2350>> acceptors = new ArrayList<>();
            ArrayList<ThisBlockEntity> cables = new ArrayList<>();
            // Each neighbour goes into one of two lists: panels holding less than this one, and
            // other storages with room. Neighbours with no block entity, or ones that are not
            // MaterialStorage, are skipped.
            for (class_2350 face : class_2350.values()) {
                class_2586 blockEntity = field_11863.method_8321(field_11867.method_10093(face));
                if (blockEntity == null) continue;
                if(!(blockEntity instanceof MaterialStorage)) continue;

                if(blockEntity instanceof ThisBlockEntity) {
                    ThisBlockEntity cableBlockEntity = (ThisBlockEntity) blockEntity;
                    if(cableBlockEntity.oxygen_stored[0]<oxygen_stored[0])
                    {
                        cables.add(cableBlockEntity);
                    }
                }
                else {
                    class_2350 side = face;
                    MaterialStorage ls = (MaterialStorage) blockEntity;
                    double need = ls.getMaxMaterialInput();
                    if (need > 0) {
                        acceptors.add(Pair.of(ls, face));
                        if(!sendingFace.contains(side))
                            sendingFace.add(side);
                    }
                }
            }

            if(!acceptors.isEmpty())
            {
                // Shuffling varies which acceptor is served first. This matters once this panel
                // runs short, because MoveOxygen gives each acceptor what it can from the amount
                // still left.
                Collections.shuffle(acceptors);
                acceptors.forEach(pair -> MoveOxygen(this, pair.getLeft()));
            }

            // Even out the oxygen between this panel and neighbouring panels holding less
            if(!cables.isEmpty())
            {
                // This panel joins the group only now, after acceptors were served, so it shares
                // what it has left. Example: with 12 left and neighbours at 4 and 8, the total of
                // 24 over 3 gives each 8. setOxygen does not touch the O2 flag; tick sets it
                // afterwards for this panel.
                cables.add(this);
                double oxygenTotal = cables.stream().mapToDouble(ThisBlockEntity::getOxygen).sum();
                double oxygenPer = oxygenTotal/cables.size();
                cables.forEach(cableBlockEntity -> cableBlockEntity.setOxygen(oxygenPer));
            }
        }

        public double getOxygen() {
            return oxygen_stored[0];
        }

        public void setOxygen(double amt) {
            oxygen_stored[0] = amt;
        }

        public static void MoveOxygen(MaterialStorage from, MaterialStorage to)
        {
            // Moves as much as the source holds, limited by the target's room. Example: a source
            // with 15 and a target with room 6 moves 6, leaving 9. Both sides change through
            // setMaterial, so a panel source also updates its O2 flag here.
            double amt = Math.min(from.getMaterial(), to.getMaxMaterialInput());
            from.setMaterial(from.getMaterial() - amt);
            to.setMaterial(to.getMaterial() + amt);
        }


        public void tick() {
            if (field_11863 == null) return;
            if (field_11863.field_9236) return;
            powertick();
            // ENGAGED and O2 are written on every server tick. Energy is a long, so the 0.0001
            // test is true from 1 upward. O2 is written after oxygentick, so it shows the amount
            // left after sending.
            field_11863.method_8501(field_11867, method_11010().method_11657(ENGAGED, getEnergy()>0.0001));
            oxygentick();
            field_11863.method_8501(field_11867, method_11010().method_11657(O2, oxygen_stored[0]>0.0001));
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
            oxygen_stored[0]=amount;
            // This uses a 0.99 threshold, unlike the 0.0001 in tick. An amount such as 0.5
            // therefore shows O2 off here until the next tick sets it on.
            field_11863.method_8501(field_11867,
                    method_11010().method_11657(O2, oxygen_stored[0]>0.99));
        }

        @Override
        public double getMaxMaterialInput() {
            // Room left under the cap: with 14 stored and the cap at 20 this is 6. oxygentick only
            // sends when it is above zero.
            return oxygen_stored[1]-oxygen_stored[0];
        }

        @Override
        public boolean InsertBucket(class_1792 bi) {
            return false;
        }

        @Override
        public class_1792 ExtractBucket() {
            return null;
        }

        @Override
        public int GetAmount(int id) {
            // Reports the oxygen amount truncated to int, whatever id is asked for.
            return (int) oxygen_stored[0];
        }

        @Override
        public int Extract(int id, int mb) //Remove fluid (of type) in millibuckets
        {
            if(id==OXYGEN_ID) {
                // Works in whole units: with 7.6 stored and 10 asked, 7 is taken and 0.6 stays.
                int take = Integer.min(mb,(int)oxygen_stored[0]);
                oxygen_stored[0]-=take;
                return take;
            }
            return 0;
        }

        @Override
        public boolean CanInsert(int id) { //Whether its supported
            if(id!=OXYGEN_ID) return false;
            // Compares truncated values, so 19.5 stored reads as 19 and the method still returns
            // true.
            if(((int)oxygen_stored[0]) < ((int)oxygen_stored[1])) return true;
            return false;
        }

        @Override
        public boolean CanInsertAny() { //Whether anything is supported
            if(((int)oxygen_stored[0]) < ((int)oxygen_stored[1])) return true;
            return false;
        }

        @Override
        public int Insert(int id, int maxmb) //Insert X millibuckets of mb of id, and return taken millibuckets
        {
            if(id==OXYGEN_ID) {
                // Room is truncated too: with 19.5 stored, 20 - 19.5 becomes 0 and nothing is
                // taken, while 12.3 stored gives a room of 7.
                int give = Integer.min(maxmb,(int)(oxygen_stored[1]-oxygen_stored[0]));
                oxygen_stored[0]+=give;
                return give;
            }
            return 0;
        }
        @Override
        public class_2371<FluidStack> GetExtractableFluids()
        {
            class_2371<FluidStack> ret = class_2371.method_10211();
            // Always returns one entry, even when the amount is 0.
            FluidStack fs = new FluidStack(OXYGEN_ID,(int)oxygen_stored[0]);
            ret.add(fs);
            return ret;
        }
    }
}
