// Stand-in for Fabric API's FabricBlockSettings (not served here).
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_4970;

public final class FabricBlockSettings {
	private FabricBlockSettings() {}

	public static class_4970.class_2251 method_9630(class_4970 block) { return class_4970.class_2251.method_9630(block); }
}
