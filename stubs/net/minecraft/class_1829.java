// Stand-in for Minecraft 1.19.2 item.SwordItem (not served here).
package net.minecraft;

public class class_1829 extends class_1792 {
	public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
		// This always overrides durability; the game keeps one already set.
		super(settings.method_7895(material.method_8025()));
	}
}
