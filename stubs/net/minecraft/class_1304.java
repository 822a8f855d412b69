// Stand-in for Minecraft 1.19.2 entity.EquipmentSlot (not served here).
package net.minecraft;

public enum class_1304 {
	field_6173(true, 0), field_6171(true, 1), field_6166(false, 0), field_6172(false, 1), field_6174(false, 2), field_6169(false, 3);

	private final boolean hand;
	private final int entityId;

	class_1304(boolean hand, int entityId) {
		this.hand = hand;
		this.entityId = entityId;
	}

	/** True for the two hand slots (the game's Type.HAND). */
	public boolean isHand() { return hand; }

	public int method_5927() { return entityId; }
}
