// Stand-in for Minecraft 1.19.2 item.ToolMaterials (not served here).
package net.minecraft;

public enum class_1834 implements class_1832 {
	field_8922(59, 0.0F), field_8927(131, 1.0F), field_8923(250, 2.0F), field_8930(1561, 3.0F), field_8929(32, 0.0F), field_22033(2031, 4.0F);

	private final int durability;
	private final float attackDamage;

	class_1834(int durability, float attackDamage) {
		this.durability = durability;
		this.attackDamage = attackDamage;
	}

	public int method_8025() { return durability; }

	public float method_8028() { return attackDamage; }
}
