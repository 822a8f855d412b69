// Stand-in for Fabric API's FabricBlockEntityTypeBuilder (not served here).
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * Fabric API also has addBlock and addBlocks; this stub takes blocks only in create.
 */
public final class FabricBlockEntityTypeBuilder<T extends class_2586> {
	private final Factory<? extends T> factory;
	private final class_2248[] blocks;

	private FabricBlockEntityTypeBuilder(Factory<? extends T> factory, class_2248[] blocks) {
		this.factory = factory;
		this.blocks = blocks;
	}

	public static <T extends class_2586> FabricBlockEntityTypeBuilder<T> create(Factory<? extends T> factory, class_2248... blocks) {
		return new FabricBlockEntityTypeBuilder<>(factory, blocks);
	}

	public class_2591<T> build() { return build(null); }

	public class_2591<T> build(Object type) { return class_2591.class_2592.<T>method_20528(factory::create, blocks).method_11034(type); }

	@FunctionalInterface
	public interface Factory<T extends class_2586> {
		T create(class_2338 pos, class_2680 state);
	}
}
