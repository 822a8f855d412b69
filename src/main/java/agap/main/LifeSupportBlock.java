/*
 * Defines a machine block that, while it has power and oxygen, flood-fills the open space around
 * it and gives living entities standing in that space a breathable status effect. Its block entity
 * ticks only on the server. Every fifth tick it refreshes the values synced to its screen, pulls
 * oxygen from adjacent generator or panel entities, refuels from the item in slot 0 and charges
 * the item in slot 1. Every 51st tick it spends power and oxygen, reruns the flood fill and
 * applies effects. The results are mirrored into two boolean block-state properties and a problem
 * code shown on the screen.
 */
package agap.main;

import agap.main.Items.RechargeItem;
import agap.main.Machines.FluidContainer;
import agap.main.Machines.Storage;
import agap.main.damage.BreatheableStatusEffect;
import agap.main.damage.HappyStatusEffect;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5558;
import net.minecraft.class_5575;

import org.jetbrains.annotations.Nullable;

public class LifeSupportBlock extends class_2237 {


    /**
     * Problem codes written to display slot 5 for the screen; the tick's else branch sets POWER
     * after OXYGEN, so a power shortage wins when both are short.
     */
    public static final int PROBLEM_NONE = 0;
    public static final int PROBLEM_POWER = 1;
    public static final int PROBLEM_OXYGEN = 2;
    public static final int PROBLEM_SEAL = 3;

    /**
     * Boolean block-state properties, registered in method_9515 and written only when the block
     * entity's tracked value changes.
     */
    public static class_2746 ENGAGED = class_2746.method_11825("engaged");
    public static class_2746 SEALED = class_2746.method_11825("sealed");

    public static final String id = "life_support";

