/*
 * Defines the colony command block. Every 62 server ticks it takes a census of nearby entities,
 * records population, crowding and a luxury score, and on every fifth census may put a gift stack
 * into its single slot. Using the block opens a menu. The block entity keeps the stats, saves them
 * to the tag and exposes them through a five-value propertyDelegate that ColonyCommandScreen's
 * handler reads. Ticking flows from the block's ticker into ThisBlockEntity.tick, which calls
 * Census and then DetermineGift.
 */
package agap.main;

import agap.main.Items.SalvagedItems;
import agap.main.damage.HappyStatusEffect;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1451;
import net.minecraft.class_1493;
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
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class ColonyCommand extends class_2237 {

    public static final int InvCount = 1;

    private static final String id = "colony_command";

    /**
     * Every state of the block reports light level 12.
     */
    static ToIntFunction<class_2680> luminance = b -> 12;
    public static final ColonyCommand THIS_BLOCK = new ColonyCommand(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(4f, 1f).method_9631(luminance));
    /**
     * This is built during class initialization from THIS_BLOCK, so THIS_BLOCK must stay declared
     * above it; otherwise it would be built while THIS_BLOCK is still null.
     */
    public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);

    public static void init(){
        // The block, its item and the block entity type are all registered under the same
        // agape_space id; init must run before the block is placed or its entity type is used.
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id),
                new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
    }

    protected ColonyCommand(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // A menu is opened only when world.field_9236 is false, but the same result is returned on
        // both sides.
        if (!world.field_9236) {
            class_3908 screenHandlerFactory = state.method_26196(world, pos);

            if (screenHandlerFactory != null) {
                //With this call the server will request the client to open the appropriate Screenhandler
                player.method_17355(screenHandlerFactory);
            }
            else{
                // Tells the player in chat instead of doing nothing when no menu factory is found.
                player.method_7353(class_2561.method_43470("Warning, screen handler null"),false);
            }
        }

        return class_1269.field_5812;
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
        // method_31618 yields a ticker only when the requested type is THIS_ENTITY, so other
        // entity types get none.
        return method_31618(type, THIS_ENTITY, (lvl, pos, st, entity) -> ThisBlockEntity.ticker(lvl, pos, st, entity));
    }

    public static class ThisBlockEntity extends class_2586 implements class_1263, class_3908 {
        /**
         * A single slot, empty at the start; the gift logic reads and writes slot 0.
         */
        private class_2371<class_1799> itemset = class_2371.method_10213(InvCount, class_1799.field_8037);

        public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
            super(type, pos, state);
        }

        public ThisBlockEntity(class_2338 pos, class_2680 state) {
            super(THIS_ENTITY, pos, state);
        }

        public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
            be.tick();
        }

        private int tracked_time = 0;

        /**
         * Index 0 is population, 1 crowding, 2 the census count, 3 luxury and 4 happiness. Reads
         * of any other index fall back to population, and writes to other indices are ignored.
         */
        private final class_3913 propertyDelegate = new class_3913(){
            @Override
            public int method_17390(int index) {
                if(index==0){return stat_population;}
                if(index==1){return stat_crowding;}
                if(index==2){return tracked_time;}
                if(index==3){return stat_luxury;}
                if(index==4){return stat_happiness;}
                return stat_population;
            }

            @Override
            public void method_17391(int index, int value) {
                if(index==0){stat_population = value;}
                if(index==1){stat_crowding = value;}
                if(index==2){tracked_time = value;}
                if(index==3){stat_luxury = value;}
                if(index==4){stat_happiness = value;}
            }

            @Override
            public int method_17389() {
                return 5;
            }
        };

        @Override
        public void method_11014(class_2487 tag) {
            super.method_11014(tag);

            // Each stat is read back under the same key that method_11007 writes it with.
            this.stat_population = tag.method_10550("population");
            this.stat_crowding = tag.method_10550("crowding");
            this.tracked_time =tag.method_10550("time");
            this.stat_luxury =tag.method_10550("luxury");
            this.stat_happiness =tag.method_10550("happy");
            // The slot list is recreated empty before loading, so any slot not filled from the tag
            // ends up empty instead of keeping an old stack.
            itemset = class_2371.method_10213(InvCount, class_1799.field_8037);
            class_1262.method_5429(tag, this.itemset);
        }

        @Override
        public void method_11007(class_2487 tag) {
            super.method_11007(tag);

            tag.method_10569("population",this.stat_population);
            tag.method_10569("crowding",this.stat_crowding);
            tag.method_10569("time",this.tracked_time);
            tag.method_10569("luxury",this.stat_luxury);
            tag.method_10569("happy",this.stat_happiness);
            class_1262.method_5426(tag, this.itemset);
        }

        @Override
        public void method_5448() {
            itemset.clear();
        }

        @Override
        public boolean method_5443(class_1657 player) {
            // Any player may use the block, and the handler's method_7597 passes this answer on.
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
            // The entity is marked changed only when something was actually removed.
            class_1799 ret = class_1262.method_5430(itemset, slot, amount);
            if (!ret.method_7960()) {
                method_5431();
            }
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

        @Override
        public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
            // The handler gets this entity as its inventory and the same propertyDelegate, so slot
            // edits go straight into itemset and the screen reads the live stats.
            return new ColonyCommandScreen.ColonyCommandScreenHandler(syncId, playerInventory, this, propertyDelegate);
        }

        @Override
        public class_2561 method_5476() {
            // The display name comes from the block's translation key.
            return class_2561.method_43471(this.method_11010().method_26204().method_9539());
        }

        int counter = 0;
        static final int PROBLEM_NONE = 0;
        static final int PROBLEM_PROXIMITY = 1;
        static final int PROBLEM_CROWDING = 2;

        public void tick(){
            // All census work happens only on the server side.
            if(field_11863.method_8608()) { return; }

            // Because of the post-increment, the body runs when counter was 61 and then resets it
            // to 0, so it runs once every 62 ticks.
            if(counter++>60) {
                counter = 0;

                // Proximity is rechecked when the census count is a multiple of 10, starting with
                // 0.
                if(tracked_time%10 ==0){
                    this.PROXIMITY_ERROR = ProximityCheck();
                }

                // While an error is set, tracked_time does not advance, so it stays at a multiple
                // of 10 and the proximity check repeats every cycle until the error clears.
                if(this.PROXIMITY_ERROR){ return;}

                this.Census();
                tracked_time++;
                // Marks the entity changed so the new stats are saved.
                method_5431();

                //Give a gift every fifth census
                if(stat_population>0 && tracked_time%5 ==0){
                    // This runs after tracked_time has been incremented, so gifts fall at counts
                    // 5, 10, 15 and so on, and only when the census found at least one entity.
                    DetermineGift();
                }
            }
        }

        /**
         * Set by ProximityCheck; while it is true, tick skips both the census and the gifts.
         */
        boolean PROXIMITY_ERROR = false;

        //Census values
        int stat_population= 0;
        int stat_crowding= 0;
        int stat_luxury= 0;
        int stat_health = 100;
        int stat_happiness = 25;

        boolean ProximityCheck(){

            return false;
        }

        /**
         * Accepts every entity, so each query below counts all entities of its type inside the
         * box.
         */
        static Predicate<class_1297> isColonist = (e) -> true ;

        void Census(){

            // Population is every matching entity in a cube centered on the block, from -50 to +50
            // on each axis.
            List<class_1646> villagers = field_11863.method_18023(class_1299.field_6077,
                    new class_238(field_11867.method_10069(-50, -50, -50), field_11867.method_10069(50, 50, 50)),
                    isColonist);
            this.stat_population = villagers.size();

            //Determine crowding at a random location
            if(villagers.size()>0){
                // One entity is picked at random on each census, so crowding and luxury describe
                // that one's surroundings and can change between runs. When none are found,
                // crowding and luxury keep their previous values.
                Random rnd = new Random();
                class_1646 v = villagers.get(rnd.nextInt(villagers.size()));

                final class_2338 p = v.method_24515();

                List<class_1646> others = field_11863.method_18023(class_1299.field_6077,
                        new class_238(p.method_10069(-4, -4, -4), p.method_10069(4, 4, 4)),
                        isColonist);

                // More than 2 entities within 4 blocks of the sample counts as crowded; the score
                // is only ever 0 or 1.
                if(others.size() >2){
                    this.stat_crowding = 1;
                }
                else{
                    this.stat_crowding = 0;
                }
                // Cats and dogs are searched in a larger cube, 8 blocks each way, around the same
                // sample.
                List<class_1451> cats = field_11863.method_18023(class_1299.field_16281,
                        new class_238(p.method_10069(-8, -8, -8), p.method_10069(8, 8, 8)),
                        isColonist);
                List<class_1493> dogs = field_11863.method_18023(class_1299.field_6055,
                        new class_238(p.method_10069(-8, -8, -8), p.method_10069(8, 8, 8)),
                        isColonist);

                //if our local villager has happy feeling, that is a luxury score
                class_1293 happy = v.method_6112(HappyStatusEffect.InstanceOf);
                if(happy!=null){
                    // Luxury is the amplifier of the sample's HappyStatusEffect, plus 1 if any cat
                    // or dog is near. Without the effect it resets to 0, even when pets are
                    // around.
                    this.stat_luxury = happy.method_5578();
                    if(cats.size()>0 || dogs.size()>0){
                        this.stat_luxury ++;
                    }
                }
                else{
                    this.stat_luxury = 0;
                }
            }
        }

        /**
         * Rows of four entries for each luxury level from 0 to 6, 28 entries in all; DetermineGift
         * reads index luxury*4 plus a random 0 to 3. Entries equal to class_1802.field_8162 yield
         * no gift, and three of the four level-0 entries are such.
         */
        static final class_1792[] Gift_Table = {
                class_1802.field_8162, class_1802.field_8162, class_1802.field_8162,

                class_1802.field_20412,class_1802.field_20412,class_1802.field_8675,class_1802.field_8397,class_1802.field_8687,SalvagedItems.TOKEN_GREEN,

                class_1802.field_8620, class_1802.field_8687,class_1802.field_20389, SalvagedItems.TOKEN_GREEN,

                SalvagedItems.TOKEN_GREEN,class_1802.field_8695,class_1802.field_8155,SalvagedItems.TOKEN_GREEN,

                SalvagedItems.TOKEN_GREEN,class_1802.field_8793,SalvagedItems.TOKEN_GOLD,SalvagedItems.TOKEN_GREEN,

                SalvagedItems.TOKEN_GREEN, SalvagedItems.TOKEN_GOLD, SalvagedItems.TOKEN_GOLD,SalvagedItems.TOKEN_GREEN,

                SalvagedItems.TOKEN_GOLD, SalvagedItems.TOKEN_GOLD, SalvagedItems.TOKEN_PINK,
        };

        void DetermineGift(){
            int hap = this.stat_luxury;
            // Luxury above 6 is capped so that hap*4+3 stays within the 28-entry table; at 6 the
            // index ranges from 24 to 27.
            if(hap>6){hap=6;}
            Random rnd = new Random();
            int off = rnd.nextInt(4);

            class_1799 it = itemset.get(0);

            // possibility of giftng an item
            if(it.method_7960()){
                // Only an empty slot is filled, so a gift that has not been taken out blocks any
                // further gifts.
                class_1792 gift = Gift_Table[hap*4+off];
                if(gift!= class_1802.field_8162){
                    // The count is random from 0 to population/2 and capped at 16. With population
                    // 10, nextInt(6) gives 0 to 5; with population 40 the range 0 to 20 is cut to
                    // 16.
                    int count = rnd.nextInt(1+stat_population/2);
                    count = Math.min(count, 16);
                    itemset.set(0,new class_1799(gift, count));
                }
            }
        }
    }
}
