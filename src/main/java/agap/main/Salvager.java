/*
 * Defines a salvager villager profession whose workstation is the salvager station block and whose
 * trades swap scrap for components. The point of interest and the profession are built at class
 * load. init registers the profession and puts its two trade levels into the shared trade table.
 * Every trade comes from CustomBuy, which builds a new offer each time a villager receives it.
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
import net.minecraft.class_1914;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_4158;
import net.minecraft.class_5819;

public class Salvager {
  public static final class_4158 POI_SALVAGER = PointOfInterestHelper.register(new class_2960("agape_space", "poi_salvager"), 1, 1, AgapeMod.SALVAGER_STATION);
  public static final class_3852 SALVAGER = VillagerProfessionBuilder.create()
      .id(new class_2960("agape_space", "salvager"))
      .workstation(POI_SALVAGER)
      .workSound(class_3417.field_20680)
      .build();
  
  public static void init() {
    // Register our new profession
    class_2378.method_10230(class_2378.field_17167, new class_2960("agape_space", "salvager"), SALVAGER);

    // Level 1 holds four trades and level 2 holds one. Level 1 takes 8 scrap for each component,
    // and level 2 takes 32 isotope scrap for one isotope battery.
    class_3853.field_17067.put(SALVAGER, copyToFastUtilMap(ImmutableMap.of(
        1, new class_3853.class_1652[] {
          new CustomBuy(SalvagedItems.SCRAP_CIRCUIT, AgapeMod.COMPONENT_DISPLAY, 8),
          new CustomBuy(SalvagedItems.SCRAP_AMPLIFIER, AgapeMod.COMPONENT_CAPACITOR, 8),    
          new CustomBuy(SalvagedItems.SCRAP_MAGNET, AgapeMod.COMPONENT_REDSTONE_MAGNET, 8),
          new CustomBuy(SalvagedItems.SCRAP_DISK, AgapeMod.COMPONENT_COIL, 8)
        },
        2, new class_3853.class_1652[] {
          new CustomBuy(SalvagedItems.SCRAP_ISOTOPE, AgapeMod.COMPONENT_ISOTOPE_BATTERY, 32)  
        })));
  }
  
  public static Int2ObjectMap<class_3853.class_1652[]> copyToFastUtilMap(
    ImmutableMap<Integer, class_3853.class_1652[]> immutableMap) {
    return new Int2ObjectOpenHashMap<>(immutableMap);
  }
  
  public static class CustomBuy implements class_3853.class_1652 {
    private final class_1792 buy;
    private final class_1792 sell;
    private final int count;

    public CustomBuy(class_1935 buy, class_1935 sell, int count) {
        this.buy = buy.method_8389();
        this.sell = sell.method_8389();
        this.count = count;
    }

    public class_1914 method_7246(class_1297 entity, class_5819 random) {
      // The player gives count of the buy item and gets one sell item. Every offer has 4 uses,
      // grants 2 experience and has a 0.05 price multiplier, whatever the count.
      return new class_1914(new class_1799(buy, count), new class_1799(sell, 1), 4, 2, 0.05f);
    }  
  }
}
