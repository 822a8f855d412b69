/*
 * Using the item runs a server "fill" command that replaces only air with agape_space:metal_block
 * in a 5 by 5 layer two blocks below the player's block. The stack is emptied only when the
 * command reports filled blocks.
 */
package agap.main;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public class BuilderItem extends class_1792 
{
	public BuilderItem(class_1792.class_1793 settings) 
	{
		super(settings);
	}
	
	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 playerEntity, class_1268 hand)
	{
		// pos is the block under the player, and the fill uses pos.y-1. For a player at (10, 64,
		// 10), pos is (10, 63, 10) and the command fills from 8 62 8 to 12 62 12.
		class_2338 pos = playerEntity.method_24515().method_10069(0,-1,0);
		
		try
		{
			MinecraftServer server = playerEntity.method_5682();
			net.minecraft.class_2170 cmd = null;

			// The command source speaks as the player, at the player's position and rotation, with
			// permission level 2.
			class_2168 CS = new class_2168(playerEntity, playerEntity.method_19538(), playerEntity.method_5802(), 
					(class_3218)playerEntity.field_6002, 2, playerEntity.method_5477().getString(), 
					playerEntity.method_5476(), playerEntity.field_6002.method_8503(), playerEntity);
							
			cmd = server.method_3734(); //getCommandManager();
			int filled = cmd.method_44252(CS.method_9217(), "fill " + (pos.method_10263()-2) + " " + (pos.method_10264()-1) + " " + (pos.method_10260()-2) + " " + 
					(pos.method_10263()+2) + " " + (pos.method_10264()-1) + " " + (pos.method_10260()+2) + " agape_space:metal_block replace minecraft:air"); 
			// The item is used up only once the command has filled blocks; a failing command reports
			// its error to the player itself.
			if(filled > 0)
				playerEntity.method_5998(hand).method_7939(0);
		}
		catch(Exception e) { }

		return new class_1271<class_1799>(class_1269.field_5812, playerEntity.method_5998(hand));
	}	
}
