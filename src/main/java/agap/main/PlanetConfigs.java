/*
 * Loads the planet definitions from a text config file under the Fabric config directory, and
 * writes a default file first if none exists. The results are published through static
 * collections. Load first fills the immune-mob sets from hardcoded entity ids, then reads the file
 * line by line. Each "id=" line starts a new PlanetDef that is registered in planet_id_map and
 * planet_id_list, and the key=value lines after it set fields on that definition until the next
 * id. Gravity and fog keys also add the current dimension key to dims_with_gravity and
 * dims_with_fog. Load never clears this shared state, so a second call appends duplicate keys to
 * planet_id_list and replaces the map entries.
 */
package agap.main;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

import org.apache.logging.log4j.Level;

public class PlanetConfigs
{
	// -----------------------------------------
	// PLANETS DATA
	// -----------------------------------------
	public static LinkedList<class_5321<class_1937>> planet_id_list = new LinkedList<>();

	/**
	 * Filled only by the hardcoded entry in Load; space-mob lines in the file go to
	 * environmental_immune_mobs instead.
	 */
	public static HashSet<String> gravity_immune_mobs = new HashSet<>();

	/**
	 * Holds the hardcoded ids from Load plus every value of a space-mob= line in the file.
	 */
	public static HashSet<String> environmental_immune_mobs = new HashSet<>();

	/**
	 * One instance per id block in the config; any key the block omits keeps the default shown, so
	 * a block with no gravity line keeps gravity 1.0.
	 */
	public static class PlanetDef
	{
		public int scale = 0;
		public class_2960 texture_name;
		public class_5321<class_1937> dim_id;
		public String dim_id_path;
		public class_2960 dim_type;
		public String translatable = "";
		public String dim_name = "";
		/**
		 * Set from the oxygen key: a value below 1.0 means true, so oxygen=0 gives true and
		 * oxygen=1 gives false.
		 */
		public boolean suffocate = false;
		public int temperature = 0;
		public int pressure = 0;

		public double gravity = 1.0;
		public String system_name;

		/**
		 * These three come from the second, third and fourth parts of the location value;
		 * location() treats system_t as an angle in radians.
		 */
		public double sprite_size;
		public double system_r;
		public double system_t;
		public boolean disabled = false;
		public double current_distance;
		/**
		 * Stays empty unless the block has a subsurface key.
		 */
		public String subsurface_dim = "";

		/**
		 * Converts the polar orbit to x/z and truncates each toward zero. For the default
		 * red_planet, r=120 and t=0.58 give cos 0.836 → 100.4 → 100 and sin 0.548 → 65.8 → 65, so
		 * the result is (100, 0, 65).
		 */
		public class_243 location()
		{
			int x = (int) (Math.cos(system_t) * system_r);
			int z = (int) (Math.sin(system_t) * system_r);
			return new class_243(x, 0, z);
		}
	}

	/**
	 * Keyed by the same class_5321 that DimKey builds, so lookups need a key made from the same id
	 * string.
	 */
	public static HashMap<class_5321<class_1937>, PlanetDef> planet_id_map = new HashMap<>();

	/**
	 * Wraps the namespaced id string in a class_2960 and pairs it with class_2378.field_25298;
	 * every key in this class's maps and sets is built this way.
	 */
	public static class_5321<class_1937> DimKey(String id)
	{
		return class_5321.method_29179(class_2378.field_25298, new class_2960(id));
	}

	/**
	 * Built from the same id as the first entry in the default file.
	 */
	public static class_5321<class_1937> the_starship_dim = DimKey("agape:starship_1");

