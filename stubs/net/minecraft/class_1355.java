// Stand-in for Minecraft 1.19.2 entity.ai.goal.GoalSelector (not served here): runs goals by priority, one per control.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1355 {
	private final List<Entry> goals = new ArrayList<>();
	private final Map<class_1352.class_4134, Entry> goalsByControl = new EnumMap<>(class_1352.class_4134.class);

	private static final class Entry {
		final int priority;
		final class_1352 goal;
		boolean running;

		Entry(int priority, class_1352 goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}

	public void method_6277(int priority, class_1352 goal) {
		goals.add(new Entry(priority, goal));
		// Re-sorted by priority on each add (stable, so ties keep insertion order), unlike the
		// game, whose goal set keeps plain insertion order.
		goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
	}

	/** The goals, in priority order. */
	public List<class_1352> goals() { return goals.stream().map(e -> e.goal).toList(); }

	public void method_6275() {
		for (Entry e : goals)
			if (e.running && !e.goal.method_6266()) stop(e);
		for (Entry e : goals) {
			if (e.running || !canTake(e)) continue;
			if (!e.goal.method_6264()) continue;
			for (class_1352.class_4134 c : e.goal.method_6271()) {
				Entry holder = goalsByControl.get(c);
				if (holder != null) stop(holder);
				goalsByControl.put(c, e);
			}
			e.running = true;
			e.goal.method_6269();
		}
		for (Entry e : goals)
			if (e.running) e.goal.method_6268();
	}

	private boolean canTake(Entry e) {
		for (class_1352.class_4134 c : e.goal.method_6271()) {
			Entry holder = goalsByControl.get(c);
			if (holder != null && holder != e && (holder.priority <= e.priority || !holder.goal.method_6267())) return false;
		}
		return true;
	}

	private void stop(Entry e) {
		e.running = false;
		e.goal.method_6270();
		goalsByControl.values().removeIf(h -> h == e);
	}
}
