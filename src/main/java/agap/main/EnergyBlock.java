package agap.main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;

/**
 * A block entity that holds energy. Energy only moves through pulse, from a producer or storage
 * into the network next to it.
 */
public interface EnergyBlock {

	enum Mode { Produce, Consume, Transfer, Storage }

	long getEnergy();
	void setEnergy(long e);
	long getCapacity();
	Mode getMode();

	/**
	 * The six directions in a new random order, so that no side is always served first.
	 */
	static class_2350[] GetRandomDirections() {
		class_2350[] dirs = class_2350.values();
		// The list is backed by the array, so the shuffle reorders dirs itself; values() gives a
		// fresh copy, so the enum order is untouched.
		Collections.shuffle(Arrays.asList(dirs));
		return dirs;
	}

	/**
	 * Moves energy from source into the block entity at target and, through connected Transfer
	 * blocks (wires, panels), into every Consume and Storage block they reach. A Transfer block
	 * connects to any neighbour whose entity is an EnergyBlock, as Wire does. Consumers are filled
	 * before storage, nearest first; each takes at most its free capacity, and in all no more
	 * than the source holds. Producers and the source itself never receive.
	 */
	static void pulse(class_2338 target, EnergyBlock source, class_1937 world) {
		long avail = source.getEnergy();
		if (avail <= 0) return;

		List<EnergyBlock> consumers = new ArrayList<>();
		List<EnergyBlock> storage = new ArrayList<>();
		LinkedList<class_2338> current = new LinkedList<>();
		// Positions are marked when queued, so each is examined at most once even in wire loops.
		HashSet<class_2338> visited = new HashSet<>();
		current.add(target);
		visited.add(target);

		// Breadth-first walk: receivers end the branch, Transfer blocks carry it on.
		while (!current.isEmpty()) {
			class_2338 pos = current.removeFirst();
			class_2586 be = world.method_8321(pos);
			// The source is skipped so it never pays itself; a position with no energy entity ends
			// the branch.
			if (!(be instanceof EnergyBlock) || be == source) continue;
			EnergyBlock eb = (EnergyBlock) be;

			switch (eb.getMode()) {
				case Consume -> consumers.add(eb);
				case Storage -> storage.add(eb);
				case Transfer -> {
					for (class_2350 dir : class_2350.values()) {
						class_2338 next = pos.method_10093(dir);
						if (visited.add(next)) current.add(next);
					}
				}
				// Producers neither receive nor pass energy on.
				default -> { }
			}
		}

		// Storage comes after every consumer, so it only gets what consumers leave.
		consumers.addAll(storage);
		long moved = 0;
		for (EnergyBlock r : consumers) {
			// Example: 100 available, a consumer with 30 free takes 30, then a storage with 200
			// free takes the other 70.
			long give = Math.min(avail - moved, r.getCapacity() - r.getEnergy());
			if (give <= 0) continue;
			r.setEnergy(r.getEnergy() + give);
			moved += give;
			if (moved >= avail) break;
		}
		// The source is charged once, for the total handed out.
		if (moved > 0) source.setEnergy(source.getEnergy() - moved);
	}
}
