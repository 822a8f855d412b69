// Stand-in for Minecraft 1.19.2 entity.projectile.thrown.ThrownItemEntity (not served here): flies with gravity and hits
// the first entity or solid block on its path.
package net.minecraft;

public abstract class class_3857 extends class_1676 {
	private class_1799 item = class_1799.field_8037;

	public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }

	public class_3857(class_1299<? extends class_3857> type, double x, double y, double z, class_1937 world) {
		this(type, world);
		this.method_5814(x, y, z);
	}

	public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
		this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world);
		this.method_7432(owner);
	}

	protected abstract class_1792 method_16942();

	public class_1799 method_16943() { return item.method_7960() ? new class_1799(method_16942()) : item; }

	public void method_16940(class_1799 stack) { this.item = stack.method_7972(); }

	@Override
	protected void method_5693() {}

	@Override
	public void method_5773() {
		super.method_5773();
		class_243 start = method_19538(), end = start.method_1019(method_18798());
		class_239 hit = null;
		for (double t = 0; t <= 1.0 && hit == null; t += 0.1) {
			class_243 p = start.method_1019(method_18798().method_1021(t));
			class_2338 bp = new class_2338(p.field_1352, p.field_1351, p.field_1350);
			for (class_1297 e : field_6002.method_8335(this, new class_238(p.method_1031(-0.3, -0.3, -0.3), p.method_1031(0.3, 0.3, 0.3))))
				if (method_26958(e)) {
					hit = new class_3966(e, p);
					break;
				}
			// Every block hit reports one fixed side here, while the game reports the face the
			// path actually crossed.
			if (hit == null && !field_6002.method_8320(bp).method_26220(field_6002, bp).method_1110()) hit = new class_3965(p, class_2350.field_11036, bp, false);
		}
		if (hit != null) {
			method_7488(hit);
			return;
		}
		method_33574(end);
		// Drag stays 0.99 in water here, while the game's thrown items slow by 0.8 there.
		class_243 v = method_18798().method_1021(0.99);
		method_18799(method_5740() ? v : v.method_1031(0, -0.03, 0));
	}
}
