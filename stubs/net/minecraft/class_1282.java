// Stand-in for Minecraft 1.19.2 entity.damage.DamageSource (not served here).
package net.minecraft;

public class class_1282 {
	public static final class_1282 field_5869 = new class_1282("generic");
	public final String field_5841;
	private class_1297 attacker;

	public class_1282(String name) { this.field_5841 = name; }

	/**
	 * The game returns an EntityDamageSource subclass; this stub a plain source.
	 */
	public static class_1282 method_5511(class_1309 attacker) { return method_5519(attacker, "mob"); }

	public static class_1282 method_5532(class_1657 attacker) { return method_5519(attacker, "player"); }

	private static class_1282 method_5519(class_1297 attacker, String name) {
		class_1282 s = new class_1282(name);
		s.attacker = attacker;
		return s;
	}

	public class_1297 method_5529() { return attacker; }
}
