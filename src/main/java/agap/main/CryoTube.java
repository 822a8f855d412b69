/*
 * Item that moves villager-type entities (class_1646) in and out of a tube stack. Holding
 * AgapeMod.CRYO_TUBE captures the first such entity within 2 blocks: it is removed and returned as
 * a CRYO_VILLAGER stack tagged with its "age". Holding any other CryoTube whose entity_id is
 * "villager" spawns a new entity at the player and gives back a CRYO_TUBE. AttachEntity has an
 * empty body.
 */
package agap.main;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class CryoTube extends class_1792
{
	/**
	 * Set once by the constructor and only read by the switch below, where only "villager" has a
	 * case.
	 */
	public String entity_id;
	
	public CryoTube(class_1792.class_1793 settings, String entid) 
	{
		super(settings);
		entity_id = entid;
	}

	public void AttachEntity(class_1309 le)
	{
	}
	
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 p, class_1268 hand)
	{
       if (p.method_5998(hand).method_7909() == AgapeMod.CRYO_TUBE)
       {
           // The search box spans 2 blocks each way from the player's position, a 4 by 4 by 4
           // volume, with the player excluded from the results.
           List<class_1297> ents = world.method_8335(p, new class_238(p.method_19538().method_1031(-2, -2, -2), p.method_19538().method_1031(2, 2, 2)));
           for (int i = 0; i < ents.size(); ++i)
           {
        	   class_1297 ent = ents.get(i);
        	   if (ent instanceof class_1646)
        	   {
                   p.method_17356(class_3417.field_15008, class_3419.field_15248, 1.0f, 1.0f);

                   class_1646 ve = (class_1646)ent;
                   // The entity's field_6012 counter is copied into the new stack's tag as "age".
                   // The entity is then removed with reason field_26999 before the filled tube is
                   // returned.
                   int age = ve.field_6012;
            	   class_1799 inew = new class_1799(AgapeMod.CRYO_VILLAGER, 1);
                   class_2487 tag = new class_2487();
                   tag.method_10569("age", age);
                   inew.method_7980(tag);
                   ve.method_5650(class_1297.class_5529.field_26999);
                   return new class_1271<class_1799>(class_1269.field_5812, inew);
        	   }
           }
       }
       else
       {
    	   switch(entity_id)
    	   {
    	   case "villager":
               // A freshly created entity is placed at the player's exact position with yaw and
               // pitch 0 before it is added to the world. The stored "age" tag is not read here.
               class_1646 villent = class_1299.field_6077.method_5883(world);
               class_243 pos = p.method_19538();
               villent.method_5808(pos.method_10216(), pos.method_10214(), pos.method_10215(), 0, 0);
               world.method_8649(villent);
               villent.method_5990();

               class_1799 inew = new class_1799(AgapeMod.CRYO_TUBE, 1);
               return new class_1271<class_1799>(class_1269.field_5812, inew);    		   
    	   // Any other entity_id falls through and returns the held stack unchanged.
    	   default:   
    	   }
       }
       	
      	return new class_1271<class_1799>(class_1269.field_5812, p.method_5998(hand));
	}
}