	/**
	 * Writes the default config file to disk
	 */
	private static void Save()
	{
		// Must match the path in Load, or Load would keep reading a file that Save never wrote.
		File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/planets_v09.cfg");

		// pretty sure there's a better way to do this..
		String out = "# >> Planet Definitions <<\n";

		out += "# ===========================================\n";

		out += "# --- Mobs immune to space damage ---\n";
		out += "space-mob=minecraft:enderman\n";
		out += "space-mob=minecraft:endermite\n";
		out += "space-mob=minecraft:iron_golem\n";
		out += "# -----------------------------------\n\n";

		out += "\n";

		// Load does not treat null specially: texture=null becomes textures/environment/null.png,
		// and dimtype=null is parsed as an ordinary identifier.
		out += "id=agape:starship_1\n";
		out += "texture=null\n";
		out += "text=item.agape_space.starship\n";
		out += "location=Sol;2.0;90.0;1.57\n"; // system;sprite size;orbit
												// radius;orbit angle
		out += "dimtype=null\n";
		out += "dimname=null\n";
		out += "oxygen=0\n";
		out += "gravity=0.1\n";
		out += "temperature=2\n";
		out += "pressure=2\n";
		out += "\n";

		// The overworld block has no gravity line, so it keeps gravity 1.0 and its key is never
		// added to dims_with_gravity.
		out += "id=minecraft:overworld\n";
		out += "texture=earth\n";
		out += "text=item.agape_space.planet_earth\n";
		out += "location=Sol;2.0;90.0;0.0\n";
		out += "dimtype=earth_type\n";
		out += "dimname=minecraft:overworld\n";
		out += "oxygen=1\n";
		out += "temperature=2\n";
		out += "pressure=2\n";

		out += "\n";

		out += "id=agape:sun\n";
		// Only blocks with an explicit disable=true are marked disabled; all others stay enabled.
		out += "disable=true\n";
		out += "texture=sun_big16\n";
		out += "text=item.agape_space.planet_sun\n";
		out += "location=Sol;10.0;0.0;0.0\n";
		out += "dimtype=null\n";
		out += "dimname=null\n";
		out += "oxygen=0\n";
		out += "gravity=2.0\n";
		out += "temperature=4\n";
		out += "pressure=4\n";

		out += "\n";

		out += "id=agape:moon_surface\n";
		out += "texture=moon\n";
		out += "text=item.agape_space.planet_moon\n";
		out += "location=Sol;1.0;95.0;0.0\n";
		out += "dimtype=m_type\n";
		out += "dimname=agape:moon_surface\n";
		out += "oxygen=0\n";
		out += "gravity=0.2\n";
		out += "temperature=2\n";
		out += "pressure=0\n";

		out += "\n";

		out += "id=agape:red_planet\n";
		out += "texture=mars\n";
		out += "text=item.agape_space.planet_mars\n";
		out += "location=Sol;1.4;120.0;0.58\n";
		out += "dimtype=red_type\n";
		out += "dimname=agape:red_planet\n";
		out += "oxygen=0\n";
		out += "gravity=0.4\n";
		out += "temperature=1\n";
		out += "pressure=1\n";

		out += "\n";

		out += "id=agape:ganymede\n";
		out += "texture=ganymede\n";
		out += "text=item.agape_space.planet_ganymede\n";
		out += "location=Sol;1.0;187.0;-0.51\n";
		out += "dimtype=ganymede_type\n";
		out += "dimname=agape:ganymede\n";
		out += "oxygen=0\n";
		out += "gravity=0.4\n";
		out += "temperature=1\n";
		out += "pressure=0\n";

		out += "\n";

		out += "id=agape:mercury\n";
		out += "texture=mercury\n";
		out += "text=item.agape_space.planet_mercury\n";
		out += "location=Sol;1.0;30.0;0.22\n";
		out += "dimtype=mercury_type\n";
		out += "dimname=agape:mercury\n";
		out += "oxygen=0\n";
		out += "gravity=0.2\n";
		out += "temperature=3\n";
		out += "pressure=0\n";

		out += "\n";

		out += "id=agape:jupiter\n";
		out += "disable=true\n";
		out += "texture=jupiter\n";
		out += "text=item.agape_space.planet_jupiter\n";
		out += "location=Sol;4.0;180.0;-0.52\n";
		out += "dimtype=null\n";
		out += "dimname=null\n";
		out += "oxygen=0\n";
		out += "gravity=2.0\n";
		out += "temperature=0\n";
		out += "pressure=4\n";

		out += "\n";

		out += "id=agape:venus_surface\n";
		out += "disable=true\n";
		out += "texture=venus\n";
		out += "text=item.agape_space.planet_venus\n";
		out += "location=Sol;2.0;60.0;-1.25\n";
		out += "dimtype=null\n";
		out += "dimname=agape:venus_surface\n";
		out += "oxygen=0\n";
		out += "gravity=1.0\n";
		out += "temperature=4\n";
		out += "pressure=4\n";
		// Load ignores the fog value itself; any fog line adds the current key to dims_with_fog.
		out += "fog=heavy\n";

		out += "\n";

		out += "id=agape:venus_clouds\n";
		out += "disable=false\n";
		out += "texture=venus\n";
		out += "text=item.agape_space.planet_venus\n";
		out += "location=Sol;2.0;888860.0;-1.25\n";
		out += "dimtype=null\n";
		out += "dimname=agape:venus_clouds\n";
		out += "oxygen=0\n";
		out += "gravity=1.0\n";
		out += "temperature=2\n";
		out += "pressure=2\n";

		out += "\n";

		out += "id=agape:europa_surface\n";
		out += "texture=europa\n";
		out += "text=item.agape_space.planet_europa\n";
		out += "location=Sol;1.0;185.0;-0.523\n";
		out += "dimtype=agape:frozen_type\n";
		out += "dimname=agape:europa_surface\n";
		out += "oxygen=0\n";
		out += "gravity=0.15\n";
		out += "temperature=1\n";
		out += "pressure=0\n";
		// Stored as a raw string in subsurface_dim, not turned into a dimension key.
		out += "subsurface=agape:europa_ocean\n";

		out += "\n";

		out += "id=agape:io\n";
		out += "disable=false\n";
		out += "texture=io\n";
		out += "text=item.agape_space.planet_io\n";
		out += "location=Sol;1.0;175.0;-0.53\n";
		out += "dimtype=agape:io_type\n";
		out += "dimname=agape:io\n";
		out += "oxygen=0\n";
		out += "gravity=0.15\n";
		out += "temperature=1\n";
		out += "pressure=0\n";

		out += "\n";

		out += "id=agape:saturn\n";
		out += "disable=true\n";
		out += "texture=saturn\n";
		out += "text=item.agape_space.planet_saturn\n";
		out += "location=Sol;4.0;220.0;1.75\n";
		out += "dimtype=null\n";
		out += "dimname=null\n";
		out += "oxygen=0\n";
		out += "gravity=2.0\n";
		out += "temperature=0\n";
		out += "pressure=4\n";

		out += "\n";

		out += "id=agape:uranus\n";
		out += "disable=true\n";
		out += "texture=uranus\n";
		out += "text=item.agape_space.planet_uranus\n";
		out += "location=Sol;3.0;280.0;1.95\n";
		out += "dimtype=null\n";
		out += "dimname=null\n";
		out += "oxygen=0\n";
		out += "gravity=1.5\n";
		out += "temperature=0\n";
		out += "pressure=3\n";

		out += "\n";

		out += "id=agape:neptune\n";
		out += "disable=true\n";
		out += "texture=neptune\n";
		out += "text=item.agape_space.planet_neptune\n";
		out += "location=Sol;3.0;340.0;-1.0\n";
		out += "dimtype=null\n";
		out += "dimname=null\n";
		out += "oxygen=0\n";
		out += "gravity=1.5\n";
		out += "temperature=0\n";
		out += "pressure=3\n";

		out += "\n";

		out += "id=agape:pluto\n";
		out += "disable=true\n";
		out += "texture=pluto\n";
		out += "text=item.agape_space.planet_pluto\n";
		out += "location=Sol;0.75;360.0;0.15\n";
		out += "dimtype=null\n";
		out += "dimname=null\n";
		out += "oxygen=0\n";
		out += "gravity=0.1\n";
		out += "temperature=0\n";
		out += "pressure=0\n";

		out += "\n";

		out += "id=agape:charon\n";
		out += "disable=true\n";
		out += "texture=charon\n";
		out += "text=item.agape_space.planet_charon\n";
		out += "location=Sol;1.4;360.0;0.16\n";
		out += "dimtype=null\n";
		out += "dimname=null\n";
		out += "oxygen=0\n";
		out += "gravity=0.05\n";
		out += "temperature=0\n";
		out += "pressure=0\n";

		out += "\n";

		out += "id=agape:titan\n";
		out += "texture=titan\n";
		out += "text=item.agape_space.planet_titan\n";
		out += "location=Sol;1.4;215.0;1.79\n";
		out += "dimtype=titan_type\n";
		out += "dimname=agape:titan\n";
		out += "oxygen=0\n";
		out += "gravity=0.2\n";
		out += "temperature=0\n";
		out += "pressure=2\n";
		out += "fog=heavy\n";

		out += "\n";

		out += "id=agape:notamoon\n";
		out += "disable=true\n";
		out += "texture=notamoon\n";
		out += "text=item.agape_space.planet_notamoon\n";
		// A negative sprite size is passed through unchanged by Load.
		out += "location=Sol;-1.4;512.0;-2.23\n";
		out += "dimtype=null\n";
		out += "dimname=null\n";
		out += "oxygen=0\n";
		out += "gravity=1.0\n";
		out += "temperature=2\n";
		out += "pressure=2\n";

		try
		{
			// Load has already created the agape directory before calling this. A write failure is
			// only printed, so Load then goes on to read and hits the missing file.
			Files.write(Paths.get(file.getPath()), out.getBytes());
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Holds only dimensions whose block contains a gravity line, whatever the value.
	 */
	public static HashSet<class_5321<class_1937>> dims_with_gravity = new HashSet<>();

	/**
	 * Holds dimensions whose block contains any fog line.
	 */
	public static HashSet<class_5321<class_1937>> dims_with_fog = new HashSet<>();

	/**
	 * Loads (and generates if need be) the planet_def config file
	 */
	public static void Load()
	{
		File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/planets_v09.cfg");

		// The hardcoded ids are added before the file is read, so the file can add to these sets
		// but cannot remove from them.
		gravity_immune_mobs.add("agape_space:pirate_shuttle");

		environmental_immune_mobs.add("agape_space:rocket_ship");
		environmental_immune_mobs.add("agape_space:rocket_ship_v2");
		environmental_immune_mobs.add("agape_space:rocket_ship_v3");
		environmental_immune_mobs.add("agape_space:rocket_ship_cargo");
		environmental_immune_mobs.add("agape_space:hoverbike");
		environmental_immune_mobs.add("agape_space:mmu");
		environmental_immune_mobs.add("agape_space:shuttle_a");

		environmental_immune_mobs.add("agape_space:space_pirate");
		environmental_immune_mobs.add("agape_space:space_pirate_commander");
		environmental_immune_mobs.add("agape_space:pirate_shuttle");
		environmental_immune_mobs.add("agape_space:space_cat");
		environmental_immune_mobs.add("agape_space:space_mite");
		environmental_immune_mobs.add("agape_space:titan_slime");
		environmental_immune_mobs.add("agape_space:sentry");
		environmental_immune_mobs.add("agape_space:sentry_owned");
		environmental_immune_mobs.add("agape_space:venus_worm");
		environmental_immune_mobs.add("agape_space:venus_fly");
		environmental_immune_mobs.add("agape_space:venus_larva");
		environmental_immune_mobs.add("agape_space:cyber_spider");
		environmental_immune_mobs.add("agape_space:cyber_vex");
		environmental_immune_mobs.add("agape_space:balloon_fish");
		environmental_immune_mobs.add("agape_space:cloud_shuttle");

		try
		{
			// Creates the agape config folder so Save can write into it on a first run.
			file.getParentFile().mkdirs();

			if (!file.exists())
				Save();

			List<String> lines = Files.readAllLines(Paths.get(file.getPath()));

			// p starts as a placeholder that is never registered. Key lines before the first id
			// land on it, although gravity or fog there would add a null key to the sets.
			class_5321<class_1937> cur_id = null;
			PlanetDef p = new PlanetDef();

			// Iterate through file data
			for (int i = 0; i < lines.size(); i++)
			{
				String l = lines.get(i);
				// Only lines that start exactly with # are comments; there is no trimming, so an
				// indented # line is parsed as data.
				if (l.startsWith("#"))
					continue;
				if (l.startsWith("space-mob="))
				{
					// Splitting on = keeps only the text between the first and second =. An empty
					// value such as "space-mob=" makes line[1] throw
					// ArrayIndexOutOfBoundsException, which the IOException handler does not
					// catch.
					String[] line = l.split("=");
					environmental_immune_mobs.add(line[1]);
					continue;
				}
				if (l.startsWith("id="))
				{
					String[] v = l.split("=");
					// A repeated id gets a fresh PlanetDef that replaces the earlier map entry,
					// and its key is appended to the list again.
					cur_id = DimKey(v[1]);
					p = new PlanetDef();
					p.dim_id = cur_id;
					p.dim_id_path = v[1];
					planet_id_map.put(cur_id, p);
					planet_id_list.add(cur_id);
				} else if (l.contains("="))
				{
					String[] line = l.split("=");
					// Unknown keys fall through the switch and are ignored.
					switch (line[0])
					{
						case "texture":
							p.texture_name = new class_2960("agape_space",
									"textures/environment/" + line[1] + ".png");
							break;
						case "text":
							p.translatable = line[1];
							break;
						case "location":
							// The value needs four ;-separated parts, for example
							// Sol;1.4;120.0;0.58. Fewer parts or a non-numeric part throws, and
							// that exception also escapes Load.
							String[] vals = line[1].split(";");
							p.system_name = vals[0];
							p.sprite_size = Double.parseDouble(vals[1]);
							p.system_r = Double.parseDouble(vals[2]);
							p.system_t = Double.parseDouble(vals[3]);
							break;
						case "dimtype":
							p.dim_type = new class_2960(line[1]);
							break;
						case "dimname":
							p.dim_name = line[1];
							break;
						case "oxygen":
							// The value is parsed as a double, so a fractional value such as 0.5
							// also counts as suffocating.
							p.suffocate = Double.parseDouble(line[1]) < 1.0;
							break;
						case "gravity":
							p.gravity = Double.parseDouble(line[1]);
							// cur_id is whichever id line came last, so the gravity applies to the
							// block currently being read.
							dims_with_gravity.add(cur_id);
							break;
						case "temperature":
							p.temperature = Integer.parseInt(line[1]);
							break;
						case "pressure":
							p.pressure = Integer.parseInt(line[1]);
							break;
						case "fog":
							dims_with_fog.add(cur_id);
							break;
						case "disable":
							// Only the exact lowercase text true sets the flag; any other value
							// leaves the default false.
							if (line[1].equals("true"))
								p.disabled = true;
							break;
						case "subsurface":
							p.subsurface_dim = line[1];
							break;
					}
				}
			}

			// Logged only after the whole file has been read without an IOException.
			AgapeMod.log(Level.INFO, "Planet configs loaded.");

		} catch (IOException e)
		{
			// Whatever was parsed before the failure stays in the static collections.
			AgapeMod.log(Level.WARN, "Problem loading Planets config: " + e.getMessage());
		}
	}
}
