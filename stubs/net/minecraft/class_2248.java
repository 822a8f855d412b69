// Stand-in for Minecraft 1.19.2 block.Block (not served here).
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
	protected final class_2689<class_2248, class_2680> field_10647;
	private class_2680 defaultState;
	private String translationKey;

	public class_2248(class_4970.class_2251 settings) {
		super(settings);
		class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
		this.method_9515(builder);
		this.field_10647 = builder.method_11668(class_2680::new);
		this.method_9590(this.field_10647.method_11664());
	}

	public static class_2248 method_9503(class_1792 item) { return item instanceof class_1747 b ? b.method_7711() : class_2246.field_10124; }

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}

	public String method_9539() {
		if (translationKey == null) {
			class_2960 id = class_2378.field_11146.method_10221(this);
			translationKey = "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
		}
		return translationKey;
	}

	public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
		return class_259.method_1078(new class_238(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0));
	}

	public final class_2680 method_9564() { return defaultState; }

	protected final void method_9590(class_2680 state) { this.defaultState = state; }

	public class_2689<class_2248, class_2680> method_9595() { return field_10647; }

	public class_2680 method_9605(class_1750 ctx) { return method_9564(); }

	public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) { method_9610(state, world, pos, world.method_8321(pos)); }

	/** Drops the block's item where it stood (the stand-in's loot: the block's own item). */
	public static void method_9610(class_2680 state, class_1936 world, class_2338 pos, class_2586 blockEntity) {
		class_1792 item = state.method_26204().method_8389();
		// Drops here skip the doTileDrops game rule, the small random offset of the spawned item
		// and its pickup delay, all of which Minecraft applies when dropping a stack.
		if (world instanceof class_1937 w && !w.field_9236 && item != class_1802.field_8162)
			w.method_8649(new class_1542(w, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, new class_1799(item)));
	}

	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {}

	@Override
	public String toString() {
		class_2960 id = class_2378.field_11146.method_10221(this);
		return "Block{" + id + "}";
	}
}
