// Stand-in for Minecraft 1.19.2 entity.mob.SlimeEntity (not served here): a sized slime.
package net.minecraft;

public class class_1621 extends class_1308 {
	private static final class_2940<Integer> field_7390 = class_2945.method_12791(class_1621.class, class_2943.field_13327);

	public class_1621(class_1299<? extends class_1621> type, class_1937 world) { super(type, world); }

	@Override
	protected void method_5693() {
		super.method_5693();
		this.field_6011.method_12784(field_7390, 1);
	}

	/**
	 * Size is not clamped to 1..127 and attack damage is left alone, unlike Minecraft.
	 */
	public void method_7161(int size, boolean heal) {
		field_6011.method_12778(field_7390, size);
		method_26826(class_5134.field_23716, size * size);
		method_26826(class_5134.field_23719, 0.2F + 0.1F * size);
		if (heal) method_6033(method_6063());
	}

	/** A new slime takes a random size of 1, 2 or 4 (the local difficulty bump is left out). */
	@Override
	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
		method_7161(1 << world.method_8409().method_43048(3), true);
		return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
	}

	public int method_7152() { return field_6011.method_12789(field_7390); }

	protected int method_7154() { return field_5974.method_43048(20) + 10; }
}
