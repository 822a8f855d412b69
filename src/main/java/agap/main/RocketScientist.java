/*
 * Defines a villager profession whose workstation is the plotter station block, and fills in its
 * four trade levels. The point-of-interest type and the profession are built in static fields, so
 * they exist once the class loads. init must then be called to register the profession and put its
 * trades into the game's shared per-profession trade table. Each level pairs one trade that buys a
 * material for a single emerald with one that sells an item for emeralds. Both factory classes
 * build a new offer each time a villager is given the trade.
 */
package agap.main;

import agap.main.Items.SalvagedItems;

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

public class RocketScientist {
  /**
   * The helper gets one ticket and a search distance of one, and the plotter station is the only
   * block that counts as this workstation.
   */
  public static final class_4158 POI_ROCKET_SCIENTIST = PointOfInterestHelper.register(new class_2960("agape_space", "poi_rocket_scientist"), 1, 1, AgapeMod.PLOTTER_STATION);
  public static final class_3852 ROCKET_SCIENTIST = VillagerProfessionBuilder.create().id(new class_2960("agape_space", "rocket_scientist")).workstation(POI_ROCKET_SCIENTIST).workSound(class_3417.field_17481).build();
  
  public static void init() {
      // Register our new profession
      class_2378.method_10230(class_2378.field_17167, new class_2960("agape_space", "rocket_scientist"), ROCKET_SCIENTIST);

      // Each key is a villager level. For example, level 2 buys one copper ingot for one emerald,
      // up to 32 times, for 4 experience. It also sells one Mars launch solution for 32 emeralds,
      // up to 16 times, for 8 experience. Putting into the shared table replaces any trades
      // already stored for this profession.
      class_3853.field_17067.put(ROCKET_SCIENTIST, copyToFastUtilMap(ImmutableMap.of(
          1, new class_3853.class_1652[] {
            new BuyForOneEmeraldFactory(AgapeMod.SHARD_POWER,1,32,8),
            new SellItemFactory(class_1802.field_8054, 1, 8, 8, 1)},
          2, new class_3853.class_1652[] {
            new BuyForOneEmeraldFactory(AgapeMod.COPPER_INGOT,1,32,4),
            new SellItemFactory(AgapeMod.LAUNCH_SOLUTION_MARS, 32, 1, 16, 8)},
          3, new class_3853.class_1652[] {
            new BuyForOneEmeraldFactory(AgapeMod.SHARD_COLD,1,32,4),
            new SellItemFactory(AgapeMod.LAUNCH_SOLUTION_GANYMEDE, 32, 1, 16, 1)},
          4, new class_3853.class_1652[] {
            new BuyForOneEmeraldFactory(SalvagedItems.SCRAP_ISOTOPE,1,32,4),
            new SellItemFactory(AgapeMod.LAUNCH_SOLUTION_MERCURY, 32, 1, 16, 1)})));
    }
  
  public static Int2ObjectMap<class_3853.class_1652[]> copyToFastUtilMap(
    ImmutableMap<Integer, class_3853.class_1652[]> immutableMap) {
    // The fastutil constructor copies every entry and unboxes each Integer key, so the returned
    // map is separate from the immutable source.
    return new Int2ObjectOpenHashMap<>(immutableMap);
  }
  
  /**
   * The villager takes price of the item and pays one emerald, always with a price multiplier of
   * 0.05.
   */
  static class BuyForOneEmeraldFactory implements class_3853.class_1652 {
    private final class_1792 buy;
    private final int price;
    private final int maxUses;
    private final int experience;
    private final float multiplier;

    public BuyForOneEmeraldFactory(class_1935 item, int price, int maxUses, int experience) {
        this.buy = item.method_8389();
        this.price = price;
        this.maxUses = maxUses;
        this.experience = experience;
        this.multiplier = 0.05f;
    }

    public class_1914 method_7246(class_1297 entity, class_5819 random) {
        // The stack count is the price, so a price of 1 asks for one item per trade.
        class_1799 itemStack = new class_1799(this.buy, this.price);
        return new class_1914(itemStack, new class_1799(class_1802.field_8687), this.maxUses, this.experience, this.multiplier);
    }
}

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

        public SellItemFactory(class_1792 item, int price, int count, int experience) {
            this(new class_1799(item), price, count, 12, experience);
        }

        public SellItemFactory(class_1792 item, int price, int count, int maxUses, int experience) {
            this(new class_1799(item), price, count, maxUses, experience);
        }

        /**
         * Every shorter constructor leads here and then to the full one. The three-number item
         * overload fills in 12 uses.
         */
        public SellItemFactory(class_1799 stack, int price, int count, int maxUses, int experience) {
            this(stack, price, count, maxUses, experience, 0.05f);
        }

        public SellItemFactory(class_1799 stack, int price, int count, int maxUses, int experience, float multiplier) {
            this.sell = stack;
            this.price = price;
            this.count = count;
            this.maxUses = maxUses;
            this.experience = experience;
            this.multiplier = multiplier;
        }

        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // Only the item of the stored stack is used, and its count is replaced by count. Price
            // 32 with count 1, for example, means 32 emeralds for one item.
            return new class_1914(new class_1799(class_1802.field_8687, this.price), new class_1799(this.sell.method_7909(), this.count), this.maxUses, this.experience, this.multiplier);
        }
    }
}
