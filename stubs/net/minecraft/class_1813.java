// Stand-in for Minecraft 1.19.2 item.MusicDiscItem (not served here): plays its sound in a jukebox.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1813 extends class_1792 {
	private static final Map<class_3414, class_1813> MUSIC_DISCS = new HashMap<>();
	private final int comparatorOutput;
	private final class_3414 sound;
	private final int lengthInTicks;

	protected class_1813(int comparatorOutput, class_3414 sound, class_1792.class_1793 settings, int lengthInSeconds) {
		super(settings);
		this.comparatorOutput = comparatorOutput;
		this.sound = sound;
		this.lengthInTicks = lengthInSeconds * 20;
		MUSIC_DISCS.put(sound, this);
	}

	public class_3414 method_8009() { return sound; }

	public int method_8010() { return comparatorOutput; }

	public int method_44369() { return lengthInTicks; }

	public static class_1813 method_8012(class_3414 sound) { return MUSIC_DISCS.get(sound); }
}
