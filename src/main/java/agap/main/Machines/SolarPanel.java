package agap.main.Machines;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * A solar panel, placed in the layer above a SolarController. It is a thin slab so that sky
 * light reaches its own position, which is what the controller reads.
 */
public class SolarPanel extends class_2248
{
	/**
	 * Covers the full block footprint but only 6 of 16 pixels in height.
	 */
	protected static final class_265 SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 6.0, 16.0);

	public SolarPanel(class_4970.class_2251 settings)
	{
		super(settings);
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context)
	{
		// The same thin shape for every state.
		return SHAPE;
	}
}
