// Stand-in for Minecraft 1.19.2 entity.mob.MobEntity (not served here): goals, target, controls, equipment drop chances.
package net.minecraft;

/**
 * Mob with goal selectors, move and look controls, navigation, a target, and an attacking flag
 * held as mask 4 in a tracked byte.
 */
public abstract class class_1308 extends class_1309 {
	private static final class_2940<Byte> field_6193 = class_2945.method_12791(class_1308.class, class_2943.field_13319);
	protected class_1333 field_6206;
	protected class_1335 field_6207;
	protected class_1408 navigation;
	public final class_1355 field_6201;
	public final class_1355 field_6185;
	private class_1309 target;
	private boolean persistent;
	private final float[] dropChances = new float[6];
	public int field_6191;

	protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
		super(type, world);
		this.field_6201 = new class_1355();
		this.field_6185 = new class_1355();
		this.field_6206 = new class_1333(this);
		this.field_6207 = new class_1335(this);
		this.navigation = new class_1408(this);
		if (world != null && !world.field_9236) this.method_5959();
	}

	@Override
	protected void method_5693() {
		super.method_5693();
		this.field_6011.method_12784(field_6193, (byte) 0);
	}

	protected void method_5959() {}

	public static class_5132.class_5133 method_26828() {
		return class_1309.method_26827().method_26867(class_5134.field_23717).method_26867(class_5134.field_23722);
	}

	public class_1309 method_5968() { return target; }

	public void method_5980(class_1309 target) { this.target = target; }

	public boolean method_6510() { return (field_6011.method_12789(field_6193) & 4) != 0; }

	public void method_19540(boolean attacking) {
		byte b = field_6011.method_12789(field_6193);
		field_6011.method_12778(field_6193, attacking ? (byte) (b | 4) : (byte) (b & -5));
	}

	public class_1335 method_5962() { return field_6207; }

	public class_1408 method_5942() { return navigation; }

	public void method_5951(class_1297 target, float maxYawChange, float maxPitchChange) {
		// Snaps yaw straight at the target and leaves pitch unchanged, ignoring both turn limits,
		// unlike Minecraft, which turns by at most those limits and sets pitch too.
		double dx = target.method_23317() - method_23317(), dz = target.method_23321() - method_23321();
		method_36456((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
	}

	public class_1333 method_5988() { return field_6206; }

	@Override
	protected void method_6023() {
		field_6185.method_6275();
		field_6201.method_6275();
		navigation.method_6360();
		field_6207.method_6240();
		field_6206.method_6231();
	}

	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
		method_5964(world.method_8409(), difficulty);
		return entityData;
	}

	protected void method_5964(class_5819 random, class_1266 localDifficulty) {}

	public void method_5946(class_1304 slot, float chance) { dropChances[slot.ordinal()] = chance; }

	public boolean method_5947() { return persistent; }

	/**
	 * Always true here, while Minecraft refuses when the box holds fluid or overlaps other
	 * entities.
	 */
	public boolean method_5957(class_4538 world) { return true; }

	public int method_5945() { return 4; }

	public boolean method_5974(double distanceSquared) { return true; }

	public void method_5990() {}

	@Override
	public final class_1269 method_5688(class_1657 player, class_1268 hand) {
		if (!method_5805()) return class_1269.field_5811;
		return method_5992(player, hand);
	}

	protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

	protected class_3414 method_5994() { return null; }

	/** Plays the ambient sound now and then: not within the minimum delay, then ever more likely each tick. */
	@Override
	public void method_5670() {
		super.method_5670();
		if (method_5805() && field_5974.method_43048(1000) < field_6191++) {
			field_6191 = -method_5970();
			method_5966();
		}
	}

	public void method_5966() {
		class_3414 sound = method_5994();
		if (sound != null) method_5783(sound, 1.0F, 1.0F);
	}

	public int method_5970() { return 80; }

	public static boolean method_20636(class_1299<? extends class_1308> type, class_1936 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
		return world.method_8320(pos.method_10074()).method_26170(world, pos.method_10074(), type);
	}

	@Override
	public boolean method_6121(class_1297 target) { return super.method_6121(target); }
}
