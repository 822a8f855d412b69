// Stand-in for Minecraft 1.19.2 world.World (not served here): block states (air by default), block entities with tickers,
// entities, neighbour updates, time of day, simple sky/block light and redstone power. No chunks, lighting engine or physics.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936, AutoCloseable {
	public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_2378.field_25298, new class_2960("overworld"));
	public final boolean field_9236;
	public final class_5819 field_9229 = class_5819.method_43047();
	private final class_5321<class_1937> registryKey;
	private final class_2874 dimension;
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
	private final Set<class_2338> lightSources = new HashSet<>();
	private final Map<Integer, Integer> topY = new HashMap<>();
	protected final Map<Integer, class_1297> entities = new LinkedHashMap<>();
	private final class_1928 gameRules = new class_1928();
	protected long time;
	protected long timeOfDay;
	private int updateDepth;
	/** Sounds played in this world, newest last (the stand-in plays nothing). */
	public final List<class_3414> playedSounds = new ArrayList<>();

	protected class_1937(class_5321<class_1937> key, class_2874 dimension, boolean isClient) {
		this.registryKey = key;
		this.dimension = dimension;
		this.field_9236 = isClient;
	}

	public class_5321<class_1937> method_27983() { return registryKey; }

	public class_2874 method_8597() { return dimension; }

	public boolean method_8608() { return field_9236; }

	/**
	 * Height limits are fixed at -64 and 320 here for every dimension, while Minecraft's world
	 * reads them from its dimension type.
	 */
	public int method_31607() { return -64; }

	public int method_31600() { return 320; }

	public boolean method_31606(class_2338 pos) { return pos.method_10264() < method_31607() || pos.method_10264() >= method_31600(); }

	// blocks
	public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }

	public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }

	public boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }

	public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		if (method_31606(pos)) return false;
		pos = pos.method_10062();
		class_2680 old = method_8320(pos);
		if (old == state) return false;
		if (state.method_26215()) states.remove(pos);
		else states.put(pos, state);
		if (state.method_26213() > 0) lightSources.add(pos);
		else lightSources.remove(pos);
		if (!state.method_26215()) topY.merge(pos.method_10263() * 31 + pos.method_10260(), pos.method_10264(), Math::max);
		if (old.method_26204() != state.method_26204()) {
			old.method_26204().method_9536(old, this, pos, state, false);
			class_2586 be = blockEntities.get(pos);
			if (be != null && !(state.method_26204() instanceof class_2343)) blockEntities.remove(pos).method_11012();
			if (state.method_26204() instanceof class_2343 provider && !blockEntities.containsKey(pos)) {
				class_2586 created = provider.method_10123(pos, state);
				if (created != null) method_8438(created);
			}
			state.method_26204().method_9615(state, this, pos, old, false);
		}
		class_2586 be = blockEntities.get(pos);
		if (be != null) be.method_31664(state);
		if (updateDepth < 64) {
			updateDepth++;
			try {
				if ((flags & 1) != 0) method_8408(pos, state.method_26204());
				if ((flags & 2) != 0 && (flags & 16) == 0)
					for (class_2350 d : class_2350.values()) {
						class_2338 n = pos.method_10093(d);
						class_2680 ns = method_8320(n);
						if (ns.method_26215()) continue;
						class_2680 updated = ns.method_26191(d.method_10153(), state, this, n, pos);
						if (updated != ns) method_8652(n, updated, flags & -2);
					}
			} finally {
				updateDepth--;
			}
		}
		return true;
	}

	public void method_8408(class_2338 pos, class_2248 sourceBlock) {
		for (class_2350 d : class_2350.values()) {
			class_2338 n = pos.method_10093(d);
			class_2680 ns = method_8320(n);
			ns.method_26204().method_9612(ns, this, n, sourceBlock, pos, false);
		}
	}

	public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
		class_2680 state = method_8320(pos);
		if (state.method_26215()) return false;
		if (drop) class_2248.method_9497(state, this, pos);
		// The position always becomes air here, while Minecraft puts back the block of any fluid
		// left there, so a waterlogged block leaves water, and it also fires the block-break world
		// event.
		return method_8652(pos, class_2246.field_10124.method_9564(), 3);
	}

	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

	public void method_8438(class_2586 be) {
		be.method_31662(this);
		blockEntities.put(be.method_11016(), be);
	}

	// light and redstone
	public int method_8314(class_1944 type, class_2338 pos) { return type == class_1944.field_9284 ? skyLight(pos) : blockLight(pos); }

	/**
	 * Sky light here is only 15 or 0, set by whether an opaque or fluid-holding block lies higher
	 * in the column, unlike Minecraft's light engine, which spreads and dims light.
	 */
	private int skyLight(class_2338 pos) {
		if (!dimension.comp_642()) return 0;
		int top = topY.getOrDefault(pos.method_10263() * 31 + pos.method_10260(), Integer.MIN_VALUE);
		for (int y = pos.method_10264() + 1; y <= top; y++) {
			class_2338 p = new class_2338(pos.method_10263(), y, pos.method_10260());
			class_2680 s = method_8320(p);
			if (!s.method_26215() && (s.method_26225() || !s.method_26227().method_15769())) return 0;
		}
		return 15;
	}

	/**
	 * Block light here is the brightest source's luminance minus its Manhattan distance, even
	 * through solid blocks that would stop Minecraft's light, so a source of 14 three blocks away
	 * gives 11.
	 */
	private int blockLight(class_2338 pos) {
		int light = 0;
		for (class_2338 src : lightSources) {
			int d = Math.abs(src.method_10263() - pos.method_10263()) + Math.abs(src.method_10264() - pos.method_10264()) + Math.abs(src.method_10260() - pos.method_10260());
			light = Math.max(light, method_8320(src).method_26213() - d);
		}
		return light;
	}

	public int method_22335(class_2338 pos, int ambientDarkness) { return Math.max(skyLight(pos) - ambientDarkness, blockLight(pos)); }

	public int method_22339(class_2338 pos) { return method_22335(pos, method_8594()); }

	/** 0 at noon, 11 at night, from the time of day. */
	public int method_8594() {
		// Unlike Minecraft, rain and thunder add no darkness here.
		double angle = (timeOfDay % 24000L) / 24000.0 - 0.25;
		if (angle < 0) angle++;
		double cos = Math.cos(angle * Math.PI * 2.0);
		double f = 1.0 - (cos * 2.0 + 0.5);
		f = Math.max(0.0, Math.min(1.0, f));
		return dimension.comp_642() ? (int) (f * 11.0) : 0;
	}

	/**
	 * Only weak power sent straight from the six neighbours counts here, while Minecraft also
	 * passes strong power on through a solid neighbouring block.
	 */
	public int method_8482(class_2338 pos) {
		int power = 0;
		for (class_2350 d : class_2350.values()) {
			class_2338 n = pos.method_10093(d);
			class_2680 s = method_8320(n);
			power = Math.max(power, s.method_26204().method_9524(s, this, n, d));
		}
		return power;
	}

	// time
	public long method_8510() { return time; }

	public long method_8532() { return timeOfDay; }

	// entities
	public boolean method_8649(class_1297 entity) {
		if (entity.method_31481()) return false;
		entity.field_6002 = this;
		entities.put(entity.method_5628(), entity);
		return true;
	}

	public void removeEntity(class_1297 entity) { entities.remove(entity.method_5628()); }

	public class_1297 method_8469(int id) { return entities.get(id); }

	public List<class_1297> method_8335(class_1297 except, class_238 box) {
		List<class_1297> list = new ArrayList<>();
		for (class_1297 e : entities.values())
			if (e != except && !e.method_31481() && e.method_5829().method_994(box)) list.add(e);
		return list;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> cls, class_238 box, Predicate<? super T> predicate) {
		return method_18023(class_5575.method_31795(cls), box, predicate);
	}

	public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
		List<T> list = new ArrayList<>();
		for (class_1297 e : entities.values()) {
			T t = filter.method_31796(e);
			if (t != null && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(t)) list.add(t);
		}
		return list;
	}

	public List<? extends class_1657> method_18456() {
		List<class_1657> list = new ArrayList<>();
		for (class_1297 e : entities.values()) if (e instanceof class_1657 p && !p.method_31481()) list.add(p);
		return list;
	}

	public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
		class_1657 best = null;
		double bestD = -1;
		for (class_1657 p : method_18456()) {
			if (ignoreCreative && p.method_7337()) continue;
			double d = p.method_5649(x, y, z);
			if ((maxDistance < 0 || d < maxDistance * maxDistance) && (best == null || d < bestD)) {
				best = p;
				bestD = d;
			}
		}
		return best;
	}

	public class_1657 method_18460(class_1297 entity, double maxDistance) { return method_18459(entity.method_23317(), entity.method_23318(), entity.method_23321(), maxDistance, false); }

	// collisions
	public boolean method_8587(class_1297 entity, class_238 box) {
		for (class_265 s : method_8600(entity, box)) if (!s.method_1110()) return false;
		return true;
	}

	public Iterable<class_265> method_8600(class_1297 entity, class_238 box) {
		List<class_265> list = new ArrayList<>();
		for (int x = (int) Math.floor(box.field_1323); x < Math.ceil(box.field_1320); x++)
			for (int y = (int) Math.floor(box.field_1322); y < Math.ceil(box.field_1325); y++)
				for (int z = (int) Math.floor(box.field_1321); z < Math.ceil(box.field_1324); z++) {
					class_2338 p = new class_2338(x, y, z);
					class_2680 s = states.get(p);
					if (s == null) continue;
					class_265 shape = s.method_26220(this, p).method_1096(x, y, z);
					for (class_238 b : shape.method_1090())
						if (b.method_994(box)) list.add(shape);
				}
		return list;
	}

	public boolean method_8606(class_1297 entity) { return method_8335(entity, entity.method_5829()).stream().noneMatch(class_1297::method_5863); }

	public boolean method_22345(class_238 box) {
		return class_2338.method_29715(box).anyMatch(p -> !method_8316(p).method_15769());
	}

	// sounds and particles: nothing is played or drawn
	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { playedSounds.add(sound); }

	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { playedSounds.add(sound); }

	public void method_43129(class_1657 except, class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) { playedSounds.add(sound); }

	public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) { playedSounds.add(sound); }

	public void method_8406(class_2394 parameters, double x, double y, double z, double vx, double vy, double vz) {}

	public void method_8466(class_2394 parameters, boolean alwaysSpawn, double x, double y, double z, double vx, double vy, double vz) {}

	/**
	 * The status reaches the entity at once on this world's side, while a Minecraft server sends
	 * it on to clients to handle.
	 */
	public void method_8421(class_1297 entity, byte status) { entity.method_5711(status); }

	/** World events: only 1010 (a music disc put in a jukebox, data = its raw id) does something here, its sound is played. */
	public void method_8444(class_1657 player, int eventId, class_2338 pos, int data) {
		if (eventId == 1010 && class_1792.method_7875(data) instanceof class_1813 disc) playedSounds.add(disc.method_8009());
	}

	public class_1267 method_8407() { return class_1267.field_5802; }

	public class_1266 method_8404(class_2338 pos) { return new class_1266(1.5F); }

	public class_5819 method_8409() { return field_9229; }

	public abstract MinecraftServer method_8503();

	public class_5455 method_30349() { return class_5455.INSTANCE; }

	// ticking
	/** One game tick: time, block entity tickers, random block ticks, then entities (riders after their vehicles). */
	public void tick() {
		time++;
		if (gameRules.method_8355(class_1928.field_19396)) timeOfDay++;
		for (class_2586 be : new ArrayList<>(blockEntities.values())) {
			if (be.method_11015() || blockEntities.get(be.method_11016()) != be) continue;
			tickBlockEntity(be);
		}
		// Random ticks here fall on each random-ticking block by a fixed chance and ignore the
		// randomTickSpeed game rule that Minecraft reads.
		if (this instanceof class_3218 server)
			for (Map.Entry<class_2338, class_2680> e : new ArrayList<>(states.entrySet()))
				if (e.getValue().method_26229() && field_9229.method_43048(1365) == 0) e.getValue().method_26204().method_9514(e.getValue(), server, e.getKey(), field_9229);
		for (class_1297 e : new ArrayList<>(entities.values())) {
			if (e.method_31481() || e.field_6002 != this) continue;
			if (e.method_5765()) continue;
			e.method_5773();
			for (class_1297 p : new ArrayList<>(e.method_5685())) p.method_5842();
		}
		entities.values().removeIf(e -> e.method_31481() || e.field_6002 != this);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void tickBlockEntity(class_2586 be) {
		class_2680 state = method_8320(be.method_11016());
		if (!(state.method_26204() instanceof class_2343 provider)) return;
		class_5558 ticker = provider.method_31645(this, state, be.method_11017());
		if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
	}

	/**
	 * Closing does nothing here, while Minecraft's world closes its chunk manager.
	 */
	@Override
	public void close() {}
}
