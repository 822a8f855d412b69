// Stand-in for Minecraft 1.19.2 entity.effect.StatusEffectInstance (not served here).
package net.minecraft;

/**
 * Holds only type, duration and amplifier; unlike Minecraft, it drops the ambient, particle and
 * icon flags and ignores the tick callback.
 */
public class class_1293 {
	private final class_1291 type;
	private int duration;
	private final int amplifier;

	public class_1293(class_1291 type) { this(type, 0, 0); }

	public class_1293(class_1291 type, int duration) { this(type, duration, 0); }

	public class_1293(class_1291 type, int duration, int amplifier) { this(type, duration, amplifier, false, true, true); }

	public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles) { this(type, duration, amplifier, ambient, showParticles, showParticles); }

	public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public class_1291 method_5579() { return type; }

	public int method_5584() { return duration; }

	public int method_5578() { return amplifier; }

	/** One tick: applies the effect and counts down; false once it has run out. */
	public boolean method_5585(class_1309 entity, Runnable overwriteCallback) {
		if (duration > 0) {
			if (type.method_5552(duration, amplifier)) type.method_5572(entity, amplifier);
			duration--;
		}
		return duration > 0;
	}
}
