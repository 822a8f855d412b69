// Stand-in for Minecraft 1.19.2 nbt.NbtCompound (not served here): typed values by key; numeric getters take any number.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
	private final Map<String, Object> entries = new LinkedHashMap<>();

	public byte method_10711() { return 10; }

	private static byte typeOf(Object v) {
		if (v instanceof Byte) return 1;
		if (v instanceof Short) return 2;
		if (v instanceof Integer) return 3;
		if (v instanceof Long) return 4;
		if (v instanceof Float) return 5;
		if (v instanceof Double) return 6;
		if (v instanceof String) return 8;
		if (v instanceof int[]) return 11;
		return ((class_2520) v).method_10711();
	}

	public boolean method_33133() { return entries.isEmpty(); }

	public boolean method_10545(String key) { return entries.containsKey(key); }

	public boolean method_10573(String key, int type) {
		Object v = entries.get(key);
		if (v == null) return false;
		byte t = typeOf(v);
		return t == type || (type == 99 && t >= 1 && t <= 6);
	}

	/**
	 * Returns the element just stored; Minecraft returns the element it replaced, or null.
	 */
	public class_2520 method_10566(String key, class_2520 element) {
		entries.put(key, element);
		return element;
	}

	public void method_10567(String key, byte v) { entries.put(key, v); }

	public void method_10575(String key, short v) { entries.put(key, v); }

	public void method_10569(String key, int v) { entries.put(key, v); }

	public void method_10544(String key, long v) { entries.put(key, v); }

	public void method_10548(String key, float v) { entries.put(key, v); }

	public void method_10549(String key, double v) { entries.put(key, v); }

	public void method_10582(String key, String v) { entries.put(key, v); }

	public void method_10556(String key, boolean v) { entries.put(key, (byte) (v ? 1 : 0)); }

	public void method_25927(String key, java.util.UUID v) { entries.put(key, new int[] {(int) (v.getMostSignificantBits() >> 32), (int) v.getMostSignificantBits(), (int) (v.getLeastSignificantBits() >> 32), (int) v.getLeastSignificantBits()}); }

	public boolean method_25928(String key) { return entries.get(key) instanceof int[] a && a.length == 4; }

	public java.util.UUID method_25926(String key) {
		int[] a = (int[]) entries.get(key);
		return new java.util.UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
	}

	private Number number(String key) { return entries.get(key) instanceof Number n ? n : 0; }

	public byte method_10571(String key) { return number(key).byteValue(); }

	public short method_10568(String key) { return number(key).shortValue(); }

	public int method_10550(String key) { return number(key).intValue(); }

	public long method_10537(String key) { return number(key).longValue(); }

	public float method_10583(String key) { return number(key).floatValue(); }

	public double method_10574(String key) { return number(key).doubleValue(); }

	public boolean method_10577(String key) { return method_10571(key) != 0; }

	public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }

	public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

	/**
	 * Ignores the type and returns any stored list; Minecraft gives an empty list when a non-empty
	 * stored list holds another element type.
	 */
	public class_2499 method_10554(String key, int type) { return entries.get(key) instanceof class_2499 l ? l : new class_2499(); }

	public class_2487 method_10553() {
		class_2487 copy = new class_2487();
		entries.forEach((k, v) -> copy.entries.put(k, v instanceof class_2520 e ? e.method_10707() : v instanceof int[] a ? a.clone() : v));
		return copy;
	}

	public class_2487 method_10707() { return method_10553(); }

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof class_2487 c) || c.entries.size() != entries.size()) return false;
		for (Map.Entry<String, Object> e : entries.entrySet()) {
			Object v = c.entries.get(e.getKey());
			if (!(e.getValue() instanceof int[] a ? v instanceof int[] b && java.util.Arrays.equals(a, b) : e.getValue().equals(v))) return false;
		}
		return true;
	}

	@Override
	public int hashCode() { return entries.keySet().hashCode(); }

	/**
	 * Map-style key=value text, with int arrays as array references, unlike Minecraft's SNBT text.
	 */
	@Override
	public String toString() { return entries.toString(); }
}
