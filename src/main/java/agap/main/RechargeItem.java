/*
 * Transfers oxygen from the held item's "oxygen" tag to each worn piece listed in
 * valid_chargables. Each piece is filled up to ITEM_MAX_STORAGE from whatever the held item has
 * left, with a sound on every transfer.
 */
package agap.main;

import java.util.HashSet;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

public class RechargeItem extends class_1792
{
	/**
	 * The keys are compared with method_7922 of each worn item, so they follow the
	 * "item.agape_space.<path>" form of the registered ids.
	 */
	public static HashSet<String> valid_chargables = new HashSet<>();
	public static int ITEM_MAX_STORAGE = 1_000;
	
	static
	{
		valid_chargables.add("item.agape_space.enviro_helmet");
		valid_chargables.add("item.agape_space.cooling_helmet");
		valid_chargables.add("item.agape_space.oxygen_tank");
	}
	
	public RechargeItem(class_1792.class_1793 settings) 
	{
		super(settings);
	}
	
	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 playerEntity, class_1268 hand)
	{
	   // Worn pieces are handled in iteration order, so an earlier piece can drain the tank before
	   // a later one is reached.
	   Iterable<class_1799> armoritems = playerEntity.method_5661();
       for (class_1799 it : armoritems)
       {
    	   if (valid_chargables.contains(it.method_7922()))
    	   {
    		   class_2487 helmtag = it.method_7911("oxygen");
    		   class_1799 tank = playerEntity.method_5998(hand);
    		   class_2487 tanktag = tank.method_7911("oxygen");
    		   // Missing levels on either tag are written as 0 before the arithmetic.
    		   if (!helmtag.method_10545("level")) helmtag.method_10569("level", 0);
    		   if (!tanktag.method_10545("level")) tanktag.method_10569("level", 0);
    		   //check for transfer viability
    		   
    		   int need = ITEM_MAX_STORAGE - helmtag.method_10550("level");
    		   int avail = tanktag.method_10550("level");
    		   
    		   // For a helmet at 850 and a tank at 400, need is 150 and transfer is 150, leaving
    		   // the helmet at 1000 and the tank at 250. A piece already above the cap gives a
    		   // negative need and is skipped.
    		   int transfer = Integer.min(need, avail);
    		   
    		   if (transfer > 0)
    		   {
    			   helmtag.method_10569("level", helmtag.method_10550("level") + transfer);
    			   tanktag.method_10569("level", tanktag.method_10550("level") - transfer);
        		   playerEntity.method_5783(net.minecraft.class_3417.field_14726, 1.0f, 1.0f);
    		   }
    	   }
       }

       return new class_1271<>(class_1269.field_5812, playerEntity.method_5998(hand)); 
	}
}
