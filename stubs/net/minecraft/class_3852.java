// Stand-in for Minecraft 1.19.2 village.VillagerProfession (not served here).
package net.minecraft;

import java.util.function.Predicate;

public record class_3852(String comp_818, Predicate<class_4158> comp_819, Predicate<class_4158> comp_820, class_3414 comp_823) {
	@Override
	public String toString() { return comp_818; }
}
