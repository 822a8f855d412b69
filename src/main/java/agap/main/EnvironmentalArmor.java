/*
 * Declares two four-piece armor sets, one per material (EnviroMaterial.ENVIRO_MAT and
 * CoolingMaterial.COOLING_MAT), and registers all eight items under agape_space ids in init. The
 * pieces are static fields created when the class loads, so AgapeMod.SPACE_ITEM_GROUP and both
 * materials must already exist by then.
 */
package agap.main;

import agap.main.equipment.CoolingMaterial;
import agap.main.equipment.EnviroMaterial;

import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class EnvironmentalArmor extends class_1738
{
	/**
	 * The four pieces use slots field_6169, field_6174, field_6172 and field_6166 in helmet,
	 * chest, legs and feet order. Each is a plain class_1738 rather than an EnvironmentalArmor, so
	 * the constructor below is not involved in building them.
	 */
	public static final class_1792 ENVIRO_HELMET = new class_1738(EnviroMaterial.ENVIRO_MAT, class_1304.field_6169, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
	public static final class_1792 ENVIRO_ARMOR = new class_1738(EnviroMaterial.ENVIRO_MAT, class_1304.field_6174, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
	public static final class_1792 ENVIRO_LEGS = new class_1738(EnviroMaterial.ENVIRO_MAT, class_1304.field_6172, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
	public static final class_1792 ENVIRO_FEET = new class_1738(EnviroMaterial.ENVIRO_MAT, class_1304.field_6166, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));

	/**
	 * Same slots as the enviro set, differing only in material. Each piece shares the item group.
	 */
	public static final class_1792 COOLING_HELMET = new class_1738(CoolingMaterial.COOLING_MAT, class_1304.field_6169, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
	public static final class_1792 COOLING_ARMOR = new class_1738(CoolingMaterial.COOLING_MAT, class_1304.field_6174, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
	public static final class_1792 COOLING_LEGS = new class_1738(CoolingMaterial.COOLING_MAT, class_1304.field_6172, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
	public static final class_1792 COOLING_FEET = new class_1738(CoolingMaterial.COOLING_MAT, class_1304.field_6166, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));

	/**
	 * Only forwards to class_1738 and adds no behaviour of its own.
	 */
	public EnvironmentalArmor(class_1741 material, class_1304 slot, class_1792.class_1793 settings) 
	{
		super(material, slot, settings);
	}

	/**
	 * Registers the eight pieces; RechargeItem and ThermoItem know the helmets and chest pieces by
	 * these ids.
	 */
	public static void init()
	{
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "enviro_helmet"), ENVIRO_HELMET);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "enviro_armor"), ENVIRO_ARMOR);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "enviro_legs"), ENVIRO_LEGS);
		// The FEET fields register under "..._boots" paths. The registry path, not the field name,
		// is what ends up in the "item.agape_space.<path>" strings that RechargeItem matches.
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "enviro_boots"), ENVIRO_FEET);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "cooling_helmet"), COOLING_HELMET);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "cooling_armor"), COOLING_ARMOR);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "cooling_legs"), COOLING_LEGS);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "cooling_boots"), COOLING_FEET);
	}
}
