// Stand-in for Minecraft 1.19.2 item.BlockItem (not served here): places its block.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1747 extends class_1792 {
	/** Block to its item (the game's Item.BLOCK_ITEMS). */
	public static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();
	private final class_2248 block;

	public class_1747(class_2248 block, class_1792.class_1793 settings) {
		super(settings);
		this.block = block;
		BLOCK_ITEMS.putIfAbsent(block, this);
	}

	public class_2248 method_7711() { return block; }

	@Override
	public class_1269 method_7884(class_1838 context) { return method_7712(new class_1750(context)); }

	public class_1269 method_7712(class_1750 context) {
		class_1937 world = context.method_8045();
		class_2338 pos = context.method_8037();
		if (!world.method_8320(pos).method_26207().method_15800()) return class_1269.field_5814;
		class_2680 state = block.method_9605(context);
		// Unlike the game, there is no check that the state can stand here or is not blocked by
		// entities, and no place sound is played.
		if (state == null || !world.method_8501(pos, state)) return class_1269.field_5814;
		block.method_9567(world, pos, state, context.method_8036(), context.method_8041());
		class_1657 player = context.method_8036();
		if (player == null || !player.method_31549().field_7477) context.method_8041().method_7934(1);
		return class_1269.method_29236(world.field_9236);
	}

	@Override
	public String method_7876() { return block.method_9539(); }
}
