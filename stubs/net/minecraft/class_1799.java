// Stand-in for Minecraft 1.19.2 item.ItemStack (not served here): an item, a count and optional NBT.
package net.minecraft;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799((class_1792) null);
	private final class_1792 item;
	private int count;
	private class_2487 nbt;
	private int bobbingAnimationTime;

	public class_1799(class_1935 item) { this(item, 1); }

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.method_8389();
		this.count = count;
	}

	/**
	 * Exceptions from a bad id or tag propagate here; the game's version catches runtime
	 * exceptions and returns the empty stack instead.
	 */
	public static class_1799 method_7915(class_2487 nbt) {
		class_1792 item = class_2378.field_11142.method_10223(new class_2960(nbt.method_10558("id")));
		class_1799 stack = new class_1799(item, nbt.method_10571("Count"));
		if (nbt.method_10573("tag", 10)) stack.nbt = nbt.method_10562("tag").method_10553();
		return stack;
	}

	public class_2487 method_7953(class_2487 nbt) {
		nbt.method_10582("id", class_2378.field_11142.method_10221(method_7909()).toString());
		nbt.method_10567("Count", (byte) count);
		if (this.nbt != null) nbt.method_10566("tag", this.nbt.method_10553());
		return nbt;
	}

	public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0; }

	public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

	public boolean method_31574(class_1792 item) { return method_7909() == item; }

	public int method_7947() { return method_7960() ? 0 : count; }

	public void method_7939(int count) { this.count = count; }

	public void method_7933(int amount) { this.count += amount; }

	public void method_7934(int amount) { this.count -= amount; }

	public class_1799 method_7971(int amount) {
		int n = Math.min(amount, this.count);
		class_1799 split = this.method_7972();
		split.method_7939(n);
		this.method_7934(n);
		return split;
	}

	public int method_7914() { return method_7909().method_7882(); }

	public boolean method_7946() { return method_7914() > 1; }

	public int method_7919() { return nbt == null ? 0 : nbt.method_10550("Damage"); }

	public boolean method_7986() { return method_7909().method_7846() && method_7919() > 0; }

	public boolean method_7985() { return !method_7960() && nbt != null && !nbt.method_33133(); }

	public class_2487 method_7969() { return nbt; }

	public class_2487 method_7948() {
		if (nbt == null) nbt = new class_2487();
		return nbt;
	}

	public void method_7980(class_2487 nbt) { this.nbt = nbt; }

	public class_2487 method_7941(String key) { return nbt != null && nbt.method_10573(key, 10) ? nbt.method_10562(key) : null; }

	public class_2487 method_7911(String key) {
		if (nbt != null && nbt.method_10573(key, 10)) return nbt.method_10562(key);
		class_2487 sub = new class_2487();
		method_7948().method_10566(key, sub);
		return sub;
	}

	public class_1799 method_7972() {
		if (method_7960()) return field_8037;
		class_1799 copy = new class_1799(item, count);
		copy.bobbingAnimationTime = bobbingAnimationTime;
		if (nbt != null) copy.nbt = nbt.method_10553();
		return copy;
	}

	public String method_7922() { return method_7909().method_7866(this); }

	public class_2561 method_7964() {
		class_2487 display = method_7941("display");
		// The name is read as plain text; the game stores it as a JSON text component and parses
		// it, so names written by the game show their raw JSON here.
		if (display != null && display.method_10573("Name", 8)) return class_2561.method_43470(display.method_10558("Name"));
		return method_7909().method_7864(this);
	}

	public class_1799 method_7977(class_2561 name) {
		// Writes the plain string of the name, where the game writes the component as JSON.
		method_7911("display").method_10582("Name", name.getString());
		return this;
	}

	public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) { return method_7909().method_7836(world, user, hand); }

	public class_1269 method_7981(class_1838 context) { return method_7909().method_7884(context); }

	public int method_7965() { return bobbingAnimationTime; }

	public void method_7912(int time) { this.bobbingAnimationTime = time; }

	public static boolean method_31577(class_1799 a, class_1799 b) {
		return a.method_7909() == b.method_7909() && java.util.Objects.equals(a.method_7960() ? null : a.nbt, b.method_7960() ? null : b.nbt);
	}

	@Override
	public String toString() { return method_7947() + " " + method_7909(); }
}
