/*
 * Measures the fluid pool under the extractor without changing the world. The extractor is
 * registered as a block and an item, and FluidPump calls GetExtraction when it picks an extractor
 * as its source. The pool is found by a breadth-first walk over one horizontal layer. The amount
 * reported grows with the number of connected cells the walk counts.
 */
package agap.main.Machines;

import agap.main.AgapeMod;

import java.util.HashSet;
import java.util.LinkedList;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;

public class FluidExtractor extends class_2248
{
    /**
     * The same identifier is used for both the block and the item registration in init.
     */
    public static String id = "fluid_extractor";
    /**
     * A single shared instance, which FluidPipe and FluidPump compare by identity to recognise an
     * extractor.
     */
    public static final FluidExtractor THIS_BLOCK = new FluidExtractor(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1f,1f).method_22488());
    protected FluidExtractor(class_4970.class_2251 settings)
    {
        super(settings);
    }

    public static void init()
    {
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK,new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    }

    // Reports the fluid below the extractor and how much of it the connected pool holds
    public static FluidContainer.FluidStack GetExtraction(class_1937 world, class_2338 pos)
    {
        // The state is read one position below pos, which is where the measured pool must start.
        class_2680 center = world.method_8320(pos.method_10069(0,-1,0));
        class_2248 centerBlock = center.method_26204();
        FluidContainer.FluidStack stack = new FluidContainer.FluidStack(FluidContainer.EMPTY_ID,0);
        if (centerBlock == class_2246.field_10382)
        {
            // A class_2246.field_10382 cell counts as water only when method_15761 reports 8 or
            // more; below that the stack keeps EMPTY_ID and is returned with 0 mb.
            if (center.method_26227().method_15761() >= 8)
            {
                stack.id = FluidContainer.WATER_ID;
            }
        }
        else if(centerBlock == AgapeMod.TITAN_SLUDGE)
        {
            stack.id = FluidContainer.TITAN_SLUDGE_ID;
        }

        // Only a stack whose id was set to a positive value above is measured; any other block
        // below returns the empty stack unchanged.
        if (stack.id > 0)
        {
            // The amount is 1 plus 2 for each counted cell, so a pool of three connected counted
            // cells gives 1 + 2*3 = 7 mb.
            stack.mb = 1;
            HashSet<class_2338> processed = new HashSet<class_2338>();
            LinkedList<class_2338> searchset = new LinkedList<class_2338>();
            searchset.add(pos.method_10069(0,-1,0));
            // The budget counts every pop, including skipped repeats, so at most 128 cells are
            // counted and mb never exceeds 1 + 2*128 = 257.
            int steps_left = 128;
            while (steps_left > 0 && searchset.size() > 0)
            {
                steps_left--;
                class_2338 current = searchset.pop();
                // A cell can be queued more than once by different neighbours; later copies are
                // skipped here but still use up a step.
                if (processed.contains(current))
                {
                    continue;
                }

                // For sludge this test always passes because the block is not field_10382. For
                // water it needs level 8 or more. A failing cell is neither counted nor marked
                // processed.
                if (world.method_8320(current).method_26204() != class_2246.field_10382 || world.method_8316(current).method_15761() >= 8)
                {
                    stack.mb += 2;
                    processed.add(current);
                    // Only the four horizontal neighbours whose block equals centerBlock are
                    // followed, so the walk stays on the layer below the extractor.
                    if (world.method_8320(current.method_10069(-1,0,0)).method_26204() == centerBlock)
                    {
                        searchset.add(current.method_10069(-1,0,0));
                    }
                    if (world.method_8320(current.method_10069(1,0,0)).method_26204() == centerBlock)
                    {
                        searchset.add(current.method_10069(1,0,0));
                    }

                    if (world.method_8320(current.method_10069(0,0,1)).method_26204() == centerBlock)
                    {
                        searchset.add(current.method_10069(0,0,1));
                    }
                    if (world.method_8320(current.method_10069(0,0,-1)).method_26204() == centerBlock)
                    {
                        searchset.add(current.method_10069(0,0,-1));
                    }
                }
            }
        }

        return stack;
    }
}
