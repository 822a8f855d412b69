// Stand-in for Minecraft 1.19.2 world.poi.PointOfInterestType (not served here): the block states that are a point of interest.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public record class_4158(Set<class_2680> comp_815, int comp_816, int comp_817) {
	private static final Map<class_2680, class_4158> STATE_TO_TYPE = new HashMap<>();

	/** Claims the states for this type; a state may belong to one type only. */
	public class_4158 {
		for (class_2680 s : comp_815)
			if (STATE_TO_TYPE.containsKey(s)) throw new IllegalStateException(s + " is defined in more than one PoI type");
		for (class_2680 s : comp_815) STATE_TO_TYPE.put(s, this);
	}

	public static Optional<class_4158> method_19516(class_2680 state) { return Optional.ofNullable(STATE_TO_TYPE.get(state)); }
}
