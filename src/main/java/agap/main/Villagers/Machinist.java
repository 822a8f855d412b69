/*
 * Registers a villager profession bound to the machinist workstation block and fills its
 * level-keyed table of trade factories. The static fields initialize at class load, POI_MACHINIST
 * before MACHINIST, which uses it. init then registers MACHINIST in class_2378.field_17167 and
 * maps it in class_3853.field_17067. The two nested factories hold fixed terms and build a fresh
 * class_1914 on each method_7246 call.
 */
package agap.main.Villagers;

import agap.main.AgapeMod;
import agap.main.Items.SalvagedItems;
import agap.main.Salvager;
import agap.main.TransportDuct;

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

public class Machinist {
    /**
     * The two 1 arguments are the ticket count and the search distance that Fabric's
     * PointOfInterestHelper.register takes.
     */
    public static final class_4158 POI_MACHINIST = PointOfInterestHelper.register(new class_2960("agape_space", "poi_machinist"), 1, 1, WorkStationBlock.MACHINIST_WORKSTATION);
    /**
     * Static fields initialize in textual order, so this must stay below POI_MACHINIST; moved
     * above it, the workstation call would receive null.
     */
    public static final class_3852 MACHINIST = VillagerProfessionBuilder.create().id(new class_2960("agape_space", "machinist")).workstation(POI_MACHINIST).workSound(class_3417.field_20680).build();

    public static void init(){
        class_2378.method_10230(class_2378.field_17167, new class_2960("agape_space", "machinist"), MACHINIST);
        // put replaces whatever entry MACHINIST already had. Keys 1, 2 and 3 are the levels, and
        // each array lists that level's factories in order; level 3 takes both of its factories
        // from Salvager.CustomBuy.
        class_3853.field_17067.put(MACHINIST, copyToFastUtilMap(ImmutableMap.of(
                1, new class_3853.class_1652[]{
                        new BuyForOneEmeraldFactory(class_1802.field_27022, 1, 32, 2),
                        new SellItemFactory(AgapeMod.IRON_GEAR, 13, 1, 8, 1),
                        new SellItemFactory(AgapeMod.COPPER_WIRE, 8, 1, 8, 1)},
                2, new class_3853.class_1652[]{
                        new BuyForOneEmeraldFactory(class_1802.field_8695, 1, 32, 3),
                        new SellItemFactory(AgapeMod.GEAR_TEMPLATE, 64, 1, 4, 12),
                        new SellItemFactory(AgapeMod.WIRE_TEMPLATE, 64, 1, 4, 12)},
                3, new class_3853.class_1652[]{
                        new Salvager.CustomBuy(AgapeMod.GOLD_WIRE, AgapeMod.COMPONENT_COIL, 16),
                        new Salvager.CustomBuy(SalvagedItems.TOKEN_GOLD, TransportDuct.THIS_BLOCK, 1)})));
    }

    /**
     * Asks for price of the stored item and gives a stack built from class_1802.field_8687 alone.
     * Tracing the first level-1 entry, field_27022, 1, 32, 2 asks for one field_27022, allows 32
     * uses and grants 2 experience.
     */
    static class BuyForOneEmeraldFactory implements class_3853.class_1652
    {
        private final class_1792 buy;
        private final int price;
        private final int maxUses;
        private final int experience;
        private final float multiplier;
        public BuyForOneEmeraldFactory(class_1935 item, int price, int maxUses, int experience) {
            // method_8389 reduces any class_1935 argument to the class_1792 that the offer is
            // built from.
            this.buy = item.method_8389();
            this.price = price;
            this.maxUses = maxUses;
            this.experience = experience;
            // The multiplier is fixed at 0.05F here; no constructor parameter sets it.
            this.multiplier = 0.05F;
        }
        /**
         * entity and random are ignored, so every call yields the same terms, each time on newly
         * built stacks.
         */
        public class_1914 method_7246(class_1297 entity, class_5819 random)
        {
            class_1799 itemStack = new class_1799(this.buy, this.price);
            return new class_1914(itemStack, new class_1799(class_1802.field_8687), this.maxUses, this.experience, this.multiplier);
        }

    }

    /**
     * Works the opposite way: asks for price of class_1802.field_8687 and gives count of the
     * stored item. For IRON_GEAR, 13, 1, 8, 1 that means 13 in, one gear out, 8 uses and 1
     * experience. Every constructor funnels into the six-argument one.
     */
    static class SellItemFactory implements class_3853.class_1652 {
        private final class_1799 sell;
        private final int price;
        private final int count;
        private final int maxUses;
        private final int experience;
        private final float multiplier;

        public SellItemFactory(class_2248 block, int price, int count, int maxUses, int experience) {
            this(new class_1799(block), price, count, maxUses, experience);
        }

        /**
         * With no maxUses argument, the limit defaults to 12.
         */
        public SellItemFactory(class_1792 item, int price, int count, int experience) {
            this(new class_1799(item), price,count, 12, experience);
        }
        public SellItemFactory(class_1792 item, int price, int count, int maxUses, int experience) {
            this(new class_1799(item), price, count, maxUses, experience);
        }

        public SellItemFactory(class_1799 itemStack, int price, int count, int maxUses, int experience) {
            this(itemStack, price, count, maxUses, experience, 0.05f);
        }

        public SellItemFactory(class_1799 itemStack, int price, int count, int maxUses, int experience, float multiplier) {
            this.sell = itemStack;
            this.price = price;
            this.count = count;
            this.maxUses = maxUses;
            this.experience = experience;
            this.multiplier = multiplier;
        }

        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // Only the item of sell is used; that stack's own count is ignored in favour of the
            // count field.
            return new class_1914(new class_1799(class_1802.field_8687, price), new class_1799(sell.method_7909(), count), maxUses, experience,multiplier);
        }
    }

    /**
     * Copies every entry into a new Int2ObjectOpenHashMap, unboxing the Integer keys; the raw
     * constructor call skips the generic type check.
     */
    public static Int2ObjectMap<class_3853.class_1652[]> copyToFastUtilMap(ImmutableMap<Integer, class_3853.class_1652[]> map) {
        return new Int2ObjectOpenHashMap(map);
    }
}
