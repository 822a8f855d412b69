/*
 * Personal teleporter item. Sneak-use saves a location and a "dim" number in the stack's tag and
 * renames the stack with the planet name and coordinates. Normal use on the server reads that tag,
 * finds the planet in PlanetConfigs.planet_map, teleports through RocketShip.DimensionTeleport and
 * uses up one item.
 */
package agap.main;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2585;

public class PersonalBeamer extends class_1792
{
	public PersonalBeamer(class_1792.class_1793 settings) 
	{
		super(settings);
	}
	
	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 p, class_1268 hand)
	{
		if (p.method_5715()) //sneaking
		{
			// This value from the current dimension is cast to int and used as the key into
			// PlanetConfigs for both storing and teleporting.
			int s = (int)world.method_8597().method_31110();
			class_2487 tag = new class_2487();
			tag.method_10569("dim", s);
			tag.method_10549("x", p.method_23317());
			tag.method_10549("y", p.method_23318());
			tag.method_10549("z", p.method_23321());
			// The new tag replaces the stack's whole tag, so earlier data on the stack does not
			// survive a re-save. This branch has no client check and runs on both sides.
			p.method_5998(hand).method_7980(tag);
			
			String str = "";
			if (PlanetConfigs.planet_ids.contains(s))
				str = PlanetConfigs.planet_map.get(s).translatable;
			
			// The coordinates in the name are cast to int, which truncates toward zero: x -3.7
			// shows as -3.
			p.method_5998(hand).method_7977(new net.minecraft.class_2588(str).method_27693(": " + (int)p.method_23317() + "," + (int)p.method_23318() + ","+ (int)p.method_23321()));
		}
		else // Teleport
		{
			if (!world.field_9236) //!world.isClient()
			{
				class_1799 stack = p.method_5998(hand);
				class_2487 tag = stack.method_7969();
				// A stack with no tag has never been set by a sneak-use.
				if (!stack.method_7985())
				{
					p.method_7353(new class_2585("Location not set."), false);
					return new class_1271<class_1799>(class_1269.field_5812, p.method_5998(hand)); //success
				}
				
				// A missing "dim" or a key not in planet_map returns success silently, without
				// teleporting or consuming the item.
				if (!tag.method_10545("dim") || !PlanetConfigs.planet_map.containsKey(tag.method_10550("dim")))
					return new class_1271<class_1799>(class_1269.field_5812, p.method_5998(hand)); //success
				
				int scale = tag.method_10550("dim");
				double x = tag.method_10574("x");
				double y = tag.method_10574("y");
				double z = tag.method_10574("z");
				// The stored scale was checked above to be a key in planet_map.
				String target =  PlanetConfigs.planet_map.get(scale).dim_name;
				
				// The stored doubles are truncated to ints before the teleport.
				RocketShip.DimensionTeleport(target, p, (int)x, (int)y, (int)z);
				p.method_5998(hand).method_7934(1);
	            return new class_1271<>(class_1269.field_5812, p.method_5998(hand)); 
			}
		}
		
		return new class_1271<class_1799>(class_1269.field_5812, p.method_5998(hand)); //success
	}
}
