/*
 * Defines a custom villager profession whose workstation is a point of interest on
 * ColonyCommand.THIS_BLOCK, and gives it fixed trades. The two static fields build the POI and the
 * profession when the class loads. init() then registers the profession and puts its trade table
 * into the global per-profession map, keyed by villager level. Each CustomBuy factory turns into
 * one offer on a villager.
 */
package agap.main;

import agap.main.Items.SalvagedItems;
import agap.main.mobs.Robocat;

import com.google.common.collect.ImmutableMap;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.fabricmc.fabric.api.object.builder.v1.villager.VillagerProfessionBuilder;
import net.fabricmc.fabric.api.object.builder.v1.world.poi.PointOfInterestHelper;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_4158;
import net.minecraft.class_5819;

public class SpaceTrader {

    /**
     * Registered with one ticket and a search distance of one, so each workstation block can be
     * claimed by a single villager.
     */
    public static final class_4158 POI_SPACETRADER = PointOfInterestHelper.register(new class_2960("agape_space", "poi_spacetrader"),1, 1, new class_2248[]{ColonyCommand.THIS_BLOCK});
    public static final class_3852 TRADER = VillagerProfessionBuilder.create().id(new class_2960("agape_space", "spacetrader")).workstation(POI_SPACETRADER).workSound(class_3417.field_20680).build();

    /**
     * Trade factory that always asks `count` of one item in exchange for a single unit of another
     * item.
     */
    static class CustomBuy implements class_3853.class_1652{

        private final class_1792 buy;
        private final class_1792 sell;
        private final int count;


        public CustomBuy(class_1935 buy, class_1935 sell, int count){
            this.buy = buy.method_8389();
            this.sell = sell.method_8389();
            this.count = count;
        }

        @Override
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // It ignores the entity and random arguments, so every villager gets the same offer: 4
            // uses before restock, 2 experience and a 0.05 price multiplier. For example,
            // (TOKEN_GREEN, LUXURY_GAME1, 24) means 24 green tokens buy one luxury game.
            return new class_1914(new class_1799(this.buy, this.count), new class_1799(this.sell, 1),4, 2, 0.05F);
        }
    }

    public static void init(){
        class_2378.method_10230(class_2378.field_17167, new class_2960("agape_space", "spacetrader"), TRADER);
        // trades keyed by villager level
        Int2ObjectMap<class_3853.class_1652[]> customTimedFactories = SpaceTrader.copyToFastUtilMap(ImmutableMap.of(1, new class_3853.class_1652[]{
          new CustomBuy(SalvagedItems.TOKEN_GREEN, class_1802.field_8687,1),
          new CustomBuy(SalvagedItems.TOKEN_GREEN, LuxuryBlock.LUXURY_GAME1,24),
          new CustomBuy(SalvagedItems.TOKEN_GOLD, Robocat.spawn_space_cat,16)
        }, 2, new class_3853.class_1652[]{
          new CustomBuy(SalvagedItems.SCRAP_ISOTOPE, AgapeMod.COMPONENT_ISOTOPE_BATTERY,32),
          new CustomBuy(SalvagedItems.TOKEN_PINK, AgapeMod.PERSONAL_BEAMER,8)
        }));
        // Only levels 1 and 2 get trades.
        class_3853.field_17067.put(TRADER, customTimedFactories);

    }
    /**
     * The global trade table stores fastutil int-keyed maps, so the Guava map is copied into that
     * type.
     */
    public static Int2ObjectMap<class_3853.class_1652[]> copyToFastUtilMap(ImmutableMap<Integer,class_3853.class_1652[]> immutableMap) {
        return new Int2ObjectOpenHashMap(immutableMap);
    }
}
