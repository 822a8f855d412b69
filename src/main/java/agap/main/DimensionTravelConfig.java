package agap.main;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;

import org.apache.logging.log4j.Level;

/**
 * The beamer clock: config/agape/dimension_travel.cfg maps an in-game hour to the dimension a
 * beamer sends players to at that hour. An empty table is valid.
 */
public class DimensionTravelConfig
{
	public static Map<Integer, String> COMMAND_MAP = new HashMap<>();

	/**
	 * The clock hour 0..23 of the world's time of day; time 0 is 06:00, so 18000 gives 0 (midnight).
	 */
	public static int GetHour(class_1937 world)
	{
		// Whole hours since time 0, shifted by 6 to clock time; floorMod keeps 0..23 past the
		// first day, e.g. 30500 gives 30 + 6 = 36, so 12.
		return (int) Math.floorMod(world.method_8532() / 1000 + 6, 24L);
	}

	private static void Save(File file)
	{
		String out = "# >> Dimension Travel <<\n";
		out += "# A beamer holding a clock engages at the hours listed here.\n";
		out += "# hour=dimension id, the hour as on a clock (0 to 23, 0 is midnight), e.g.\n";
		out += "# 12=agape:moon_surface\n";

		try
		{
			Files.write(Paths.get(file.getPath()), out.getBytes());
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public static void Load()
	{
		File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/dimension_travel.cfg");

		try
		{
			file.getParentFile().mkdirs();

			// A new file holds only comment lines, so the first load yields an empty table.
			if (!file.exists())
				Save(file);

			List<String> lines = Files.readAllLines(Paths.get(file.getPath()));
			for (int i = 0; i < lines.size(); i++)
			{
				String l = lines.get(i);
				// Comment lines and lines without '=' are skipped.
				if (l.startsWith("#") || !l.contains("="))
					continue;
				String[] line = l.split("=");
				// Load adds without clearing, and a repeated hour keeps the last line's dimension;
				// with more than one '=', only the text between the first two is used.
				COMMAND_MAP.put(Integer.parseInt(line[0].trim()), line[1].trim());
			}

			AgapeMod.log(Level.INFO, "Dimension travel config loaded.");

		} catch (IOException e)
		{
			AgapeMod.log(Level.WARN, "Problem loading Dimension Travel config: " + e.getMessage());
		}
	}
}
