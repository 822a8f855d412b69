// Stand-in for Minecraft 1.19.2 village.VillagerData (not served here).
package net.minecraft;

/** A villager's profession (null for none) and level; the with-methods give a changed copy. */
public class class_3850 {
	private final class_3852 profession;
	private final int level;

	/** The game's constructor also takes the villager type, which nothing here reads. */
	class_3850(class_3852 profession, int level) {
		this.profession = profession;
		this.level = Math.max(1, level);
	}

	public class_3852 method_16924() { return profession; }

	public int method_16925() { return level; }

	public class_3850 method_16921(class_3852 profession) { return new class_3850(profession, level); }

	public class_3850 method_16920(int level) { return new class_3850(profession, level); }
}
