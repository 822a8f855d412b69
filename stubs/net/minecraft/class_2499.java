// Stand-in for Minecraft 1.19.2 nbt.NbtList (not served here): a list of compounds.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
	public byte method_10711() { return 9; }

	public class_2499 method_10707() {
		class_2499 copy = new class_2499();
		for (class_2520 e : this) copy.add(e.method_10707());
		return copy;
	}

	/**
	 * A negative index throws here; the game returns an empty compound.
	 */
	public class_2487 method_10602(int index) { return index < size() && get(index) instanceof class_2487 c ? c : new class_2487(); }
}
