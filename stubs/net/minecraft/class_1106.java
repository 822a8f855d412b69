// Stand-in for Minecraft 1.19.2 client.sound.EntityTrackingSoundInstance (not served here): a sound that follows its entity.
package net.minecraft;

public class class_1106 extends class_1101 {
	private final class_1297 entity;

	public class_1106(class_3414 sound, class_3419 category, float volume, float pitch, class_1297 entity, long seed) {
		super(sound, category, class_5819.method_43049(seed));
		this.field_5442 = volume;
		this.field_5441 = pitch;
		this.entity = entity;
	}

	@Override
	public void method_16896() {
		if (entity.method_31481()) {
			method_24876();
			return;
		}
		field_5439 = entity.method_23317();
		field_5450 = entity.method_23318();
		field_5449 = entity.method_23321();
	}
}
