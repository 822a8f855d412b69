// Stand-in for Minecraft 1.19.2 entity.EntityType (not served here): a factory with its spawn group and size.
package net.minecraft;

/**
 * Entity types with a factory, spawn group and size, registered under the given ids; every type
 * here is marked not fire-immune.
 */
public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
	public static final class_1299<class_1646> field_6077 = register("villager", class_1646::new, class_1311.field_17715, class_4048.method_18384(0.6F, 1.95F));
	public static final class_1299<class_1472> field_6115 = register("sheep", class_1472::new, class_1311.field_6294, class_4048.method_18384(0.9F, 1.3F));
	public static final class_1299<class_1430> field_6085 = register("cow", class_1430::new, class_1311.field_6294, class_4048.method_18384(0.9F, 1.4F));
	public static final class_1299<class_4836> field_22281 = register("piglin", class_4836::new, class_1311.field_6302, class_4048.method_18384(0.6F, 1.95F));
	public static final class_1299<class_1451> field_16281 = register("cat", class_1451::new, class_1311.field_6294, class_4048.method_18384(0.6F, 0.7F));
	public static final class_1299<class_1493> field_6055 = register("wolf", class_1493::new, class_1311.field_6294, class_4048.method_18384(0.6F, 0.85F));
	public static final class_1299<class_5776> field_28402 = register("glow_squid", class_5776::new, class_1311.field_6300, class_4048.method_18384(0.8F, 0.8F));
	public static final class_1299<class_1657> field_6097 = register("player", (t, w) -> null, class_1311.field_17715, class_4048.method_18384(0.6F, 1.8F));
	public static final class_1299<class_1542> field_6052 = register("item", class_1542::new, class_1311.field_17715, class_4048.method_18384(0.25F, 0.25F));
	private final class_1299.class_4049<T> factory;
	private final class_1311 spawnGroup;
	private final class_4048 dimensions;
	private final boolean fireImmune;
	private String translationKey;

	public class_1299(class_1299.class_4049<T> factory, class_1311 spawnGroup, boolean fireImmune, class_4048 dimensions) {
		this.factory = factory;
		this.spawnGroup = spawnGroup;
		this.fireImmune = fireImmune;
		this.dimensions = dimensions;
	}

	private static <T extends class_1297> class_1299<T> register(String id, class_1299.class_4049<T> factory, class_1311 group, class_4048 dimensions) {
		return class_2378.method_10226(class_2378.field_11145, id, new class_1299<>(factory, group, false, dimensions));
	}

	public T method_5883(class_1937 world) { return factory.create(this, world); }

	/** Creates the entity at the block position (as an item or command would); it is not yet in the world. */
	public T method_5888(class_3218 world, class_2487 itemNbt, class_2561 name, class_1657 player, class_2338 pos, class_3730 reason, boolean alignPosition, boolean invertY) {
		// Item NBT, custom name, player, alignment and Y inversion are all ignored, whereas
		// Minecraft applies the name and NBT and can shift the position; here the entity is always
		// centred on the block at its bottom.
		T entity = method_5883(world);
		if (entity == null) return null;
		entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, world.field_9229.method_43057() * 360.0F, 0.0F);
		if (entity instanceof class_1308 mob) mob.method_5943(world, world.method_8404(pos), reason, null, null);
		return entity;
	}

	public T method_5899(class_3218 world, class_2487 itemNbt, class_2561 name, class_1657 player, class_2338 pos, class_3730 reason, boolean alignPosition, boolean invertY) {
		T entity = method_5888(world, itemNbt, name, player, pos, reason, alignPosition, invertY);
		if (entity != null) world.method_30771(entity);
		return entity;
	}

	@SuppressWarnings("unchecked")
	public T method_31796(class_1297 entity) { return entity.method_5864() == this ? (T) entity : null; }

	public class_4048 method_18386() { return dimensions; }

	public boolean method_19946() { return fireImmune; }

	public String method_5882() {
		if (translationKey == null) {
			class_2960 id = class_2378.field_11145.method_10221(this);
			translationKey = "entity." + id.method_12836() + "." + id.method_12832();
		}
		return translationKey;
	}

	@Override
	public String toString() { return "EntityType{" + class_2378.field_11145.method_10221(this) + "}"; }

	@FunctionalInterface
	public interface class_4049<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}
}
