// Stand-in for Minecraft 1.19.2 entity.passive.VillagerEntity (not served here): a profession and level, with the trades they give.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_1646 extends class_1314 {
	private class_3852 profession;
	private int level = 1;
	private final List<class_1914> offers = new ArrayList<>();

	public class_1646(class_1299<? extends class_1646> type, class_1937 world) { super(type, world); }

	public class_3852 getProfession() { return profession; }

	/** Sets the profession and level, as the villager's data would; trades are filled for levels not yet traded. */
	public void setProfession(class_3852 profession, int level) {
		if (this.profession != profession) offers.clear();
		int from = this.profession == profession ? this.level + 1 : 1;
		this.profession = profession;
		this.level = level;
		Map<Integer, class_3853.class_1652[]> table = class_3853.field_17067.get(profession);
		if (table == null) return;
		for (int l = from; l <= level; l++) {
			class_3853.class_1652[] factories = table.get(l);
			if (factories == null) continue;
			for (class_3853.class_1652 f : factories) {
				class_1914 offer = f.method_7246(this, field_5974);
				if (offer != null) offers.add(offer);
			}
		}
	}

	public int getLevel() { return level; }

	public List<class_1914> method_8264() { return offers; }
}
