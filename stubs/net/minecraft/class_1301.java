// Stand-in for Minecraft 1.19.2 predicate.entity.EntityPredicates (not served here).
package net.minecraft;

import java.util.function.Predicate;

public class class_1301 {
	public static final Predicate<class_1297> field_6157 = e -> e.method_5805() && e instanceof class_1309;
}
