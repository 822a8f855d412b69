/*
 * Turns a dimension type value into its registry id and caches each answer in dimmap. The setup
 * flag makes the next call fetch the dimension registry again, from the server or, when server is
 * null, from the client's world, and start a new empty cache. It is set at the start and again
 * after a failed lookup.
 */
package agap.main;

import java.util.HashMap;
import java.util.NoSuchElementException;

import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.Level;

public class DimensionHelper 
{
	/**
	 * These stay null until the first call with available registries. The setup flag guards every
	 * later use of them.
	 */
	static net.minecraft.class_2378<net.minecraft.class_2874> regdim = null; 		
	static HashMap<net.minecraft.class_2874,net.minecraft.class_2960> dimmap = null;
	static boolean setup = true;
	
	public static net.minecraft.class_2960 GetID(net.minecraft.class_2874 dimension, MinecraftServer server)
	{
		if (setup)
		{
			net.minecraft.class_5455 registries = null;
			if (server == null)
				registries = AgapeModClient.client.field_1687.method_30349();
			else
				registries = server.method_30611();
			// Returning here leaves setup true, so the next call retries the registry fetch.
			if (registries == null) return null;
			
			regdim = registries.method_30530(net.minecraft.class_2378.field_25095);
			
			dimmap = new HashMap<>();
			setup = false;
		}
		
		if (dimmap.containsKey(dimension)) return dimmap.get(dimension);

		try
		{
			// method_29113 returns an Optional, and get() on an empty Optional throws the
			// NoSuchElementException caught below.
			AgapeMod.log(Level.WARN, "DimReg=" + regdim.method_29113(dimension).get().method_29177().method_12832());
			net.minecraft.class_2960 id = regdim.method_29113(dimension).get().method_29177();
			dimmap.put(dimension, id);
			
			return id;
		}
		catch(NoSuchElementException e)
		{
			AgapeMod.log(Level.WARN, "DimReg failed, will try again later.");	
			// Forcing setup again re-fetches the registry and discards every cached entry on the
			// next call. That call then returns null.
			setup = true;
			return null;
		}
	}
}
