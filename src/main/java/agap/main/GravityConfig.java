/*
 * Reads the gravity config into three shared static maps from zone key to gravity factor:
 * coordinate scale integer, biome type string, and the class_2960 built from a dimension type
 * string. Load makes the config folder, writes a default file through Save when none exists, then
 * routes each method=target=value line to the map chosen by its method word; Save is only called
 * from Load.
 */
package agap.main;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

import org.apache.logging.log4j.Level;

public class GravityConfig {

	
	/**
	 * Keys come from the middle field of SCALE lines, e.g. 14 for "SCALE=14=0.2".
	 */
	public static HashMap<Integer,Double> GRAVITY_MAP_SCALE = new HashMap<Integer,Double>();
	public static HashMap<String,Double> GRAVITY_MAP_BT = new HashMap<String,Double>();
	public static HashMap<class_2960,Double> GRAVITY_MAP_DIMTYPE = new HashMap<class_2960,Double>();// As in data/<domain>/dimension_type/<file>.json

    private static void Save()
    {
    	File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/gravity_w.cfg");
    	
    	String out = "# >> Generated file, do not alter comments <<\n";
    	out += "# ===========================================\n";
    	out += "# List of zones to change gravity\n";
    	out += "# ==================================================================================================\n";
    	out += "# Gravity zone identification by DimensionType or CoordinateScale \n";
    	out += "# ==================================================================================================\n";
    	out += "# Value of 0 is near weightless, 1 is earth gravity, travel is difficult with anything higher.\n";
    	out += "# ==================================================================================================\n";   	
    	// The DIMTYPE samples are commented out, so a fresh default file fills only
    	// GRAVITY_MAP_SCALE.
    	out += "#DIMTYPE=agape:ast_type=0.02\n"; 	
    	out += "#DIMTYPE=agape:m_type=0.25\n";    	
    	out += "SCALE=14=0.2\n";		
    	out += "SCALE=10=0.02\n";
    	out += "SCALE=101=0.02\n";
    	out += "SCALE=15=0.5\n";
    	out += "SCALE=16=0.4\n";
    	out += "SCALE=17=0.2\n";
    	
        try 
        {
			Files.write(Paths.get(file.getPath()), out.getBytes());
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}

    }


    public static void Load() {

    	
    	File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/gravity_w.cfg");


    	try {
    	file.getParentFile().mkdirs();
    	if( !file.exists() )
    		Save();

    	    
    	    List<String> lines = Files.readAllLines(Paths.get(file.getPath()));

    	    for (int i = 0; i < lines.size(); i++)
    	    {
    	    	String l = lines.get(i);
    	    	
    	    	if(l.startsWith("#") || l.trim().length() < 1)
    	        	continue;
    	    	
    	    	// The colon in a dimension type id is not a separator, so
    	    	// "DIMTYPE=agape:m_type=0.25" yields three fields: DIMTYPE, agape:m_type and 0.25.
    	    	String[] fields = l.split("=");
    	    	
    	    	// each entry needs method, target and gravity value
    	    	if(fields.length > 2)
    	    	{
    	    		
    	    		String method = fields[0].trim().toLowerCase();
    	    		String set = fields[1].trim().toLowerCase();
    	    		
    	    		// A non-numeric value throws NumberFormatException, which the IOException
    	    		// handler does not catch, so parsing stops there.
    	    		double grav =  Double.parseDouble( fields[2] );
    	    		    	    		
    	    		// Method words are lowercased first, so SCALE and scale match alike; an
    	    		// unknown word drops the line silently.
    	    		if( method.equals("scale") )
    	    		{
    	    			// The target must be an integer here, or NumberFormatException leaves
    	    			// Load.
    	    			int scale = Integer.parseInt(set);
        	    		GRAVITY_MAP_SCALE.put(scale,grav);
        	    		AgapeMod.log(Level.INFO, "Gravity setting loaded for [" + set + "] as " + grav);
    	    		}

    	    		// Biome type entries are stored without a log line.
    	    		if( method.equals("biometype" ))
    	    			GRAVITY_MAP_BT.put(set,grav);

    	    		if( method.equals("dimtype"))
    	    		{
    	    			GRAVITY_MAP_DIMTYPE.put(class_2960.method_12829(set),grav);
    	    			AgapeMod.log(Level.INFO, "Gravity setting loaded for [" + set + "] as " + grav);   	    		
    	    		}   	    			
    	    		
  
    	    	}
    	    	

    	    }

    	} 
    	catch (IOException e) 
    	{
    		
    	}
    	

    }

	

}
