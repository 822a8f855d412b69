/*
 * Two blocks share this class: a plain storage block and a starship power source. The variety
 * value given to each instance picks which entity type method_10123 creates. Both use the same
 * entity class, which passes 27 to MachineBlockEntity and opens a class_1733 menu over itself when
 * the block is used on the server. The entity also offers helpers that scan its itemset. Two of
 * them find or use up one power shard or space crystal, and a third counts distinct food items.
 */
package agap.main.Machines;

import agap.main.AgapeMod;
import agap.main.SpaceCrystal;

import java.util.HashSet;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1733;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class Storage extends MachineBlock
{
	/**
	 * Values for the variety field; V_STORAGE picks THIS_ENTITY, and any other value picks
	 * POWERSOURCE_ENTITY.
	 */
	static final int V_STORAGE=0;
	static final int V_POWERSOURCE=1;
	public static String id = "storage";
	
	public static final Storage THIS_BLOCK=new Storage	(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0F,1.0F).method_22488(),V_STORAGE);
	public static class_2591<ThisBlockEntity> THIS_ENTITY=FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new,THIS_BLOCK).build(null);
	public static final Storage STARSHIP_POWERSOURCE=new Storage	(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(0.5f,0.9f).method_9626(class_2498.field_11533),V_POWERSOURCE);
	/**
	 * The lambda reads Storage.POWERSOURCE_ENTITY each time an entity is created, after the field
	 * has been set. Because of that, power source entities carry this type rather than the
	 * THIS_ENTITY default of the two-argument constructor.
	 */
	public static class_2591<ThisBlockEntity> POWERSOURCE_ENTITY=FabricBlockEntityTypeBuilder.create((pos,state)->new ThisBlockEntity(Storage.POWERSOURCE_ENTITY,pos,state),STARSHIP_POWERSOURCE).build(null);
	
	/**
	 * Set once by the constructor and read only in method_10123.
	 */
	int variety=0;
	
	public Storage(class_4970.class_2251 settings,int variety) 
	{
		super(settings);
		
		this.variety=variety;
	}

	public static void init()
	{
		class_2378.method_10230(class_2378.field_11146,new class_2960("agape_space",id),THIS_BLOCK);
    	// Both items here are plain block items with no tooltip, unlike the other machines.
    	class_2378.method_10230(class_2378.field_11142,new class_2960("agape_space",id),new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    	class_2378.method_10230(class_2378.field_11137,new class_2960("agape_space",id),THIS_ENTITY);
    	
		class_2378.method_10230(class_2378.field_11146,new class_2960("agape_space","starship_powersource"),STARSHIP_POWERSOURCE);
    	class_2378.method_10230(class_2378.field_11142,new class_2960("agape_space","starship_powersource"),new class_1747(STARSHIP_POWERSOURCE, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    	class_2378.method_10230(class_2378.field_11137,new class_2960("agape_space","starship_powersource"),POWERSOURCE_ENTITY);
    	
	}
	
	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
	    super.method_9515(stateManager);
	}
	
	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit)
	{		   
	
		// Only the server opens the menu, but both sides return the same result.
		if (!world.field_9236)
		{
		 // Returns null when no menu can be made for this state, in which case the player gets a
		 // warning message instead.
		 class_3908 screenHandlerFactory = state.method_26196(world, pos);
	
		 if (screenHandlerFactory != null)
		     player.method_17355(screenHandlerFactory);            
		 else
		 {
		     player.method_7353(class_2561.method_43470("Warning, screen handler null"), false);			 
		 }
		}
		
		return class_1269.field_5812;
	}
	
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		if (variety==V_STORAGE)
			return new ThisBlockEntity(THIS_ENTITY,pos,state);
		else
			return new ThisBlockEntity(POWERSOURCE_ENTITY,pos,state);		
	}
	
	public static class ThisBlockEntity extends MachineBlockEntity
	{
		public ThisBlockEntity(class_2591<?> given_type, class_2338 pos, class_2680 state) 
		{ 
			// Both constructors pass 27, the same value for either variety.
			super(given_type, pos, state,27); 
		}

		public ThisBlockEntity(class_2338 pos, class_2680 state) {
			super(THIS_ENTITY,pos, state,27);		
		}		
		
		
		@Override
		public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
			// The menu is built over this entity, so items moved in it change itemset directly.
			return new class_1733(syncId,inv,this);
		}	
		

		public boolean hasPowerSourceItem()
		{
			// Returns at the first matching stack and false when none matches.
			for (int i=0; i<itemset.size(); i++)
			{
				class_1792 item=itemset.get(i).method_7909();
				if (item==AgapeMod.SHARD_POWER || item==SpaceCrystal.SPACE_CRYSTAL_ITEM)
					return true;
			}		
			return false;
		}
		
		/**
		 * Removes one item from the first matching stack only and does nothing if there is none.
		 * Use hasPowerSourceItem to learn whether a call will consume anything.
		 */
		public void consumePowerSource()
		{
			for (int i=0; i<itemset.size(); i++)
			{
				class_1792 item=itemset.get(i).method_7909();
				if (item==AgapeMod.SHARD_POWER || item==SpaceCrystal.SPACE_CRYSTAL_ITEM)
				{
					itemset.get(i).method_7934(1);
					return;
				}
			}		
		}
		
		/**
		 * Counts kinds of item for which method_19263 is true, not stack counts. Stacks of bread,
		 * bread and apple give 2.
		 */
		public int getFoodVariety()
		{
			int unique_food=0;
			HashSet<class_1792> used=new HashSet<class_1792>();
			for (int i=0; i<itemset.size(); i++)
			{
				class_1792 item=itemset.get(i).method_7909();
				if (item.method_19263() && !used.contains(item))
				{
					unique_food++;
					used.add(item);
				}
			}
			return unique_food;
		}

	}
}
