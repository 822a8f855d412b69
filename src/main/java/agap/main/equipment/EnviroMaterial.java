/*
 * Each equipment slot maps to an index into two four-entry tables, and the material's durability
 * and protection come from those tables; every other value is a constant.
 */
package agap.main.equipment;

import agap.main.AgapeMod;

import net.minecraft.class_1304;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;

/**
 * Material of the enviro suit: chain-mail protection, iron durability. Its name "enviro" picks
 * the armour textures textures/models/armor/enviro_layer_1.png and _layer_2.png.
 */
public class EnviroMaterial implements class_1741
{
	public static final class_1741 ENVIRO_MAT = new EnviroMaterial();

	/**
	 * Indexed feet, legs, chest, head, as vanilla's armour materials.
	 */
	private static final int[] BASE_DURABILITY = new int[]{13, 15, 16, 11};
	/**
	 * Same order as BASE_DURABILITY: feet 1, legs 4, chest 5, head 2.
	 */
	private static final int[] PROTECTION = new int[]{1, 4, 5, 2};

	/**
	 * Any slot other than the three tested, hands included, falls through to index 3, the head.
	 */
	static int slotIndex(class_1304 slot)
	{
		if (slot == class_1304.field_6166) return 0;
		if (slot == class_1304.field_6172) return 1;
		if (slot == class_1304.field_6174) return 2;
		return 3;
	}

	@Override
	public int method_7696(class_1304 slot)
	{
		// Durability is the base times 15; for the chest that is 16 * 15 = 240.
		return BASE_DURABILITY[slotIndex(slot)] * 15;
	}

	@Override
	public int method_7697(class_1304 slot)
	{
		return PROTECTION[slotIndex(slot)];
	}

	@Override
	public int method_7699()
	{
		return 12;
	}

	@Override
	public class_3414 method_7698()
	{
		return AgapeMod.SOUND_EVENT_SERVO;
	}

	@Override
	public class_1856 method_7695()
	{
		// The suit is repaired with aluminium plate.
		return class_1856.method_8091(AgapeMod.ALUMINUM_PLATE);
	}

	@Override
	public String method_7694()
	{
		return "enviro";
	}

	@Override
	public float method_7700()
	{
		// Both this value and method_24355 are 0.
		return 0.0F;
	}

	@Override
	public float method_24355()
	{
		return 0.0F;
	}
}
