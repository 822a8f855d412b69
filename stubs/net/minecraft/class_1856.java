// Stand-in for Minecraft 1.19.2 recipe.Ingredient (not served here): a set of matching stacks.
package net.minecraft;

import java.util.Arrays;
import java.util.function.Predicate;

public final class class_1856 implements Predicate<class_1799> {
	private final class_1799[] matchingStacks;

	private class_1856(class_1799[] matchingStacks) { this.matchingStacks = matchingStacks; }

	public static class_1856 method_8091(class_1935... items) {
		return new class_1856(Arrays.stream(items).map(class_1799::new).toArray(class_1799[]::new));
	}

	public static class_1856 method_8101(class_1799... stacks) { return new class_1856(stacks.clone()); }

	public class_1799[] method_8105() { return matchingStacks; }

	@Override
	public boolean test(class_1799 stack) {
		// With no entries this matches nothing; the game's empty ingredient matches an empty
		// stack.
		for (class_1799 s : matchingStacks) if (s.method_31574(stack.method_7909())) return true;
		return false;
	}
}
