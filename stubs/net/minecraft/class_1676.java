// Stand-in for Minecraft 1.19.2 entity.projectile.ProjectileEntity (not served here): an owner and a hit on what it meets.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
	private class_1297 owner;

	protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

	public void method_7432(class_1297 owner) { this.owner = owner; }

	/** Shoots along the shooter's look (the game's setVelocity(shooter, pitch, yaw, roll, speed, divergence)). */
	public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
		float f = -(float) Math.sin(yaw * (Math.PI / 180.0)) * (float) Math.cos(pitch * (Math.PI / 180.0));
		float g = -(float) Math.sin((pitch + roll) * (Math.PI / 180.0));
		float h = (float) Math.cos(yaw * (Math.PI / 180.0)) * (float) Math.cos(pitch * (Math.PI / 180.0));
		// divergence is ignored here, unlike Minecraft, which adds random spread scaled by it.
		method_18799(new class_243(f, g, h).method_1029().method_1021(speed).method_1019(shooter.method_18798()));
	}

	protected void method_7488(class_239 hitResult) {
		if (hitResult.method_17783() == class_239.class_240.field_1331) method_7454((class_3966) hitResult);
	}

	protected void method_7454(class_3966 entityHitResult) {}

	protected boolean method_26958(class_1297 entity) { return entity != owner && !entity.method_7325() && entity.method_5805(); }

	@Override
	protected void method_5652(class_2487 nbt) {}

	@Override
	protected void method_5749(class_2487 nbt) {}
}
