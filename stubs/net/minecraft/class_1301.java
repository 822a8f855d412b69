// GENERATED stand-in for Minecraft 1.19.2 predicate.entity.EntityPredicates (not served here).
package net.minecraft;

public class class_1301 {
	public static java.util.function.Predicate field_6157;
}
