// Stand-in for Minecraft 1.19.2 entity.passive.VillagerEntity (not served here): its villager data, with the trades they give.
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.HashSet;
import java.util.Set;

public class class_1646 extends class_1314 {
	private class_3850 villagerData = new class_3850(null, 1);
	private class_1916 offers;

	public class_1646(class_1299<? extends class_1646> type, class_1937 world) { super(type, world); }

	public class_3850 method_7231() { return villagerData; }

	/** A new profession drops the trades; they are filled again when next asked for. */
	public void method_7195(class_3850 data) {
		if (villagerData.method_16924() != data.method_16924()) offers = null;
		villagerData = data;
	}

	/** MerchantEntity.getOffers: filled for the villager's level when first asked for. */
	public class_1916 method_8264() {
		if (offers == null) {
			offers = new class_1916();
			method_7237();
		}
		return offers;
	}

	/** The trades of the profession's table at the villager's level, two of them when it holds more. */
	protected void method_7237() {
		Int2ObjectMap<class_3853.class_1652[]> table = class_3853.field_17067.get(villagerData.method_16924());
		if (table == null || table.isEmpty()) return;
		class_3853.class_1652[] factories = table.get(villagerData.method_16925());
		if (factories == null) return;
		method_19170(method_8264(), factories, 2);
	}

	/** MerchantEntity.fillRecipesFromPool: count factories of the pool picked at random, or all when it holds no more. */
	protected void method_19170(class_1916 offers, class_3853.class_1652[] pool, int count) {
		Set<Integer> picked = new HashSet<>();
		if (pool.length > count) while (picked.size() < count) picked.add(field_5974.method_43048(pool.length));
		else for (int i = 0; i < pool.length; i++) picked.add(i);
		for (int i : picked) {
			class_1914 offer = pool[i].method_7246(this, field_5974);
			if (offer != null) offers.add(offer);
		}
	}
}
