/*
 * Fuel item whose use handler counts a per-stack value down and, on the use after it reaches zero,
 * resets it to 20 and moves the player between dimensions with server commands. Standing on a
 * PortalBeamBlock, it runs an "execute in <target> run tp" to the dimension that
 * DimensionTravelConfig maps to the current hour, and records the departure block in the stack's
 * "return" tag. Outside a dimension whose id path contains "overworld", it sends the player back
 * to the overworld at those recorded coordinates. Both trips schedule DelayedTeleportSafety, which
 * a second later drops the player onto the highest non-air block of their column.
 */
package agap.main;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.Level;
import org.jetbrains.annotations.Nullable;

public class BeamFuelItem extends net.minecraft.class_1792 
{
	public BeamFuelItem(class_1792.class_1793 settings) 
	{
		super(settings);
	}
	
	/**
	 * The stack value read by method_7965 works as a use counter. From 3 it goes 3→2→1→0, and the
	 * next use travels. After a reset to 20, twenty more uses count down before the twenty-first
	 * travels.
	 */
	public class_1271<class_1799> disabled__use(class_1937 world, class_1657 playerEntity, class_1268 hand)
	{
		// On the client side this returns success with the stack untouched, so counting and travel
		// happen only on the server.
		if (world.method_8608()) return new class_1271<class_1799>(class_1269.field_5812, playerEntity.method_5998(hand));

		if (playerEntity.method_5998(hand).method_7965() > 0)
		{
			playerEntity.method_5998(hand).method_7912(playerEntity.method_5998(hand).method_7965() - 1);
		}
		else
		{
			int hour;
			String target;
			// The reset comes before any checks. An attempt that finds no target, or that is made
			// off a beamer base in the overworld, still starts a new count of 20.
			playerEntity.method_5998(hand).method_7912(20);

			// The block one below the player's block position decides between the outbound and the
			// return trip.
			class_2680 statebelow = world.method_8320(playerEntity.method_24515().method_10069(0,-1,0));

			if (statebelow.method_26204() instanceof PortalBeamBlock)
			{
				hour = DimensionTravelConfig.GetHour(world);

				target = "";
				// An hour missing from COMMAND_MAP leaves target empty, so the player only gets
				// the message and nothing is teleported.
				if (DimensionTravelConfig.COMMAND_MAP.containsKey(hour)) target = DimensionTravelConfig.COMMAND_MAP.get(hour);
				else playerEntity.method_7353(class_2561.method_43470("No target was found at this hour."), false);

				if (target.length() > 0)
				{							
					MinecraftServer server = playerEntity.method_5682();
					net.minecraft.class_2170 cmd = null;

					// The safety move is scheduled before the command runs. It fires 1000 ms later
					// on the server thread, after the tp to y 256, and lands the player on the
					// highest non-air block at the destination.
					DelayedTeleportSafety(playerEntity);

					// The departure block coordinates are written into the "return" sub-tag before
					// leaving, so the return branch below can bring the player back to this spot.
					class_2487 tag = playerEntity.method_5998(hand).method_7911("return");
					tag.method_10569("x", playerEntity.method_24515().method_10263());
					tag.method_10569("y", playerEntity.method_24515().method_10264());
					tag.method_10569("z", playerEntity.method_24515().method_10260());
					
					try
					{
						cmd = server.method_3734(); //getCommandManager();
						// The command source is built from the player with permission level 2. "tp
						// ~ 256 ~" keeps x and z and only changes the height. Any exception is
						// dropped, which leaves just the scheduled safety move.
						cmd.method_44252(new net.minecraft.class_2168(playerEntity, playerEntity.method_19538(), playerEntity.method_5802(),
								(net.minecraft.class_3218)playerEntity.field_6002, 2, playerEntity.method_5477().getString(),
								playerEntity.method_5476(), server, playerEntity).method_9217(), "execute in " + target + " run tp ~ 256 ~");
					}
					catch(Exception e) { }
				}
			}
			else
			{
				class_2960 id = DimensionHelper.GetID(playerEntity.field_6002.method_8597(), world.method_8503());
				// Only a substring test on the id path decides the overworld case, so any
				// dimension whose path contains "overworld" counts.
				if (id.method_12832().contains("overworld"))
				{
					playerEntity.method_7353(class_2561.method_43470("You need use this on a beamer base."), false);
				}
				else 
				{
					MinecraftServer server = playerEntity.method_5682();
					net.minecraft.class_2170 cmd = null;
					
					class_2487 tag = playerEntity.method_5998(hand).method_7911("return");
					
					// Without stored coordinates the player lands at the same x and z at height
					// 256 in the overworld, then drops through the safety move.
					String x = "~";
					String y = "256";
					String z = "~";

					// Only "x" is checked. The outbound branch always writes x, y and z together,
					// so a stored x of 10, y of 64 and z of -5 gives "tp 10 64 -5".
					if (tag.method_10545("x"))
					{
						x = Integer.toString(tag.method_10550("x"));
						y = Integer.toString(tag.method_10550("y"));
						z = Integer.toString(tag.method_10550("z"));
					}

					DelayedTeleportSafety(playerEntity);

					try
					{
						cmd = server.method_3734(); //getCommandManager();
						cmd.method_44252(new net.minecraft.class_2168(playerEntity, playerEntity.method_19538(), playerEntity.method_5802(),
								(net.minecraft.class_3218)playerEntity.field_6002, 2, playerEntity.method_5477().getString(),
								playerEntity.method_5476(), server, playerEntity).method_9217(), "execute in minecraft:overworld run tp " + x + " " + y + " " + z + "");
					}
					catch(Exception e) { }
				}
			}
		}

		return new class_1271<class_1799>(class_1269.field_5812, playerEntity.method_5998(hand));
	}
	
	@Environment(EnvType.CLIENT)
	public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context)
	{
		tooltip.add(net.minecraft.class_2561.method_43471("tooltip.agape_space.beameritem").method_27692(net.minecraft.class_124.field_1075));
	}	

	/**
	 * After 1000 ms on a new Timer thread, the server thread scans down from y 255 to 1 and moves
	 * the entity one block above the first non-air block; if none is found, nothing moves.
	 */
	public static void DelayedTeleportSafety(class_1309 playerEntity)
	{
		Timer timer = new Timer();
		TimerTask tt = new TimerTask()
		{
			public void run()
			{
				// Cancelling the Timer ends its background thread after this single run. The world
				// read and the move are handed to the server's executor rather than done on the
				// timer thread.
				timer.cancel();
				playerEntity.method_5682().execute(() -> {
				AgapeMod.log(Level.WARN, "DELAYED SAFETY RUN");
				class_2338 p = playerEntity.method_24515();
				for (int y = 255; y > 0; --y)
				{
					// Each step rebuilds the position with the same x and z and the current y. The
					// loop stops at y 1 and never checks y 0.
					p = new class_2338(p.method_10263(), y, p.method_10260());
					class_2680 state = playerEntity.field_6002.method_8320(p);
					if (state.method_26204() != class_2246.field_10124)
					{
						// Moving to y+1 puts the player's feet on top of the found block.
						playerEntity.method_6082(p.method_10263(), y+1, p.method_10260(), true);
						cancel();
						return;
					}
				}
				cancel();
				});
			}
		};
		timer.schedule(tt, 1000);
	}	
}
