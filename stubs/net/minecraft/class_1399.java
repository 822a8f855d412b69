// Stand-in for Minecraft 1.19.2 entity.ai.goal.RevengeGoal (not served here): targets whoever hurt the mob, and may call its group.
package net.minecraft;

import java.util.EnumSet;

public class class_1399 extends class_1352 {
	protected final class_1314 field_6660;
	private int lastAttackedTime;
	private boolean groupRevenge;
	private Class<?>[] noHelpTypes = new Class<?>[0];

	/**
	 * Drops the attacker types passed here, and the types given to method_6318 are stored but
	 * never checked, unlike the game, which honours both.
	 */
	public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
		this.field_6660 = mob;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
	}

	@Override
	public boolean method_6264() {
		class_1309 attacker = field_6660.method_6065();
		return attacker != null && attacker.method_5805() && field_6660.method_6117() != lastAttackedTime;
	}

	@Override
	public boolean method_6266() {
		class_1309 target = field_6660.method_5968();
		return target != null && target.method_5805();
	}

	public class_1399 method_6318(Class<?>... noHelpTypes) {
		this.groupRevenge = true;
		this.noHelpTypes = noHelpTypes;
		return this;
	}

	@Override
	public void method_6269() {
		class_1309 attacker = field_6660.method_6065();
		field_6660.method_5980(attacker);
		lastAttackedTime = field_6660.method_6117();
		if (groupRevenge) {
			double range = field_6660.method_45325(class_5134.field_23717) ? field_6660.method_26825(class_5134.field_23717) : 16.0;
			class_238 box = class_238.method_30048(field_6660.method_19538(), 1.0, 1.0, 1.0).method_1009(range, 10.0, range);
			for (class_1308 other : field_6660.field_6002.method_8390(field_6660.getClass(), box, e -> true))
				if (other != field_6660 && other.method_5968() == null && other != attacker) other.method_5980(attacker);
		}
	}
}
