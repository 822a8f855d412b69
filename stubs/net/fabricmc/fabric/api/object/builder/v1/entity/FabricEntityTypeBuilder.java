// Stand-in for Fabric API's FabricEntityTypeBuilder (not served here).
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_4048;

public class FabricEntityTypeBuilder<T extends class_1297> {
	private final class_1311 spawnGroup;
	private final class_1299.class_4049<T> factory;
	private class_4048 dimensions = class_4048.method_18384(-1.0F, -1.0F);
	private boolean fireImmune;

	protected FabricEntityTypeBuilder(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
		this.spawnGroup = spawnGroup;
		this.factory = factory;
	}

	public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
		return new FabricEntityTypeBuilder<>(spawnGroup, factory);
	}

	public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) {
		this.dimensions = dimensions;
		return this;
	}

	/**
	 * Ignored here; Fabric API stores the tracking range for the built type.
	 */
	public FabricEntityTypeBuilder<T> trackRangeBlocks(int range) { return this; }

	/**
	 * Ignored here too; Fabric API stores the update rate.
	 */
	public FabricEntityTypeBuilder<T> trackedUpdateRate(int rate) { return this; }

	public FabricEntityTypeBuilder<T> fireImmune() {
		this.fireImmune = true;
		return this;
	}

	public class_1299<T> build() { return new class_1299<>(factory, spawnGroup, fireImmune, dimensions); }
}
