// Stand-in for Minecraft 1.19.2 entity.ai.goal.ActiveTargetGoal (not served here): targets the nearest entity of a class in range.
package net.minecraft;

import java.util.EnumSet;

public class class_1400<T extends class_1309> extends class_1352 {
	protected final class_1308 field_6660;
	protected final Class<T> field_6643;
	protected class_1309 field_6644;

	/**
	 * The visibility flag is ignored, unlike the game, which with it set targets only entities the
	 * mob can see.
	 */
	public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
		this.field_6660 = mob;
		this.field_6643 = targetClass;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
	}

	@Override
	public boolean method_6264() {
		double range = field_6660.method_45325(class_5134.field_23717) ? field_6660.method_26825(class_5134.field_23717) : 16.0;
		field_6644 = null;
		double best = Double.MAX_VALUE;
		for (T e : field_6660.field_6002.method_8390(field_6643, field_6660.method_5829().method_1009(range, 4.0, range), class_1309::method_5805)) {
			if (e == field_6660 || e instanceof class_1657 p && p.method_7337()) continue;
			double d = field_6660.method_5858(e);
			if (d < best) {
				best = d;
				field_6644 = e;
			}
		}
		return field_6644 != null;
	}

	@Override
	public boolean method_6266() {
		class_1309 t = field_6660.method_5968();
		return t != null && t.method_5805();
	}

	@Override
	public void method_6269() { field_6660.method_5980(field_6644); }

	@Override
	public void method_6270() { field_6660.method_5980(null); }
}
