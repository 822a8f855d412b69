package agap.main.worldgen;

import agap.main.AgapeMod;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * A floating platform for the Venus clouds: a layer of floaters under a metal deck, 7 by 7 with cut
 * corners, centred on pos (floaters at pos's height, the deck one above, a light in its middle).
 */
public class VenusPlatform
{
	public static void construct(class_1937 world, class_2338 pos)
	{
		// Each level below is 7 rows of 7 characters, given row by row.
		StructurePod pod = new StructurePod(7, 2);

		pod.AddBlockKey('f', new class_2680[] {AgapeMod.FLOATER.method_9564()});
		pod.AddBlockKey('m', new class_2680[] {AgapeMod.METAL_BLOCK.method_9564()});
		pod.AddBlockKey('g', new class_2680[] {AgapeMod.DECO_GLOW.method_9564()});
		pod.AddLevel(new char[] {' ',' ','f','f','f',' ',' '
							,' ','f','f','f','f','f',' '
							,'f','f','f','f','f','f','f'
							,'f','f','f','f','f','f','f'
							,'f','f','f','f','f','f','f'
							,' ','f','f','f','f','f',' '
							,' ',' ','f','f','f',' ',' '});
		pod.AddLevel(new char[] {' ','m','m','m','m','m',' '
							,'m','m','m','m','m','m','m'
							,'m','m','m','m','m','m','m'
							,'m','m','m','g','m','m','m'
							,'m','m','m','m','m','m','m'
							,'m','m','m','m','m','m','m'
							,' ','m','m','m','m','m',' '});
		// Shifting by -3 in x and z makes the 7-wide grid run from pos-3 to pos+3. The 'g' in the
		// deck's middle then sits straight above pos.
		pod.Generate(world, pos.method_10069(-3, 0, -3));
	}
}
