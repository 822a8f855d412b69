// Stand-in for Minecraft 1.19.2 entity.projectile.ProjectileUtil (not served here).
package net.minecraft;

import java.util.function.Predicate;

public class class_1675 {
	/** The nearest entity in the box that the segment from min to max passes through. */
	public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistance) {
		class_1297 best = null;
		double bestD = maxDistance;
		for (class_1297 e : entity.field_6002.method_8335(entity, box)) {
			if (!predicate.test(e)) continue;
			class_238 b = e.method_5829().method_1014(0.3);
			class_243 dir = max.method_1020(min);
			double len = dir.method_1033();
			// Samples points 0.25 apart, unlike Minecraft, which raycasts the box exactly.
			for (double t = 0; t <= len; t += 0.25) {
				class_243 p = min.method_1019(dir.method_1021(t / len));
				if (b.method_1006(p)) {
					double d = min.method_1025(p);
					if (d < bestD) {
						best = e;
						bestD = d;
					}
					break;
				}
			}
		}
		return best == null ? null : new class_3966(best);
	}
}
