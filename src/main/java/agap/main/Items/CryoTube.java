/*
 * CryoTube captures nearby mobs into a tube item and releases them again. When the held stack's
 * item is AgapeMod.CRYO_TUBE, method_7836 scans a box around the player, and the first entity of
 * one of four types is removed. That entity is replaced in hand by a filled tube whose tag holds
 * its field_6012 under "age", plus "color" for sheep. In every other case the thaw branch reads
 * those keys back and spawns the type named by entity_id at the player's position. It then hands
 * back a fresh empty CRYO_TUBE.
 */
package agap.main.Items;

import agap.main.AgapeMod;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1430;
import net.minecraft.class_1472;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4836;

public class CryoTube extends class_1792 {

	/**
	 * Picks what the thaw branch spawns, matched by exact string against "villager", "sheep",
	 * "piglin" and "cow". Any other value falls through to the final return and spawns nothing,
	 * and a null value throws NullPointerException at the switch.
	 */
	public String entity_id;
	
	public CryoTube(class_1792.class_1793 settings, String entid) {
	    super(settings);
	    entity_id = entid;
	  }

	public void AttachEntity(class_1309 le)
	{
		
	}
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 p, class_1268 hand) {
		
		// Only the empty tube captures; any other held item takes the thaw branch below.
		if(p.method_5998(hand).method_7909()==AgapeMod.CRYO_TUBE)
		{
			// The box runs from the player's position minus 2 to plus 2 on each axis. Entities are
			// tried in list order and each branch returns at once, so the first match wins and any
			// others stay.
			List<class_1297> ents = world.method_8335(p,new class_238(p.method_19538().method_1031(-2,-2,-2), p.method_19538().method_1031(2,2,2)));
			for(int i=0;i<ents.size();i++)
			{
				class_1297 ent = ents.get(i);
				if(ent instanceof class_1646)
				{
					
					p.method_17356(class_3417.field_15008, class_3419.field_15248, 1, 1);
					class_1646 ve = ((class_1646)ent);
					// field_6012 is what gets saved as "age" and assigned straight back to the new
					// entity on thaw.
					int age = ve.field_6012;
					class_1799 inew = new class_1799(AgapeMod.CRYO_VILLAGER,1);
					class_2487 tag = new class_2487();
					tag.method_10569("age", age);
					
					
					inew.method_7980(tag);
					// The captured entity is removed before returning, so afterwards it survives
					// only as data in the returned stack.
					ve.method_5650(class_1297.class_5529.field_26999);
					return new class_1271(class_1269.field_5812,inew);
					
				}
				if(ent instanceof class_4836)
				{
					
					p.method_17356(class_3417.field_22269, class_3419.field_15254, 1, 1);
					class_4836 ve = ((class_4836)ent);
					int age = ve.field_6012;
					class_1799 inew = new class_1799(AgapeMod.CRYO_PIGLIN,1);
					class_2487 tag = new class_2487();
					tag.method_10569("age", age);
					
					
					inew.method_7980(tag);
					ve.method_5650(class_1297.class_5529.field_26999);
					return new class_1271(class_1269.field_5812,inew);
					
					
					
				}
				if(ent instanceof class_1472)
				{
					
					p.method_17356(class_3417.field_14730, class_3419.field_15254, 1, 1);
					class_1472 ve = ((class_1472)ent);
					int age = ve.field_6012;
					class_1799 inew = new class_1799(AgapeMod.CRYO_SHEEP,1);
					class_2487 tag = new class_2487();
					tag.method_10569("age", age);
					// Sheep also keep their colour as the integer from method_7789, which
					// class_1767.method_7791 turns back into a colour on thaw.
					tag.method_10569("color", ((class_1472)ent).method_6633().method_7789());
					
					
					inew.method_7980(tag);
					ve.method_5650(class_1297.class_5529.field_26999);
					return new class_1271(class_1269.field_5812,inew);
					
					
					
				}
				if(ent instanceof class_1430)
				{
					
					p.method_17356(class_3417.field_14597, class_3419.field_15254, 1, 1);
					class_1430 ve = ((class_1430)ent);
					int age = ve.field_6012;
					class_1799 inew = new class_1799(AgapeMod.CRYO_COW,1);
					class_2487 tag = new class_2487();
					tag.method_10569("age", age);
					
					
					inew.method_7980(tag);
					ve.method_5650(class_1297.class_5529.field_26999);
					return new class_1271(class_1269.field_5812,inew);
				}
			}
		}
		else
		{
			//else, thawing the stored entity
			class_2487 tag = p.method_5998(hand).method_7969();
			// Defaults to 0 when the stack has no tag or no "age" key, so an untagged tube still
			// spawns an entity.
			int age = 0;
			if(tag!=null)
			if(tag.method_10545("age"))	
			  age = tag.method_10550("age");
			
			switch(entity_id)
			{
				case "villager":
					class_1646 villent = class_1299.field_6077.method_5883(world);
					villent.field_6012 = age;
					class_243 pos = p.method_19538();
					// Each case places the entity at the player's exact coordinates with both
					// angles 0 before adding it to the world.
					villent.method_5808(pos.method_10216(), pos.method_10214(), pos.method_10215(), 0, 0);
					
					world.method_8649(villent);
					villent.method_5990();
					// The filled stack is traded for a new empty tube, so its stored tag is
					// dropped once the entity exists.
					class_1799 inew = new class_1799(AgapeMod.CRYO_TUBE,1);
					return new class_1271(class_1269.field_5812,inew);
					
				case "sheep":
					class_1472 sheep = class_1299.field_6115.method_5883(world);
					sheep.field_6012 = age;
					
					// A missing "color" key falls back to colour id 0.
					int color = 0;
					if(tag!=null && tag.method_10545("color"))
					  color = tag.method_10550("color");
					
					sheep.method_6631(class_1767.method_7791(color));
					
					pos = p.method_19538();
					sheep.method_5808(pos.method_10216(), pos.method_10214(), pos.method_10215(), 0, 0);
					
					world.method_8649(sheep);
					sheep.method_5990();
					inew = new class_1799(AgapeMod.CRYO_TUBE,1);
					
					return new class_1271(class_1269.field_5812,inew);
				case "piglin":
					
					class_4836 piglin = class_1299.field_22281.method_5883(world);
					piglin.field_6012 = age;
					pos = p.method_19538();
					piglin.method_5808(pos.method_10216(), pos.method_10214(), pos.method_10215(), 0, 0);
					world.method_8649(piglin);
					piglin.method_5990();
					inew = new class_1799(AgapeMod.CRYO_TUBE,1);
					return new class_1271(class_1269.field_5812,inew);
				case "cow":
					
					class_1430 cow = class_1299.field_6085.method_5883(world);
					cow.field_6012 = age;
					pos = p.method_19538();
					cow.method_5808(pos.method_10216(), pos.method_10214(), pos.method_10215(), 0, 0);
					world.method_8649(cow);
					cow.method_5990();
					inew = new class_1799(AgapeMod.CRYO_TUBE,1);
					return new class_1271(class_1269.field_5812,inew);
					
				
			}
		}
		
		// Reached when nothing in range matched, or when entity_id matched no case; the held stack
		// comes back unchanged.
		return new class_1271(class_1269.field_5812, p.method_5998(hand));
	}
	
}
