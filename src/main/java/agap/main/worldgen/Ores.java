/*
 * Builds an aluminum ore feature once, when the class loads; init registers it under a namespaced
 * key and then asks Fabric to add that key to every Overworld biome.
 */
package agap.main.worldgen;

import agap.main.AgapeMod;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_2997;
import net.minecraft.class_3031;
import net.minecraft.class_3124;
import net.minecraft.class_3284;
import net.minecraft.class_5321;
import net.minecraft.class_5458;

public class Ores {

	/**
	 * Uses the default state of the mod's aluminum ore block, so AgapeMod.ALUMINUM_ORE must
	 * already be set when this class loads.
	 */
	private static class_2975<?,?> ORE_ALUM_OVERWORLD = class_3031.field_13517
			.method_23397(new class_3124(class_3124.class_5436.field_25845, 
					AgapeMod.ALUMINUM_ORE.method_9564(), 4))
			.method_23388(class_3284.field_25870.method_23475(new class_2997(0, 0, 48))).method_30371().method_30375(10);
	
	public static void init() {
		class_5321<class_2975<?, ?>> oreAlumOverworld = class_5321.method_29179(
				class_2378.field_25914, new class_2960("agape_space", "ore_aluminum_overworld"));
		// Registration comes first because addFeature refers to the feature only by this key.
		class_2378.method_10230(class_5458.field_25929, oreAlumOverworld.method_29177(), Ores.ORE_ALUM_OVERWORLD);
		BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), class_2893.class_2895.field_13176,
				oreAlumOverworld);
	}
	
}
