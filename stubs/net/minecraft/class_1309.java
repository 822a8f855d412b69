// Stand-in for Minecraft 1.19.2 entity.LivingEntity (not served here): health, attributes, status effects, equipment, simple travel.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Living entity with health in tracked data, attributes as plain numbers, status effects keyed by
 * type, and two hand and four armor stacks.
 */
public abstract class class_1309 extends class_1297 {
	private static final class_2940<Byte> field_6257 = class_2945.method_12791(class_1309.class, class_2943.field_13319);
	private static final class_2940<Float> field_6247 = class_2945.method_12791(class_1309.class, class_2943.field_13320);
	private static final class_2940<Integer> field_6240 = class_2945.method_12791(class_1309.class, class_2943.field_13327);
	private static final class_2940<Boolean> field_6213 = class_2945.method_12791(class_1309.class, class_2943.field_13323);
	private static final class_2940<Integer> field_6219 = class_2945.method_12791(class_1309.class, class_2943.field_13327);
	private static final class_2940<Integer> field_20348 = class_2945.method_12791(class_1309.class, class_2943.field_13327);
	private static final class_2940<Integer> field_18073 = class_2945.method_12791(class_1309.class, class_2943.field_13327);
	private final Map<class_1320, Double> attributes = new HashMap<>();
	private final Map<class_1291, class_1293> activeStatusEffects = new HashMap<>();
	private final class_2371<class_1799> field_6248 = class_2371.method_10213(2, class_1799.field_8037);
	private final class_2371<class_1799> field_6205 = class_2371.method_10213(4, class_1799.field_8037);
	public int field_6235;
	public float field_6241;
	public float field_6212, field_6227, field_6250;
	private class_1309 attacker;
	private int lastAttackedTime;
	private class_1297 attacking;

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
		class_5132 defaults = class_5135.method_26873(type);
		if (defaults != null) attributes.putAll(defaults.values());
		this.method_6033(this.method_6063());
	}

	@Override
	protected void method_5693() {
		this.field_6011.method_12784(field_6257, (byte) 0);
		this.field_6011.method_12784(field_6247, 1.0F);
		this.field_6011.method_12784(field_6240, 0);
		this.field_6011.method_12784(field_6213, false);
		this.field_6011.method_12784(field_6219, 0);
		this.field_6011.method_12784(field_20348, 0);
		this.field_6011.method_12784(field_18073, 0);
	}

	// attributes
	public static class_5132.class_5133 method_26827() {
		return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718).method_26867(class_5134.field_23719).method_26867(class_5134.field_23724);
	}

	public double method_26825(class_1320 attribute) {
		Double v = attributes.get(attribute);
		if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute.method_26830() + " on " + method_5864());
		return v;
	}

	public boolean method_45325(class_1320 attribute) { return attributes.containsKey(attribute); }

	public void method_26826(class_1320 attribute, double value) { attributes.put(attribute, value); }

	public float method_6032() { return field_6011.method_12789(field_6247); }

	public void method_6033(float health) { field_6011.method_12778(field_6247, Math.max(0.0F, Math.min(health, method_6063()))); }

	public float method_6063() { return attributes.containsKey(class_5134.field_23716) ? (float) method_26825(class_5134.field_23716) : 20.0F; }

	public void method_6025(float amount) {
		if (method_6032() > 0.0F) method_6033(method_6032() + amount);
	}

	public boolean method_29504() { return method_6032() <= 0.0F; }

	@Override
	public boolean method_5805() { return !method_31481() && method_6032() > 0.0F; }

	// damage
	@Override
	public boolean method_5643(class_1282 source, float amount) {
		if (method_5679(source) || field_6002.field_9236 || method_29504()) return false;
		class_1297 a = source.method_5529();
		if (a instanceof class_1309 living) method_6015(living);
		// The reduction here is min(20, armor)/25, with no toughness term and no invulnerability
		// window after a hit, unlike Minecraft; for example armor 10 and 10 damage give 10 × (1 −
		// 10/25) = 6.
		float armor = attributes.containsKey(class_5134.field_23724) ? (float) method_26825(class_5134.field_23724) : 0;
		amount = amount * (1.0F - Math.min(20.0F, armor) / 25.0F);
		field_6235 = 10;
		method_6033(method_6032() - amount);
		if (method_29504()) method_6078(source);
		return true;
	}

	public void method_6078(class_1282 source) {
		this.method_5650(class_1297.class_5529.field_26998);
	}

	public void method_6015(class_1309 attacker) {
		this.attacker = attacker;
		this.lastAttackedTime = this.field_6012;
	}

	public class_1309 method_6065() { return attacker; }

	public int method_6117() { return lastAttackedTime; }

	public void method_6114(class_1297 target) { this.attacking = target; }

	public boolean method_6121(class_1297 target) {
		method_6114(target);
		float damage = attributes.containsKey(class_5134.field_23721) ? (float) method_26825(class_5134.field_23721) : 1.0F;
		return target.method_5643(class_1282.method_5511(this), damage);
	}

	protected class_3414 method_6002() { return null; }

	protected class_3414 method_6011(class_1282 source) { return null; }

	// status effects
	public boolean method_6092(class_1293 effect) {
		class_1293 old = activeStatusEffects.get(effect.method_5579());
		// Replaces the whole instance when the new one is at least as strong or lasts longer, and
		// always returns true, whereas Minecraft merges the two and can refuse the effect.
		if (old == null || effect.method_5578() >= old.method_5578() || effect.method_5584() > old.method_5584()) activeStatusEffects.put(effect.method_5579(), effect);
		return true;
	}

	public boolean method_6059(class_1291 effect) { return activeStatusEffects.containsKey(effect); }

	public class_1293 method_6112(class_1291 effect) { return activeStatusEffects.get(effect); }

	protected void method_6050() {
		activeStatusEffects.values().removeIf(e -> !e.method_5585(this, null));
	}

	// equipment
	public class_1799 method_6118(class_1304 slot) {
		return slot.isHand() ? field_6248.get(slot.method_5927()) : field_6205.get(slot.method_5927());
	}

	@Override
	public void method_5673(class_1304 slot, class_1799 stack) {
		if (slot.isHand()) field_6248.set(slot.method_5927(), stack);
		else field_6205.set(slot.method_5927(), stack);
	}

	@Override
	public Iterable<class_1799> method_5661() { return field_6205; }

	public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); }

	public void method_6122(class_1268 hand, class_1799 stack) { method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack); }

	public class_1799 method_6047() { return method_6118(class_1304.field_6173); }

	public class_1306 method_6068() { return class_1306.field_6183; }

	public class_1310 method_6046() { return class_1310.field_6290; }

	public class_5819 method_6051() { return field_5974; }

	public boolean method_6094() { return false; }

	/** True when no collidable block stands between the two eyes. */
	public boolean method_6057(class_1297 entity) {
		if (entity.field_6002 != field_6002) return false;
		class_243 from = method_33571(), to = entity.method_33571();
		double d = from.method_1022(to);
		for (double t = 0; t < d; t += 0.25) {
			class_243 p = from.method_1019(to.method_1020(from).method_1021(t / d));
			class_2338 bp = new class_2338(p.field_1352, p.field_1351, p.field_1350);
			if (!field_6002.method_8320(bp).method_26220(field_6002, bp).method_1110()) return false;
		}
		return true;
	}

	public boolean method_6082(double x, double y, double z, boolean particleEffects) {
		// Always moves and returns true, whereas Minecraft looks for ground below and fails when
		// the spot is blocked.
		method_20620(x, y, z);
		return true;
	}

	// ticking
	@Override
	public void method_5773() {
		super.method_5773();
		if (field_6235 > 0) field_6235--;
		if (!field_6002.field_9236) method_6050();
		if (method_5805()) method_6007();
	}

	public void method_6007() {
		if (!field_6002.field_9236) method_6023();
		method_6091(new class_243(field_6212, field_6227, field_6250));
	}

	protected void method_6023() {}

	/** Moves by the velocity (and the AI's forward input), then applies gravity and drag. */
	public void method_6091(class_243 movementInput) {
		if (movementInput.field_1350 != 0 || movementInput.field_1352 != 0) {
			// Walking speed is fixed at 0.2 rather than taken from the movement speed attribute,
			// and ground drag below is always 0.546 (0.6 × 0.91), as if every block had default
			// slipperiness.
			double speed = 0.2;
			class_243 in = new class_243(movementInput.field_1352, 0, movementInput.field_1350).method_1024(-field_6031 * (float) (Math.PI / 180.0));
			method_5762(in.field_1352 * speed, 0, in.field_1350 * speed);
		}
		method_5784(class_1313.field_6308, method_18798());
		class_243 v = method_18798();
		double vy = method_5740() ? v.field_1351 * 0.98 : (v.field_1351 - 0.08) * 0.98;
		double drag = field_5952 ? 0.546 : 0.91;
		method_18800(v.field_1352 * drag, vy, v.field_1350 * drag);
	}

	public float method_6029() { return attributes.containsKey(class_5134.field_23719) ? (float) method_26825(class_5134.field_23719) : 0.1F; }

	public void method_5930(float speed) { field_6250 = speed; }

	@Override
	public class_2487 method_5647(class_2487 nbt) {
		super.method_5647(nbt);
		nbt.method_10548("Health", method_6032());
		return nbt;
	}

	@Override
	public void method_5651(class_2487 nbt) {
		super.method_5651(nbt);
		if (nbt.method_10545("Health")) method_6033(nbt.method_10583("Health"));
	}

	@Override
	protected void method_5749(class_2487 nbt) {}

	@Override
	protected void method_5652(class_2487 nbt) {}
}
