package agap.main.equipment;

import net.minecraft.class_1741;

/**
 * Material of the cooling suit: the enviro suit's values under its own name, "cooling", which
 * picks the armour textures textures/models/armor/cooling_layer_1.png and _layer_2.png.
 */
public class CoolingMaterial extends EnviroMaterial
{
	/**
	 * Every value except the name comes from EnviroMaterial, so changing those values changes this
	 * suit too.
	 */
	public static final class_1741 COOLING_MAT = new CoolingMaterial();

	@Override
	public String method_7694()
	{
		return "cooling";
	}
}
