/*
 * Loads the atmosphere-damage config into two shared static tables: dimtype_map, keyed by the
 * class_2960 built from each entry's dimension type text, and immune_mobs, a fixed set of four
 * entity id strings. Load creates the config folder, writes a default file through Save when none
 * exists, then parses it line by line; Save is only called from Load.
 */
package agap.main;

import agap.main.damage.AtmosphereDamage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

import org.apache.logging.log4j.Level;

public class AgapeConfigFile {

	
	/**
	 * Filled by Load; a later line with the same key replaces the earlier value.
	 */
	public static HashMap<class_2960,AtmosphereDamage> dimtype_map = new HashMap<class_2960,AtmosphereDamage>();// As in data/<domain>/dimension_type/<file>.json
	public static HashSet<String> immune_mobs = new HashSet<String>();

	static final int BIOME_LIST = 0, DIM_LIST = 1;

    private static void Save()
    {
    	File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/ysbh_w.cfg");
    	
    	// Load skips lines starting with # and reads the rest as key=type pairs.
    	String out = "# >> Generated file, do not alter comments <<\n";
    	out += "# ===========================================\n";
    	out += "# Damage types:  suffocate (only one for now)\n";
    	out += "# ===================================================================\n";
    	out += "#\n";
    	out += "# List of DimensionTypes to inflict damage, example: \n";
    	out += "#modid:my_dimension_type=suffocate\n";
    	out += "agape:m_type=suffocate\n";	
    	out += "agape:overworld_orbit_type=suffocate\n";
    	out += "agape:starship_1_type=suffocate\n";
    	out += "agape:frozen_type=suffocate\n";
    	out += "agape:red_type=suffocate\n";
    	out += "agape:ganymede_type=suffocate\n";

        try {
        	
			Files.write(Paths.get(file.getPath()), out.getBytes());
			
		} catch (IOException e) {
			
			e.printStackTrace();
		}

    }


    public static void Load() {

    	
    	File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/ysbh_w.cfg");
    	
    	// Re-added on every Load call; the set ignores repeats.
    	immune_mobs.add("agape_space:rocket_ship");
    	immune_mobs.add("agape_space:rocket_ship_v2");
    	immune_mobs.add("agape_space:shuttle_a");
    	immune_mobs.add("agape_space:space_pirate");
    	

    	try {
    	file.getParentFile().mkdirs();
    	if( !file.exists() )
    		Save();

    	    
    	    List<String> lines = Files.readAllLines(Paths.get(file.getPath()));

    	    for (int i = 0; i < lines.size(); i++)
    	    {
    	    	String l = lines.get(i);
    	    	
    	    	// Only a # as the very first character marks a comment; blank or whitespace-only
    	    	// lines are skipped too.
    	    	if(l.startsWith("#") || l.trim().length() < 1)
    	        	continue;
    	    	
    	    	// For "agape:m_type=suffocate" this gives two fields; a line such as "x=" splits
    	    	// to one field and is dropped, and fields after the second are ignored.
    	    	String[] fields = l.split("=");
    	    	
    	    	if(fields.length > 1)
    	    	{
    	    		String dim = fields[0].trim().toLowerCase();
    	    		String type = fields[1].trim().toLowerCase();    
    	    		
    	    		AtmosphereDamage d;
    	    		switch (type)
    	    		{
    	    		// Every type string, known or not, maps to SUFFOCATE.
    	    		case "suffocate": default:
    	    			d = AtmosphereDamage.SUFFOCATE;
    	    		}
    	    		
    	    		dimtype_map.put(class_2960.method_12829(dim), d);
	    			AgapeMod.log(Level.WARN, "Atmosphere config loaded for dimension [" + dim + "]");	
    	    	}
    	    	

    	    }

    	} 
    	catch (IOException e)
    	{
    		// Also reached when the default write fails, since reading the absent file then
    		// throws.
    		AgapeMod.log(Level.WARN, "Problem loading YSBH config: " + e.getMessage() );
    	}
    	

    }

	

}
