/*
 * Assigns replacement sky textures (moon, sun and clouds) to each dimension, read from
 * swapper_05.cfg in the agape config folder. Load first replaces the three maps with empty ones,
 * writes a default file if none exists, then parses each "OPTION=dimension=texture" line into the
 * map named by the option. All three maps are public static and are only complete after Load
 * returns; a dimension with no entry in a map has no swap for that sky element.
 */
package agap.main;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public class TextureSwapperConfig {

    /**
     * Each map is keyed by dimension key and holds the texture to use there; init assigns new
     * empty maps, and any code that kept a reference to the old map keeps the old contents.
     */
    public static HashMap<class_5321<class_1937>, class_2960> moon_by_dim;
    public static HashMap<class_5321<class_1937>, class_2960> sun_by_dim;
    public static HashMap<class_5321<class_1937>, class_2960> clouds_by_dim;

    /**
     * The standard Minecraft environment texture locations for the moon phases, sun and clouds.
     */
    public static class_2960 vanilla_moon = new class_2960("minecraft","textures/environment/moon_phases.png");
    public static class_2960 vanilla_sun = new class_2960("minecraft","textures/environment/sun.png");
    public static class_2960 vanilla_clouds = new class_2960("minecraft","textures/environment/clouds.png");

    /**
     * Replaces rather than clears the maps, so a reload starts from nothing and never keeps
     * entries from an earlier load.
     */
    public static void init() {
        moon_by_dim = new HashMap<>();
        sun_by_dim = new HashMap<>();
        clouds_by_dim = new HashMap<>();
    }

    /**
     * Writes the default swap table. Every line follows the [Option]=[dimension]=[texture] form
     * that Load splits on =.
     */
    private static void Save() {
        File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/swapper_05.cfg");

        String out = "# >> Generated file, do not alter comments <<\n";
        out += "# ===========================================\n";
        out += "# List of textures to swap depending on dimension type\n";
        out += "# ==================================================================================================\n";
        out += "# Options:  CLOUDS,SUN,MOON \n";
        out += "# ==================================================================================================\n";
        out += "# [Option]=[customDimension]=[namespaced texture path]\n";
        out += "# ==================================================================================================\n";
        out += "CLOUDS=agape:red_planet=agape_space:textures/environment/no_clouds.png\n";
        out += "SUN=agape:red_planet=agape_space:textures/environment/sun_small.png\n";
        out += "MOON=agape:red_planet=agape_space:textures/environment/no_moon.png\n";
        out += "CLOUDS=agape:titan=agape_space:textures/environment/no_clouds.png\n";
        out += "SUN=agape:titan=agape_space:textures/environment/no_moon.png\n";
        out += "MOON=agape:titan=agape_space:textures/environment/no_moon.png\n";
        out += "MOON=agape:europa_ocean=agape_space:textures/environment/no_moon.png\n";
        out += "SUN=agape:europa_ocean=agape_space:textures/environment/no_moon.png\n";
        out += "CLOUDS=agape:europa_ocean=agape_space:textures/environment/no_clouds.png\n";
        out += "CLOUDS=agape:venus_surface=agape_space:textures/environment/venus_clouds.png\n";
        out += "MOON=agape:venus_surface=agape_space:textures/environment/no_moon.png\n";
        out += "MOON=agape:moon_surface=agape_space:textures/environment/earth_phases.png\n";
        out += "CLOUDS=agape:moon_surface=agape_space:textures/environment/no_clouds.png\n";
        out += "MOON=agape:mercury=agape_space:textures/environment/no_moon.png\n";
        out += "CLOUDS=agape:mercury=agape_space:textures/environment/no_clouds.png\n";
        out += "SUN=agape:mercury=agape_space:textures/environment/sun_big.png\n";
        out += "MOON=agape:europa_surface=agape_space:textures/environment/jupiter_phases.png\n";
        out += "CLOUDS=agape:europa_surface=agape_space:textures/environment/no_clouds.png\n";
        out += "SUN=agape:europa_surface=agape_space:textures/environment/sun_small.png\n";
        out += "MOON=agape:ganymede=agape_space:textures/environment/jupiter_phases.png\n";
        out += "CLOUDS=agape:ganymede=agape_space:textures/environment/no_clouds.png\n";
        out += "SUN=agape:ganymede=agape_space:textures/environment/sun_small.png\n";
        out += "MOON=agape:io=agape_space:textures/environment/jupiter_phases.png\n";
        out += "CLOUDS=agape:io=agape_space:textures/environment/no_clouds.png\n";
        out += "SUN=agape:io=agape_space:textures/environment/sun_small.png\n";

        try {
            // Written only when the file is missing; a write failure just prints the stack trace,
            // and the read in Load then fails.
            Files.write(Paths.get(file.getPath()), out.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Call before any code reads the three maps; they are null until init has run.
     */
    public static void Load() {

        // Maps are reset before the file is read, so a read error leaves them empty instead of
        // holding stale entries.
        init();

        File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/swapper_05.cfg");

        List<String> lines;
        try {
            file.getParentFile().mkdirs();

            if(!file.exists()) {
                Save();
            }

            lines = Files.readAllLines(Paths.get(file.getPath()));

            for(int i=0;i<lines.size();i++) {
                String l = lines.get(i);
                // Comment lines and blank or whitespace-only lines are skipped; every other line
                // must have all three fields.
                if(!l.startsWith("#") && l.trim().length()>0) {
                    // "SUN=agape:io=agape_space:textures/environment/sun_small.png" splits into
                    // "SUN", "agape:io" and "agape_space:textures/environment/sun_small.png". The
                    // colons stay inside the fields because only = is a separator.
                    String[] fields = l.split("=");
                    // The dimension and texture fields are passed on untrimmed, so stray spaces
                    // around them stay part of the text.
                    class_5321<class_1937> dim = PlanetConfigs.DimKey(fields[1]);
                    class_2960 dimTex = class_2960.method_12829(fields[2]);

                    // The option is lowercased and trimmed, so "Moon" or " MOON " both match. An
                    // unknown option matches none of the three checks and the line is dropped. A
                    // repeated option and dimension pair overwrites the earlier texture.
                    if(fields[0].toLowerCase().trim().equals("moon")) {
                        moon_by_dim.put(dim,dimTex);
                    }

                    if(fields[0].toLowerCase().trim().equals("sun")) {
                        sun_by_dim.put(dim,dimTex);
                    }

                    if(fields[0].toLowerCase().trim().equals("clouds")) {
                        clouds_by_dim.put(dim,dimTex);
                    }
                }
            }
        } catch (Exception e) {
            // The loop sits inside this try, so a bad line such as one with too few fields ends
            // parsing there. Entries from earlier lines stay in the maps, and later lines are not
            // read.
            e.printStackTrace();
        }
    }

}
