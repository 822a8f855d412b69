// Stand-in for Minecraft 1.19.2 block.Blocks (not served here): the vanilla blocks the mod names.
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15959).method_9634()) {
		@Override
		public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1073(); }
	});
	public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(1.5F, 6.0F)));
	public static final class_2248 field_9987 = register("bedrock", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(-1.0F, 3600000.0F)));
	public static final class_2248 field_10382 = register("water", new class_2404(class_3612.field_15910, class_4970.class_2251.method_9637(class_3614.field_15920).method_9634().method_9632(100.0F)));
	/**
	 * Magma is a plain block here, without the damage that Minecraft's magma block deals to
	 * entities standing on it.
	 */
	public static final class_2248 field_10092 = register("magma_block", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9632(0.5F).method_9631(s -> 3)));
	public static final class_2248 field_10034 = register("chest", new class_2281(class_4970.class_2251.method_9637(class_3614.field_15932).method_9632(2.5F), () -> class_2591.field_11914));
	public static final class_2248 field_10002 = register("redstone_block", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(5.0F, 6.0F)) {
		@Override
		public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 15; }
	});
	/**
	 * The jukebox is a plain block here, with no block entity to hold a disc as Minecraft's
	 * jukebox has.
	 */
	public static final class_2248 field_10223 = register("jukebox", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(2.0F, 6.0F)));
	public static final class_2248 field_10243 = register("field_10243", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(1.5F, 6.0F)));
	public static final class_2248 field_10601 = register("field_10601", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(1.5F, 6.0F)));

	private static class_2248 register(String id, class_2248 block) { return class_2378.method_10226(class_2378.field_11146, id, block); }
}
