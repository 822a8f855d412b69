// Stand-in for Minecraft 1.19.2 item.MusicDiscItem (not served here): plays its sound in a jukebox.
package net.minecraft;

public class class_1813 extends class_1792 {
	private final class_3414 sound;

	protected class_1813(int comparatorOutput, class_3414 sound, class_1792.class_1793 settings, int lengthInSeconds) {
		super(settings);
		this.sound = sound;
	}

	/** Put into a jukebox (no record state here): world event 1010 has the clients play the disc's sound. */
	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1937 world = context.method_8045();
		class_2338 pos = context.method_8037();
		// A jukebox already holding a record accepts the disc here; the game refuses it.
		if (!world.method_8320(pos).method_27852(class_2246.field_10223)) return class_1269.field_5811;
		if (!world.field_9236) {
			world.method_8444(null, 1010, pos, class_1792.method_7880(this));
			context.method_8041().method_7934(1);
		}
		return class_1269.method_29236(world.field_9236);
	}

	public class_3414 method_8009() { return sound; }
}