    /**
     * Single shared block instance; the block entity type below is bound to it, so creating this
     * instance must come first.
     */
    public static final LifeSupportBlock THIS_BLOCK = new LifeSupportBlock(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0F, 1.0F));
    public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(LifeSupportBlock.ThisBlockEntity::new, THIS_BLOCK).build(null);

    /**
     * Registers the block, its block item (in the mod's space item group) and the block entity
     * type, all under the same identifier.
     */
    public static void init() {
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
    }

    /**
     * Keeps only class_1309 entities; the effect loop casts every match to class_1309 and relies
     * on this filter to make that cast hold.
     */
    public static Predicate<class_1297> isVulnerable() {
        return (ent) -> {
            return (ent instanceof class_1309);
        };
    }

    /**
     * Each call rebuilds the default state from the current default, so both properties end up
     * false.
     */
    public LifeSupportBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664().method_11657(ENGAGED, false));
        this.method_9590(this.method_9595().method_11664().method_11657(SEALED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager){
        stateManager.method_11667(ENGAGED);
        stateManager.method_11667(SEALED);
    }

    public class_2464 method_9604(class_2680 state) {
        //With inheriting from BlockWithEntity this defaults to INVISIBLE, so we need to change that!
        return class_2464.field_11458;
    }


    /**
     * Opens the screen on the server only; the client gets the same result so the click still
     * counts as handled there.
     */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if(!world.field_9236){

            // The factory comes from the block entity at this position, which implements
            // class_3908; a null result means no such entity exists here.
            class_3908 screenHandlerFactory = state.method_26196(world, pos);

            if (screenHandlerFactory != null) {
                player.method_17355(screenHandlerFactory);
            }else{
                player.method_7353(class_2561.method_43470("Warning, screen handler null") , false);
            }
        }

        return class_1269.field_5812;
    }



    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new LifeSupportBlock.ThisBlockEntity(THIS_ENTITY, pos, state);
    }
    /**
     * The check against THIS_ENTITY yields a ticker only for this block's own entity type, so
     * ticker() can take ThisBlockEntity directly.
     */
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return method_31618(type, THIS_ENTITY, (world1, blockPos, blockState, blockEntity) -> ThisBlockEntity.ticker(world1,blockPos,blockState, blockEntity));
    }
    /**
     * Holds energy, oxygen and a two-slot inventory: slot 0 is the oxygen refuel item, slot 1 is
     * the item being charged.
     */
    public static class ThisBlockEntity extends class_2586 implements class_1263, class_3908, MaterialStorage, FluidContainer , EnergyBlock {


            @Override
            public long getEnergy() { return energy; }
            @Override
            public void setEnergy(long e) { energy = e; }
            @Override
            public long getCapacity() { return CAPACITY; }
            @Override
            public EnergyBlock.Mode getMode() { return EnergyBlock.Mode.Consume; }

            /**
             * Energy capacity; only CAPACITY is read in this class, and it is mirrored to display
             * slot 1.
             */
            long CAPACITY = 2000L;
            long MAX_INSERT = 200L;
            long MAX_EXTRACT = 0L;
            long energy = 0L;
        /**
         * Values synced to the screen through propertyDelegate: 0 energy, 1 energy capacity, 2
         * stored oxygen, 3 oxygen capacity, 4 level of the charged item, 5 problem code.
         */
        private int[] DISPLAY_VALUES = new int[6];

        private final class_3913 propertyDelegate = new class_3913() {
            @Override
            public int method_17390(int index) {
                return DISPLAY_VALUES[index];
            }

            @Override
            public void method_17391(int index, int value) {
                DISPLAY_VALUES[index] = value;
            }

            @Override
            public int method_17389() {
                return DISPLAY_VALUES.length;
            }
        };

        private  boolean isSealed = false;

        /**
         * Two stacks, both starting empty; the slot indices must match those used by tryToRefuel
         * and the recharge step.
         */
        private class_2371<class_1799> itemset =
                class_2371.method_10213(2, class_1799.field_8037);

        /**
         * Positions reached by the last flood fill; tick() gives the breathable effect only to
         * entities whose block position is in this set.
         */
        HashSet<class_2338> airblocks = new HashSet<>();


        /**
         * oxygen_stored[1] is the oxygen capacity and is never saved, so both constructors must
         * set it.
         */
        public ThisBlockEntity(class_2338 pos, class_2680 state) {
            this(THIS_ENTITY,pos, state);
            oxygen_stored[1] = 200;
        }

        public ThisBlockEntity(class_2591<?> type,class_2338 pos, class_2680 state) {
            super(type, pos, state);
            oxygen_stored[1] = 200;
        }
        /**
         * Static adapter so the block's ticker lambda can forward to the instance tick().
         */
        public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
                be.tick();
        }

        /**
         * Energy is written as a double and read back as a long; the oxygen capacity is not read
         * here and keeps the constructor's value.
         */
        @Override
        public void method_11014(class_2487 tag) {
            super.method_11014(tag);
            oxygen_stored[0] = tag.method_10574("oxygen");
            isSealed = tag.method_10577("sealed");
            this.setEnergy((long)tag.method_10574("stored"));
            luxuries_found = tag.method_10550("luxury");
            // The list is rebuilt before reading so that slots absent from the tag stay empty
            // instead of keeping old stacks.
            itemset = class_2371.method_10213(2, class_1799.field_8037);
            class_1262.method_5429(tag, itemset);
        }
        @Override
        public void method_11007(class_2487 tag) {
            super.method_11007(tag);
            tag.method_10549("oxygen", oxygen_stored[0]);
            tag.method_10556("sealed",isSealed);
            tag.method_10549("stored",this.getEnergy());
            tag.method_10569("luxury",luxuries_found);
            class_1262.method_5426(tag, itemset);
        }

        @Override
        public void method_5448() {
            itemset.clear();
        }

        /**
         * Any player may open this inventory regardless of distance.
         */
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
        public void method_5431() { super.method_5431(); }
        @Override
        public class_1799 method_5441(int slot) { return class_1262.method_5428(itemset, slot); }
        /**
         * Only a non-empty removal marks the entity dirty; method_5447 below never marks it.
         */
        @Override
        public class_1799 method_5434(int slot, int in) {
            class_1799 ret = class_1262.method_5430(itemset, slot, in);
            if (!ret.method_7960()) {
                this.method_5431();
            }
            return ret;
        }
        @Override
        public void method_5447(int slot, class_1799 stack) { itemset.set(slot, stack); }
        @Override
        public int method_5439() { return itemset.size(); }
        @Override
        public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
            return new LifeSupportScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
        }
        @Override
        public class_2561 method_5476() { return class_2561.method_43471(this.method_11010().method_26204().method_9539()); }


        /**
         * Refuels only when slot 0 holds an item whose translation key contains "life_support_o2";
         * one item is consumed per call for REFUEL_AMOUNT oxygen.
         */
        boolean tryToRefuel() {
            class_1799 stack = method_5438(0);
            if(stack.method_7909().method_7876().contains("life_support_o2")) {
                this.method_5434(0, 1);
                oxygen_stored[0] += REFUEL_AMOUNT;
                return true;
            }
            return  false;
        }

        int counter = 0;
        static int REFUEL_AMOUNT = 100;
        /**
         * Unit offsets for the six face neighbours, stored as x,y,z triples; entry i is read at
         * indices i*3 to i*3+2.
         */
        static int[] NTABLE = new int[]{
                 1,0,0,
                 -1,0,0,
                 0,0,1,
                 0,0,-1,
                 0,1,0,
                 0,-1,0
        };
        /**
         * Breadth-first search from the machine's own position; open neighbours join the queue,
         * and sealing or solid blocks are recorded as excluded so they are never revisited.
         */
        void getAirblocks()
        {
            // Cleared even when unpowered, so no entity counts as inside the room while energy is
            // zero.
            airblocks.clear();
            if(getEnergy() > 0) {
                LinkedList<class_2338> current = new LinkedList<>();
                HashSet<class_2338> excluded = new HashSet<>();
                current.add(field_11867);
                // Budget of open blocks the room may contain; each queued open block costs one.
                int remain = TechConfig.sealed_room_max;
                int combobreaker = 0;
                luxuries_found = 0;
                int maxvariety = 0;
                boolean hasGame = false;
                boolean hasJukebox = false;
                
                // With a budget of 100, a room of 40 open blocks drains the queue with 60 left and
                // is sealed, while a leak keeps adding blocks until the budget reaches zero and
                // the room counts as unsealed.
                while (remain > 0 && current.size() > 0){
                    class_2338 next = current.getFirst();
                    current.removeFirst();
                    airblocks.add(next);

                    for(int i = 0; i < 6; ++i){
                        class_2338 neighbor =  next.method_10069(NTABLE[i*3+0],NTABLE[i*3+1],NTABLE[i*3+2]);
                        //Is not checked already? Is not excluded? Is not in search list?
                        if(!airblocks.contains(neighbor) && !excluded.contains(neighbor) && !current.contains(neighbor)){
                            // Luxury and storage checks run on every unvisited neighbour before it
                            // is classified, so a jukebox or storage block forming part of the
                            // wall still counts.
                            class_2680 neighborState =  field_11863.method_8320(neighbor);
                            class_2248 block = neighborState.method_26204();



                            // Each flag caps its category at one point however many such blocks
                            // are present.
                            if(!hasGame && (block.equals(LuxuryBlock.LUXURY_GAME1) || block.equals(LuxuryBlock.LUXURY_GAME2))) {
                                luxuries_found+=1;
                                hasGame = true;
                            }

                            if(!hasJukebox && block.equals(class_2246.field_10223)) {
                                luxuries_found+=1;
                                hasJukebox = true;
                            }


                            // The cast assumes every Storage.THIS_BLOCK position holds a
                            // Storage.ThisBlockEntity; only the largest food variety seen is kept.
                            if(block.equals(Storage.THIS_BLOCK)) {
                                Storage.ThisBlockEntity se = (Storage.ThisBlockEntity) field_11863.method_8321(neighbor);
                                int variety = se.getFoodVariety();
                                if(variety > maxvariety) maxvariety = variety;
                            }

                            // Solid blocks, sealed glass (plain or lit) and field blocks form the
                            // room's walls; anything else is treated as air to breathe.
                            if(neighborState.method_26212(field_11863,field_11867) ||
                                block.equals(AgapeMod.SEALED_GLASS) ||
                                block.equals(AgapeMod.SEALED_GLASS_LIGHT) ||
                                block.equals(FieldBlock.THIS_BLOCK)
                            ){
                                //is Sealing Block
                                excluded.add(neighbor);
                            }else {
                                //is properly airy block
                                current.add(neighbor);
                                remain-=1;
                            }
                        }

                    }
                    // Counts dequeued positions as a second bound on the loop, independent of the
                    // budget.
                    ++combobreaker;
                    if(combobreaker > TechConfig.sealed_room_max + 3000) remain = 0; //just to be really sure avoid infinite loops
                }

                // Food variety adds up to three points: for example a maximum variety of 3 passes
                // the >2 and >0 tests for two points, so with a game and a jukebox the total is 4,
                // and the maximum is 5.
                if(maxvariety > 4) ++luxuries_found;
                if(maxvariety > 2) ++luxuries_found;
                if(maxvariety > 0) ++luxuries_found;


                if(remain > 0){
                    //The search ran out of air blocks before hitting the size limit, so the room is enclosed
                    isSealed = true;
                }else{
                    isSealed = false;
                }
            }else{
                isSealed = false;
            }
            // Mirrors the result into the int tracked by UpdateStates, which then writes the
            // SEALED property.
            current_sealed = isSealed ?1:0;


        }

        /**
         * Index 0 is the current oxygen amount, index 1 its capacity.
         */
        double[] oxygen_stored = new double[2];
        /**
         * Last values written to the block state; starting at -1 forces the first UpdateStates
         * call to write both properties.
         */
        int _state_engaged = -1;
        int _state_sealed = -1;
        int luxuries_found = 0;

        /**
         * counter counts 0 to 50 and is reset after the main cycle, so the main cycle runs once
         * every 51 ticks; the fifth-tick steps run when counter is 0, 5, ..., 50, which makes
         * counter 50 and the following 0 back-to-back runs.
         */
        public void tick() {
            if (field_11863.method_8608()) { return; }

            if (counter % 5 == 0) {
                UpdateDisplay();

                //Acquire oxygen from sides!
                double request = Math.min(32, oxygen_stored[1] - oxygen_stored[0]);

                // Requests at most 32 per fifth tick; for example with 180 stored the first
                // request is 20, and the loop stops early once a neighbour fills the gap.
                for (int i = 0; i < 6 && request > 0; ++i) {//get it from all 6 sides
                    class_2586 neighbor = field_11863.method_8321(field_11867.method_10069(NTABLE[i * 3 + 0], NTABLE[i * 3 + 1], NTABLE[i * 3 + 2]));
                    if(neighbor != null) {
                        boolean found = false;
                        // extractOxygen's return value is taken as the amount delivered and
                        // overwrites request before it is added to the store.
                        if (neighbor instanceof OxyGen.ThisBlockEntity) { OxyGen.ThisBlockEntity og = (OxyGen.ThisBlockEntity)neighbor; request =  og.extractOxygen(request); found = true; }
                        if (neighbor instanceof PoweredPanel.ThisBlockEntity) { PoweredPanel.ThisBlockEntity panel = (PoweredPanel.ThisBlockEntity)neighbor; request =  panel.extractOxygen(request); found = true; }
                        if (found) {
                            // Adds the amount the neighbour returned, then recomputes the request
                            // so the next side fills only what is still missing.
                            oxygen_stored[0] += request;//Not Loosing any portion of it
                            request = Math.min(32, oxygen_stored[1] - oxygen_stored[0]);
                        }
                    }
                }

            }

            if (counter % 5 == 0) {
                // Refuels only below capacity minus REFUEL_AMOUNT (100 of 200), so the added 100
                // cannot push the store past capacity.
                if (oxygen_stored[0] < oxygen_stored[1] - REFUEL_AMOUNT) { tryToRefuel(); }
                class_1799 stack = itemset.get(0);
                if(stack.method_7909() == class_1802.field_8529){

                }
            }


            //Fill of recharge item
            if (counter % 5 == 0) {
                // Reset first so the screen shows 0 whenever slot 1 holds no chargeable item.
                DISPLAY_VALUES[4] = 0;
                if (RechargeItem.valid_chargables.contains(method_5438(1).method_7922())) {
                    class_1799 it = method_5438(1);
                    class_2487 otag = it.method_7911("oxygen");

                    // Creates the level key at 0 on first use, so the following check always
                    // passes and the item starts charging from zero.
                    if (!otag.method_10545("level")) otag.method_10569("level", 0);

                    if (otag.method_10545("level")) {
                        int lvl = otag.method_10550("level");
                        DISPLAY_VALUES[4] = lvl;
                        if (oxygen_stored[0] > 0) {
                            int need = RechargeItem.ITEM_MAX_STORAGE - lvl;
                            int avail = (int) oxygen_stored[0];
                            // Moves the smallest of 10, the room left in the item and the whole
                            // units stored; for example level ITEM_MAX_STORAGE - 4 with 60 stored
                            // moves 4.
                            int take = Integer.min(10, Integer.min(need, avail));

                            if (take > 0) {
                                otag.method_10569("level", lvl + take);

                                oxygen_stored[0] -= take;
                            }
                        }
                    }
                }
            }





            // The post-increment compares the value before the increment, so the cycle fires when
            // counter was 50.
            if (counter++ >= 50) {

                current_problem = PROBLEM_NONE;
                // Power is spent whenever both are enough, even in a dimension where rooms are not
                // sealed; oxygen must strictly exceed the usage here.
                if(getEnergy() >= TechConfig.lifesupport_power_usage && oxygen_stored[0] > TechConfig.lifesupport_oxygen_usage ){
                    setEnergy(getEnergy() - TechConfig.lifesupport_power_usage);

                    class_5321<class_1937> sID = field_11863.method_27983();
                    // Outside sealing dimensions no flood fill runs, no oxygen is used, isSealed
                    // keeps its last value and the problem stays NONE.
                    if (TechConfig.seal_rooms_in_all_dimensions > 0 || (PlanetConfigs.planet_id_map.containsKey(sID) && PlanetConfigs.planet_id_map.get(sID).suffocate)) {

                        // The flood fill must run before the effect loop because the loop tests
                        // entity positions against airblocks.
                        getAirblocks();
                        oxygen_stored[0] -= TechConfig.lifesupport_oxygen_usage;

                        if(isSealed){


                            // Entities are searched only in a cube of lifesupport_boxradius around
                            // the machine, so room blocks beyond that cube give no effect.
                            class_238 box = new class_238(field_11867.method_10263() - TechConfig.lifesupport_boxradius, field_11867.method_10264() - TechConfig.lifesupport_boxradius, field_11867.method_10260() - TechConfig.lifesupport_boxradius, field_11867.method_10263() + TechConfig.lifesupport_boxradius, field_11867.method_10264() + TechConfig.lifesupport_boxradius, field_11867.method_10260() + TechConfig.lifesupport_boxradius);
                            List<class_1297> nearby = field_11863.method_18023(class_5575.method_31795(class_1297.class), box, isVulnerable());

                            for (int i = 0; i < nearby.size(); i++) {

                                class_1309 e = (class_1309) nearby.get(i);
                                if (airblocks.contains(e.method_24515())) {

                                    // The 240-tick duration outlasts the 51-tick cycle, so the
                                    // effect stays unbroken while the room remains sealed.
                                    class_1293 effect = new class_1293(BreatheableStatusEffect.InstanceOf, 240,  0, false, false, true);

                                    e.method_6092(effect);

                                    // Non-player entities get a one-in-four chance per cycle to
                                    // heal one point.
                                    if(!(e instanceof class_1657) &&  field_11863.field_9229.method_43048(4) == 0){
                                        e.method_6025(1.0F);
                                    }

                                    if(e instanceof class_1646){
                                        // luxuries_found is used as the amplifier, so more
                                        // luxuries give a stronger effect lasting 600 ticks.
                                        effect = new class_1293(HappyStatusEffect.InstanceOf, 600, luxuries_found, false, false, false);
                                        e.method_6092(effect);

                                    }

                                }
                            }

                        }else{
                            current_problem = PROBLEM_SEAL;
                        }
                    }
                }else{
                    // When oxygen exactly equals the usage the main check fails but this test does
                    // not, so the problem may stay NONE.
                    if(oxygen_stored[0] < TechConfig.lifesupport_oxygen_usage) current_problem = PROBLEM_OXYGEN;
                    if(getEnergy() < TechConfig.lifesupport_power_usage) current_problem = PROBLEM_POWER;
                }


                counter = 0;
            }
            // The engaged test uses >= for oxygen, unlike the main cycle's strict comparison.
            if(getEnergy() >= TechConfig.lifesupport_power_usage && oxygen_stored[0] >= TechConfig.lifesupport_oxygen_usage) {
                current_engaged = 1;
            }else{
                current_engaged = 0;
            }
            UpdateStates();
        }


        /**
         * Writes a property only when its tracked value changed, avoiding a block-state write on
         * every tick.
         */
        void UpdateStates(){
            if(_state_engaged != current_engaged){ field_11863.method_8501(field_11867, method_11010().method_11657(ENGAGED, current_engaged == 1)); _state_engaged = current_engaged;}
            if(_state_sealed != current_sealed){ field_11863.method_8501(field_11867, method_11010().method_11657(SEALED, current_sealed == 1)); _state_sealed = current_sealed;}
        }


        /**
         * -1 means not yet computed; current_sealed stays -1 until the first flood fill or
         * unpowered pass.
         */
        int current_engaged = -1;
        int current_sealed = -1;
        int current_problem = 0;

        @Override
        public int getID() { return 0; }

        /**
         * Material and fluid views all read the same oxygen_stored[0], so any path that adds or
         * removes oxygen changes the single shared store.
         */
        @Override
        public double getMaterial() { return oxygen_stored[0]; }

        @Override
        public void setMaterial(double amount) { oxygen_stored[0] = amount; }

        /**
         * Room left below capacity, for example 200 - 150 = 50.
         */
        @Override
        public double getMaxMaterialInput() { return oxygen_stored[1] - oxygen_stored[0]; }


        /**
         * Called every fifth tick, so the screen can lag the true values by up to four ticks;
         * display slot 4 is set by the recharge step instead.
         */
        void UpdateDisplay()
        {
            DISPLAY_VALUES[0] = (int) getEnergy();
            DISPLAY_VALUES[1] = (int) CAPACITY;
            DISPLAY_VALUES[2] = (int) oxygen_stored[0];
            DISPLAY_VALUES[3] = (int) oxygen_stored[1];

            DISPLAY_VALUES[5] = current_problem;
        }



        /**
         * Buckets are refused and none are given out; oxygen moves only through the id-based calls
         * below.
         */
        @Override public boolean InsertBucket(class_1792 item) { return false; }
        @Override public class_1792 ExtractBucket() { return null; }
        @Override public int GetAmount(int id) { return (int)oxygen_stored[0]; }
        /**
         * Only OXYGEN_ID is served; the amount is capped at the whole units stored, so asking 50
         * with 30.7 stored gives 30 and leaves 0.7.
         */
        @Override public int Extract(int id, int mb) { if(id == OXYGEN_ID){ int take = Integer.min((int)oxygen_stored[0],mb); oxygen_stored[0]-=take; return take;} return 0; }
        @Override public boolean CanInsert(int id) { if(id == OXYGEN_ID && oxygen_stored[0] < oxygen_stored[1]){ return true; } return false; }
        /**
         * Adds at most the room left; with 150 stored and 80 offered it accepts 50.
         */
        @Override public int Insert(int id, int maxmb) { if(id == OXYGEN_ID){ int give = Math.min((int)oxygen_stored[1] - (int)oxygen_stored[0], maxmb); oxygen_stored[0] += give; return give;} return 0; }
        /**
         * Returns a new list with one oxygen stack holding the current whole amount.
         */
        @Override public class_2371<FluidStack> GetExtractableFluids() { class_2371<FluidStack> ret = class_2371.method_10211(); ret.add(new FluidStack(OXYGEN_ID,(int)oxygen_stored[0])); return ret; }
        @Override public boolean CanInsertAny() { if((int)oxygen_stored[0] < (int)oxygen_stored[1]){ return true; } return false; }
    }
}
