// Stand-in for Minecraft 1.19.2 entity.ai.goal.MeleeAttackGoal (not served here): walks to the target and hits it when in reach.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
	protected final class_1314 field_6503;
	private final double speed;
	private int cooldown;

	public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
		this.field_6503 = mob;
		this.speed = speed;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	@Override
	public boolean method_6264() {
		class_1309 target = field_6503.method_5968();
		return target != null && target.method_5805();
	}

	@Override
	public void method_6269() {
		field_6503.method_19540(true);
		cooldown = 0;
	}

	@Override
	public void method_6270() { field_6503.method_19540(false); }

	@Override
	public void method_6268() {
		class_1309 target = field_6503.method_5968();
		if (target == null) return;
		field_6503.method_5988().method_6226(target, 30.0F, 30.0F);
		// Steers straight at the target through the move control, unlike the game, which follows a
		// navigation path; the pause flag is ignored.
		field_6503.method_5962().method_6239(target.method_23317(), target.method_23318(), target.method_23321(), speed);
		cooldown = Math.max(cooldown - 1, 0);
		double reach = field_6503.method_17681() * 2.0F * field_6503.method_17681() * 2.0F + target.method_17681();
		if (field_6503.method_5858(target) <= reach && cooldown <= 0) {
			cooldown = 20;
			field_6503.method_6121(target);
		}
	}
}
