// Stand-in for Minecraft 1.19.2 entity.Entity (not served here): position, motion with block collisions, riding, NBT.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.server.MinecraftServer;

/**
 * Keeps an entity's position, box, velocity, rotation, riders and tracked data, with a simple
 * physics step. Unlike Minecraft's Entity, it saves position, motion and rotation under separate
 * X, Y, Z, VX, VY, VZ, Yaw and Pitch keys rather than Pos, Motion and Rotation lists, so its saved
 * data does not match the game's.
 */
public abstract class class_1297 implements class_5568, class_1275, class_2165 {
	private static final AtomicInteger CURRENT_ID = new AtomicInteger();
	protected static final class_2940<Byte> field_5990 = class_2945.method_12791(class_1297.class, class_2943.field_13319);
	private static final class_2940<Integer> field_6032 = class_2945.method_12791(class_1297.class, class_2943.field_13327);
	private static final class_2940<String> field_5975 = class_2945.method_12791(class_1297.class, class_2943.field_13326);
	private static final class_2940<Boolean> field_5962 = class_2945.method_12791(class_1297.class, class_2943.field_13323);
	private static final class_2940<Boolean> field_5961 = class_2945.method_12791(class_1297.class, class_2943.field_13323);
	private static final class_2940<Boolean> field_5995 = class_2945.method_12791(class_1297.class, class_2943.field_13323);
	protected static final class_2940<Integer> field_18064 = class_2945.method_12791(class_1297.class, class_2943.field_13327);
	private static final class_2940<Integer> field_27858 = class_2945.method_12791(class_1297.class, class_2943.field_13327);
	private final class_1299<?> type;
	private int id = CURRENT_ID.incrementAndGet();
	private final java.util.UUID uuid = java.util.UUID.randomUUID();
	public class_1937 field_6002;
	private double x, y, z;
	public double field_6014, field_6036, field_5969;
	private class_243 velocity = class_243.field_1353;
	public float field_6031;
	public float field_5965;
	protected boolean field_5952;
	public boolean field_5960;
	public int field_6012;
	public float field_6017;
	public boolean field_27857;
	protected final class_5819 field_5974 = class_5819.method_43047();
	protected final class_2945 field_6011;
	private final List<class_1297> passengers = new ArrayList<>();
	private class_1297 vehicle;
	private class_1297.class_5529 removalReason;
	private class_4048 dimensions;
	private class_238 boundingBox;
	private float standingEyeHeight;
	private boolean sneaking;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.field_6002 = world;
		this.dimensions = type.method_18386();
		this.field_6011 = new class_2945(this);
		this.field_6011.method_12784(field_5990, (byte) 0);
		this.field_6011.method_12784(field_6032, 300);
		this.field_6011.method_12784(field_5975, "");
		this.field_6011.method_12784(field_5962, false);
		this.field_6011.method_12784(field_5961, false);
		this.field_6011.method_12784(field_5995, false);
		this.field_6011.method_12784(field_18064, 0);
		this.field_6011.method_12784(field_27858, 0);
		this.method_5693();
		this.method_5814(0, 0, 0);
		this.standingEyeHeight = dimensions.field_18068 * 0.85F;
	}

	protected abstract void method_5693();

	protected abstract void method_5749(class_2487 nbt);

	protected abstract void method_5652(class_2487 nbt);

	public class_1299<?> method_5864() { return type; }

	public int method_5628() { return id; }

	public java.util.UUID method_5667() { return uuid; }

	public class_1937 method_5770() { return field_6002; }

	public MinecraftServer method_5682() { return field_6002.method_8503(); }

	// position
	public double method_23317() { return x; }

	public double method_23318() { return y; }

	public double method_23321() { return z; }

	public class_243 method_19538() { return new class_243(x, y, z); }

	public class_2338 method_24515() { return new class_2338(x, y, z); }

	public int method_31477() { return (int) Math.floor(x); }

	public int method_31478() { return (int) Math.floor(y); }

	public int method_31479() { return (int) Math.floor(z); }

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		float w = dimensions.field_18067 / 2.0F;
		this.boundingBox = new class_238(x - w, y, z - w, x + w, y + dimensions.field_18068, z + w);
	}

	public void method_33574(class_243 pos) { method_5814(pos.field_1352, pos.field_1351, pos.field_1350); }

	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		this.field_6014 = x;
		this.field_6036 = y;
		this.field_5969 = z;
		this.method_5814(x, y, z);
		this.method_36456(yaw);
		this.method_36457(pitch);
	}

	public void method_20620(double x, double y, double z) {
		method_5808(x, y, z, field_6031, field_5965);
		for (class_1297 p : passengers) method_5865(p);
	}

	public class_238 method_5829() { return boundingBox; }

	public float method_17681() { return dimensions.field_18067; }

	public double method_23320() { return y + standingEyeHeight; }

	public class_243 method_33571() { return new class_243(x, y + standingEyeHeight, z); }

	/**
	 * tickDelta is ignored here, and method_5828 ignores it too, whereas Minecraft interpolates
	 * between the last and current position and rotation.
	 */
	public class_243 method_5836(float tickDelta) { return method_33571(); }

	// rotation
	public float method_36454() { return field_6031; }

	public float method_36455() { return field_5965; }

	public void method_36456(float yaw) { this.field_6031 = yaw; }

	public void method_36457(float pitch) { this.field_5965 = pitch; }

	public void method_5710(float yaw, float pitch) {
		this.field_6031 = yaw % 360.0F;
		this.field_5965 = pitch % 360.0F;
	}

	public class_241 method_5802() { return new class_241(field_5965, field_6031); }

	public class_243 method_5720() { return method_5828(1.0F); }

	public class_243 method_5828(float tickDelta) {
		float f = field_5965 * (float) (Math.PI / 180.0), g = -field_6031 * (float) (Math.PI / 180.0);
		float h = (float) Math.cos(g), i = (float) Math.sin(g), j = (float) Math.cos(f), k = (float) Math.sin(f);
		return new class_243(i * j, -k, h * j);
	}

	public class_2350 method_5735() { return class_2350.method_10150(field_6031); }

	public class_2350 method_5755() { return method_5735(); }

	// motion
	public class_243 method_18798() { return velocity; }

	public void method_18799(class_243 velocity) { this.velocity = velocity; }

	public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }

	public void method_5762(double x, double y, double z) { this.velocity = velocity.method_1031(x, y, z); }

	public void method_24830(boolean onGround) { this.field_5952 = onGround; }

	public boolean method_5740() { return field_6011.method_12789(field_5995); }

	public void method_5875(boolean noGravity) { field_6011.method_12778(field_5995, noGravity); }

	/** Moves by the vector, stopping at solid blocks axis by axis (y, then x, then z). */
	public void method_5784(class_1313 type, class_243 movement) {
		if (field_5960) {
			method_5814(x + movement.field_1352, y + movement.field_1351, z + movement.field_1350);
			return;
		}
		// Each axis moves its whole step or not at all, so an entity stopped by a block stays
		// short of it, unlike Minecraft, which moves it up to the point of contact; the movement
		// type argument is ignored.
		double dy = clip(0, movement.field_1351, 0), dx = clip(movement.field_1352, 0, 0), dz = clip(0, 0, movement.field_1350);
		this.field_5952 = movement.field_1351 < 0 && dy != movement.field_1351;
		this.field_5976 = dx != movement.field_1352 || dz != movement.field_1350;
		if (dy != movement.field_1351) velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
		if (field_5952) field_6017 = 0;
		else if (dy < 0) field_6017 -= dy;
	}

	public boolean field_5976;

	private double clip(double dx, double dy, double dz) {
		double step = dx + dy + dz;
		if (step == 0) return 0;
		class_238 moved = boundingBox.method_989(dx, dy, dz);
		if (field_6002.method_8587(this, moved)) {
			method_5814(x + dx, y + dy, z + dz);
			return step;
		}
		return 0;
	}

	// world interaction
	public boolean method_5799() { return !field_6002.method_8316(method_24515()).method_15769(); }

	public boolean method_5637() { return method_5799(); }

	public boolean method_5757() {
		class_2338 p = new class_2338(x, y + standingEyeHeight, z);
		return field_6002.method_8320(p).method_26228(field_6002, p);
	}

	public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
		class_243 start = method_5836(tickDelta), dir = method_5828(tickDelta);
		for (double d = 0; d <= maxDistance; d += 0.05) {
			class_243 p = start.method_1019(dir.method_1021(d));
			class_2338 bp = new class_2338(p.field_1352, p.field_1351, p.field_1350);
			class_2680 s = field_6002.method_8320(bp);
			// Samples the ray every 0.05 blocks and always reports the up face, unlike Minecraft's
			// exact raycast, which returns the face actually hit.
			if (!s.method_26215() && (includeFluids || s.method_26227().method_15769())) return new class_3965(p, class_2350.field_11036, bp, false);
		}
		class_243 end = start.method_1019(dir.method_1021(maxDistance));
		return class_3965.method_17778(end, class_2350.field_11036, new class_2338(end.field_1352, end.field_1351, end.field_1350));
	}

	public double method_5649(double x, double y, double z) {
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }

	/**
	 * No silent check here, whereas Minecraft plays no sound for a silent entity.
	 */
	public void method_5783(class_3414 sound, float volume, float pitch) { field_6002.method_43128(null, x, y, z, sound, method_5634(), volume, pitch); }

	public class_3419 method_5634() { return class_3419.field_15254; }

	/**
	 * Does nothing here, where Minecraft plays the block's step sound.
	 */
	protected void method_5712(class_2338 pos, class_2680 state) {}

	public void method_5711(byte status) {}

	public int method_5669() { return field_6011.method_12789(field_6032); }

	public void method_5855(int air) { field_6011.method_12778(field_6032, air); }

	public boolean method_5715() { return sneaking; }

	public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

	public boolean method_7325() { return false; }

	public boolean method_5753() { return type.method_19946(); }

	public boolean method_32316() { return true; }

	public void method_32319(boolean inPowderSnow) { this.field_27857 = inPowderSnow; }

	public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) { return false; }

	public int method_5850() { return 3; }

	public boolean method_5863() { return false; }

	public Iterable<class_1799> method_5661() { return List.of(); }

	public void method_5673(class_1304 slot, class_1799 stack) {}

	public boolean method_5643(class_1282 source, float amount) { return false; }

	public boolean method_5679(class_1282 source) { return removalReason != null; }

	public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

	public class_2561 method_5477() { return class_2561.method_43471(type.method_5882()); }

	public class_2561 method_5476() { return method_5477(); }

	// riding
	public List<class_1297> method_5685() { return passengers; }

	public class_1297 method_5642() { return passengers.isEmpty() ? null : passengers.get(0); }

	public boolean method_5782() { return !passengers.isEmpty(); }

	public class_1297 method_5854() { return vehicle; }

	public boolean method_5765() { return vehicle != null; }

	public boolean method_5626(class_1297 passenger) { return passengers.contains(passenger); }

	protected boolean method_5818(class_1297 passenger) { return passengers.isEmpty(); }

	public boolean method_5788() { return true; }

	public boolean method_5804(class_1297 entity) { return method_5873(entity, false); }

	public boolean method_5873(class_1297 entity, boolean force) {
		if (entity == this || entity == vehicle) return false;
		if (!force && !entity.method_5818(this)) return false;
		if (vehicle != null) method_5848();
		this.vehicle = entity;
		entity.passengers.add(this);
		entity.method_5865(this);
		return true;
	}

	public void method_5848() {
		if (vehicle != null) {
			vehicle.passengers.remove(this);
			vehicle = null;
		}
	}

	public void method_5772() {
		for (class_1297 p : new ArrayList<>(passengers)) p.method_5848();
	}

	public double method_5621() { return dimensions.field_18068 * 0.75; }

	public double method_5678() { return 0.0; }

	public void method_5865(class_1297 passenger) {
		if (method_5626(passenger)) passenger.method_5814(x, y + method_5621() + passenger.method_5678(), z);
	}

	public void method_5842() {
		this.method_18799(class_243.field_1353);
		this.method_5773();
		if (vehicle != null) vehicle.method_5865(this);
	}

	// life
	public void method_5773() { method_5670(); }

	public void method_5670() {
		field_6014 = x;
		field_6036 = y;
		field_5969 = z;
		field_6012++;
		if (y < field_6002.method_31607() - 64) method_5825();
	}

	protected void method_5825() { method_31472(); }

	public void method_5650(class_1297.class_5529 reason) {
		if (removalReason == null) removalReason = reason;
		method_5772();
		method_5848();
	}

	public void method_31472() { method_5650(class_5529.field_26999); }

	public void method_5768() { method_5650(class_5529.field_26998); }

	public boolean method_31481() { return removalReason != null; }

	public boolean method_5805() { return !method_31481(); }

	// NBT
	public class_2487 method_5647(class_2487 nbt) {
		nbt.method_10549("X", x);
		nbt.method_10549("Y", y);
		nbt.method_10549("Z", z);
		nbt.method_10548("Yaw", field_6031);
		nbt.method_10548("Pitch", field_5965);
		nbt.method_10549("VX", velocity.field_1352);
		nbt.method_10549("VY", velocity.field_1351);
		nbt.method_10549("VZ", velocity.field_1350);
		nbt.method_10556("OnGround", field_5952);
		nbt.method_10575("Air", (short) method_5669());
		nbt.method_10556("NoGravity", method_5740());
		this.method_5652(nbt);
		return nbt;
	}

	public void method_5651(class_2487 nbt) {
		method_5808(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"), nbt.method_10583("Yaw"), nbt.method_10583("Pitch"));
		velocity = new class_243(nbt.method_10574("VX"), nbt.method_10574("VY"), nbt.method_10574("VZ"));
		field_5952 = nbt.method_10577("OnGround");
		method_5855(nbt.method_10568("Air"));
		method_5875(nbt.method_10577("NoGravity"));
		this.method_5749(nbt);
	}

	@Override
	public String toString() { return getClass().getSimpleName() + "[" + id + " at " + x + ", " + y + ", " + z + "]"; }

	public enum class_5529 {
		field_26998, field_26999, field_27000, field_27001, field_27002;
	}
}
