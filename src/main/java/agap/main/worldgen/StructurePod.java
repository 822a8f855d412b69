/*
 * Describes a small structure as stacked horizontal layers of characters and builds it at an
 * origin in a world. Callers map characters to candidate block states with AddBlockKey, add layers
 * bottom-up with AddLevel and add entity spawns with AddSpawn, then call Generate. Generate places
 * every layer first and then spawns the listed entities at their offsets. Each layer is a square
 * grid of width by width cells.
 */
package agap.main.worldgen;

import agap.main.Weapons.LaserPistol;
import agap.main.mobs.SpacePirate;
import agap.main.mobs.SpacePirateCommander;

import java.util.HashMap;
import java.util.Iterator;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

public class StructurePod
{
    /**
     * One char array per layer, indexed by y. Each array holds width*width cells addressed as x +
     * z*width.
     */
    char[][] levels;
    /**
     * Slot that AddLevel fills next. Adding more layers than height throws
     * ArrayIndexOutOfBoundsException.
     */
    int curlevel = 0;
    int width;
    int height;
    /**
     * Maps a layer character to the block states it may become. One state is chosen at random per
     * cell, so a single-element array gives a fixed block.
     */
    HashMap<Character, class_2680[]> legend;
    /**
     * Entity ids keyed by their offset from the origin. A second spawn at the same offset replaces
     * the first.
     */
    HashMap<class_2338, String> entity_spawners;

    public StructurePod(int w, int h)
    {
        width = w;
        height = h;
        levels = new char[h][w*w];

        legend = new HashMap<>();
        entity_spawners = new HashMap<>();
    }

    void AddBlockKey(char k, class_2680[] bs)
    {
        legend.put(k, bs);
    }
    void AddLevel(char[] data)
    {
        // Stores the caller's array itself. Its length must be at least width*width, or Generate
        // reads past its end.
        levels[curlevel] = data;
        curlevel++;
    }
    void AddSpawn(int x, int y, int z, String ent_id)
    {
        entity_spawners.put(new class_2338(x, y, z), ent_id);
    }

    void Generate(class_1937 w, class_2338 p)
    {
        class_2680 air = class_2246.field_10124.method_9564();
        for (int y = 0; y < levels.length; y++)
        {
            char[] map = levels[y];
            for (int x = 0; x < width; x++)
            {
                for (int z = 0; z < width; z++)
                {
                    // For example, with width 5 the cell x=2, z=3 is map[2+15], which is map[17].
                    char k = map[x+z*width];
                    // A space leaves the existing block untouched, while '_' forces air and clears
                    // terrain inside the footprint.
                    if (k == ' ') continue;
                    if (k == '_')
                    {
                        w.method_8501(p.method_10069(x, y, z), air);
                    }
                    else if (k == '#')
                    {
                        // Fill downward until a non-air block is reached
                        class_2680[] set = legend.get(k);
                        // The check starts at the cell itself, so nothing is placed when that cell
                        // is already non-air. Each air block filled gets a random state from the
                        // '#' entry, which lets the structure rest on uneven ground.
                        boolean go = true;
                        int dy = 0;
                        while (go)
                        {
                            class_2338 Upos = p.method_10069(x, y - dy, z);
                            class_2680 Ubs = w.method_8320(Upos);
                            if (Ubs.method_26204() != class_2246.field_10124)
                            {
                                go = false;
                            }
                            else
                            {
                                w.method_8501(Upos, set[w.method_8409().method_43048(set.length)]);
                                dy++;
                            }
                        }
                    }
                    else
                    {
                        // Every other character needs a legend entry, and one of its states is
                        // picked uniformly by nextInt over the array length.
                        class_2680[] set = legend.get(k);
                        w.method_8501(p.method_10069(x, y, z), set[w.method_8409().method_43048(set.length)]);
                    }
                }
            }
        }
        // Entities spawn only after all blocks are placed, so they appear inside the finished
        // structure.
        for (Iterator<class_2338> it = entity_spawners.keySet().iterator(); it.hasNext(); ) {
            class_2338 epos = it.next();
            String entid = entity_spawners.get(epos);
            class_1297 ent;
            // Both pirate ids are created from their own entity types and given a laser pistol in
            // the main hand. Any other id is looked up in the entity registry by its namespaced
            // id.
            if ("agape_space:space_pirate".equals(entid))
            {
                ent = (SpacePirate.SPACE_PIRATE.method_5883(w));
                ent.method_5673(class_1304.field_6173, new class_1799(LaserPistol.LASER_PISTOL));
            }
            else if ("agape_space:space_pirate_commander".equals(entid))
            {
                ent = (SpacePirateCommander.SPACE_PIRATE_COMMANDER.method_5883(w));
                ent.method_5673(class_1304.field_6173, new class_1799(LaserPistol.LASER_PISTOL));
            }
            else
            {
                ent = class_2378.field_11145.method_10223(new class_2960(entid)).method_5883(w);
            }
            // Adds 0.5 on x and z to centre the entity on its block, and uses the block's bottom
            // face for y. For example, origin (100,64,200) with offset (2,1,3) gives
            // (102.5,65,203.5).
            ent.method_5808(p.method_10263() + epos.method_10263() + 0.5, p.method_10264() + epos.method_10264(), p.method_10260() + epos.method_10260() + 0.5, 0, 0);
            w.method_8649(ent);
        }
    }
}
