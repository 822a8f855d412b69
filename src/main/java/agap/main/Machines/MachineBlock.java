package agap.main.Machines;

import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

/**
 * Base block of the machines: a block with a block entity, drawn as a model, with the shared
 * ENGAGED property.
 */
public abstract class MachineBlock extends class_2237 {

	/**
	 * Shared by every machine block; each subclass gets it in its states because method_9515 below
	 * adds it.
	 */
	public static class_2746 ENGAGED = class_2746.method_11825("engaged");

	protected MachineBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
		stateManager.method_11667(ENGAGED);
	}

	@Override
	public class_2464 method_9604(class_2680 state) {
		// Renders the block's model, which the block-with-entity base would otherwise leave
		// invisible.
		return class_2464.field_11458;
	}
}
