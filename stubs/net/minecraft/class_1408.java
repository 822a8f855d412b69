// Stand-in for Minecraft 1.19.2 entity.ai.pathing.EntityNavigation (not served here): no pathfinding, a straight walk to the target.
package net.minecraft;

public class class_1408 {
	protected final class_1308 field_6684;
	private class_243 target;
	private class_1297 targetEntity;
	private double speed;

	public class_1408(class_1308 mob) { this.field_6684 = mob; }

	public boolean method_6335(class_1297 entity, double speed) {
		this.targetEntity = entity;
		this.target = null;
		this.speed = speed;
		// Always reports success, unlike the game, which returns false when no path is found.
		return true;
	}

	public void method_6340() {
		target = null;
		targetEntity = null;
	}

	public void method_6360() {
		class_243 t = targetEntity != null ? targetEntity.method_19538() : target;
		if (t == null) return;
		if (field_6684.method_19538().method_1025(t) < 1.0) {
			method_6340();
			return;
		}
		field_6684.method_5962().method_6239(t.field_1352, t.field_1351, t.field_1350, speed);
	}
}
