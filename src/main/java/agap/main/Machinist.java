/*
 * Defines the machinist villager profession: a point of interest bound to
 * AgapeMod.MACHINIST_STATION, a profession using it as workstation, and a trade table. init
 * registers the profession and puts trades for levels 1 and 2, built from RocketScientist's
 * factories, into class_3853.field_17067. The two nested factories build trades of the same shape:
 * one takes a count of an item for a single field_8687 item, the other gives items for a count of
 * field_8687.
 */
package agap.main;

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

public class Machinist
{
	/**
	 * The Fabric API helper takes a ticket count of 1 and a search distance of 1. This has to
	 * exist before MACHINIST on the next line, which names it as its workstation.
	 */
	public static final class_4158 POI_MACHINIST = PointOfInterestHelper.register(new class_2960("agape_space", "poi_machinist"), 1, 1, AgapeMod.MACHINIST_STATION);
	public static final class_3852 MACHINIST = VillagerProfessionBuilder.create().id(new class_2960("agape_space", "machinist")).workstation(POI_MACHINIST).workSound(class_3417.field_20680).build();

	public static void init()
	{
		class_2378.method_10230(class_2378.field_17167, new class_2960("agape_space", "machinist"), MACHINIST);
		
			// The table is keyed by profession and maps each level to its trade factories. Levels
			// 1 and 2 each get one buy trade and two sell trades.
			class_3853.field_17067.put(MACHINIST, copyToFastUtilMap(ImmutableMap.of(
					Integer.valueOf(1), new class_3853.class_1652[]
	                        {
						new RocketScientist.BuyForOneEmeraldFactory(AgapeMod.COPPER_INGOT, 1, 32, 8),
						new RocketScientist.SellItemFactory(AgapeMod.IRON_GEAR, 7, 1, 8, 1), 
						new RocketScientist.SellItemFactory(AgapeMod.COPPER_WIRE, 4, 1, 8, 1)
	                        }, 
                            Integer.valueOf(2), new class_3853.class_1652[]
	                        {
						new RocketScientist.BuyForOneEmeraldFactory(class_1802.field_8695, 1, 32, 4),
						new RocketScientist.SellItemFactory(AgapeMod.GEAR_TEMPLATE, 64, 1, 4, 12),
						new RocketScientist.SellItemFactory(AgapeMod.WIRE_TEMPLATE, 64, 1, 4, 12)
	                        }
			)));
	}

	/**
	 * field_17067 holds Int2ObjectMap values, so the Guava map is copied into a new fastutil map
	 * with the same level keys and arrays.
	 */
	public static Int2ObjectMap<class_3853.class_1652[]> copyToFastUtilMap(ImmutableMap<Integer, class_3853.class_1652[]> immutableMap)
	{
		return new Int2ObjectOpenHashMap(immutableMap);
	}

	/**
	 * Trade where the customer hands over price units of the buy item and receives one field_8687
	 * item. The price multiplier is fixed at 0.05.
	 */
	static class BuyForOneEmeraldFactory implements class_3853.class_1652
	{
		private final class_1792 buy;
		private final int price;
		private final int maxUses;
		private final int experience;
		private final float multiplier;

		public BuyForOneEmeraldFactory(class_1935 item, int price, int maxUses, int experience)
		{
			this.buy = item.method_8389();
			this.price = price;
			this.maxUses = maxUses;
			this.experience = experience;
			this.multiplier = 0.05F;
		}

		public class_1914 method_7246(class_1297 entity, class_5819 random)
		{
			// price is used as the stack count, so a price of 32 asks for a stack of 32 of the
			// item.
			class_1799 itemStack = new class_1799(this.buy, this.price);
			return new class_1914(itemStack, new class_1799(class_1802.field_8687), this.maxUses, this.experience, this.multiplier);
		}
	}	
	
	/**
	 * Trade where the customer pays price units of field_8687 and receives count of the sold item.
	 * The constructors fill in defaults and all end in the six-argument one.
	 */
	static class SellItemFactory implements class_3853.class_1652
	{
		private final class_1799 sell;
		private final int price;
		private final int count;
		private final int maxUses;
		private final int experience;
		private final float multiplier;

		public SellItemFactory(class_2248 block, int price, int count, int maxUses, int experience)
		{
			this(new class_1799(block), price, count, maxUses, experience);
		}

		/**
		 * Overload without maxUses, which defaults to 12.
		 */
		public SellItemFactory(class_1792 item, int price, int count, int experience)
		{
			this(new class_1799(item), price, count, 12, experience);
		}

		public SellItemFactory(class_1792 item, int price, int count, int maxUses, int experience)
		{
			this(new class_1799(item), price, count, maxUses, experience);
		}

		public SellItemFactory(class_1799 itemStack, int price, int count, int maxUses, int experience)
		{
			// Default price multiplier of 0.05 when none is given.
			this(itemStack, price, count, maxUses, experience, 0.05F);
		}

		public SellItemFactory(class_1799 itemStack, int price, int count, int maxUses, int experience, float multiplier)
		{
			this.sell = itemStack;
			this.price = price;
			this.count = count;
			this.maxUses = maxUses;
			this.experience = experience;
			this.multiplier = multiplier;
		}

		public class_1914 method_7246(class_1297 entity, class_5819 random)
		{
			// Only the item type of sell is kept, with count as the stack size. For (item, 7, 1,
			// 8, 1) the trade is 7 field_8687 for 1 item, usable 8 times, worth 1 experience.
			return new class_1914(new class_1799(class_1802.field_8687, this.price), new class_1799(this.sell.method_7909(), this.count), this.maxUses, this.experience, this.multiplier);
		}
	}	
}
