// Stand-in for Minecraft 1.19.2 item.Item (not served here).
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
	protected final class_1761 field_8016;
	private final int maxCount;
	private final int maxDamage;
	private final class_1792 recipeRemainder;
	private final class_1814 rarity;
	private final boolean food;
	private String translationKey;

	public class_1792(class_1792.class_1793 settings) {
		if (class_2378.frozen) throw new IllegalStateException("This registry can't create intrusive holders (an item made after start)");
		this.field_8016 = settings.group;
		this.maxCount = settings.maxCount;
		this.maxDamage = settings.maxDamage;
		this.recipeRemainder = settings.recipeRemainder;
		this.rarity = settings.rarity;
		this.food = settings.food;
	}

	public static int method_7880(class_1792 item) { return item == null ? 0 : class_2378.field_11142.method_10206(item); }

	public static class_1792 method_7875(int rawId) { return class_2378.field_11142.method_10200(rawId); }

	@Override
	public class_1792 method_8389() { return this; }

	/**
	 * Always passes here, even for food; in the game an edible item the player can eat starts
	 * being eaten instead.
	 */
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); }

	public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}

	public String method_7876() {
		if (translationKey == null) {
			class_2960 id = class_2378.field_11142.method_10221(this);
			translationKey = "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
		}
		return translationKey;
	}

	public String method_7866(class_1799 stack) { return method_7876(); }

	public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7866(stack)); }

	public int method_7882() { return maxCount; }

	public boolean method_7846() { return maxDamage > 0; }

	public class_1792 method_7858() { return recipeRemainder; }

	public boolean method_19263() { return food; }

	public boolean method_31567(class_1799 stack) { return stack.method_7986(); }

	public int method_31569(class_1799 stack) { return maxDamage == 0 ? 13 : Math.round(13.0F - stack.method_7919() * 13.0F / maxDamage); }

	/**
	 * A fixed green; the game shifts the bar from green toward red as damage grows.
	 */
	public int method_31571(class_1799 stack) { return 0xFF00FF00; }

	@Override
	public String toString() { return String.valueOf(class_2378.field_11142.method_10221(this)); }

	public static class class_1793 {
		int maxCount = 64;
		int maxDamage;
		class_1792 recipeRemainder;
		class_1761 group;
		class_1814 rarity = class_1814.field_8906;
		boolean food;

		public class_1792.class_1793 method_7889(int maxCount) {
			if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
			this.maxCount = maxCount;
			return this;
		}

		public class_1792.class_1793 method_7895(int maxDamage) {
			this.maxDamage = maxDamage;
			this.maxCount = 1;
			return this;
		}

		public class_1792.class_1793 method_7892(class_1761 group) {
			this.group = group;
			return this;
		}

		public class_1792.class_1793 method_7894(class_1814 rarity) {
			this.rarity = rarity;
			return this;
		}

		public class_1792.class_1793 method_7896(class_1792 remainder) {
			this.recipeRemainder = remainder;
			return this;
		}

		/**
		 * Drops the argument and only sets the flag; the game keeps the food component for its
		 * hunger values.
		 */
		public class_1792.class_1793 method_19265(Object foodComponent) {
			this.food = true;
			return this;
		}
	}
}
