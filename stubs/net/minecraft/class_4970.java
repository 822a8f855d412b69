// Stand-in for Minecraft 1.19.2 block.AbstractBlock (not served here): settings, default behaviour and block states.
package net.minecraft;

import java.util.Map;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
	protected final class_4970.class_2251 field_23155;

	public class_4970(class_4970.class_2251 settings) {
		if (class_2378.frozen) throw new IllegalStateException("This registry can't create intrusive holders (a block made after start)");
		this.field_23155 = settings;
	}

	public class_1792 method_8389() { return class_1747.BLOCK_ITEMS.getOrDefault(this, class_1802.field_8162); }

	/**
	 * Ignores the path type and tests solidity here, while the game also checks for water when the
	 * path is through water.
	 */
	public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) { return !state.method_26212(world, pos); }

	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }

	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return field_23155.collidable ? state.method_26172(world, pos) : class_259.method_1073();
	}

	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }

	public class_3610 method_9545(class_2680 state) { return class_3612.field_15906.method_15785(); }

	public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) { return state; }

	public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {}

	public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {}

	/**
	 * Empty here, while the game removes the block entity when the block at the position changes.
	 */
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {}

	public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}

	public boolean method_9542(class_2680 state) { return field_23155.randomTicks; }

	public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

	public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) { return null; }

	public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }

	public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }

	public float method_36555() { return field_23155.hardness; }

	public static class class_2251 {
		class_3614 material;
		boolean collidable = true;
		class_2498 soundGroup = class_2498.field_11544;
		ToIntFunction<class_2680> luminance = state -> 0;
		float resistance;
		float hardness;
		boolean toolRequired;
		boolean randomTicks;
		boolean opaque = true;
		class_4970.class_4973 solidBlockPredicate;
		class_4970.class_4973 blockVisionPredicate;

		private class_2251(class_3614 material) { this.material = material; }

		public static class_4970.class_2251 method_9637(class_3614 material) { return new class_2251(material); }

		public static class_4970.class_2251 method_9630(class_4970 block) {
			class_2251 o = block.field_23155, s = new class_2251(o.material);
			s.collidable = o.collidable;
			s.soundGroup = o.soundGroup;
			s.luminance = o.luminance;
			s.resistance = o.resistance;
			s.hardness = o.hardness;
			s.toolRequired = o.toolRequired;
			s.randomTicks = o.randomTicks;
			s.opaque = o.opaque;
			s.solidBlockPredicate = o.solidBlockPredicate;
			s.blockVisionPredicate = o.blockVisionPredicate;
			return s;
		}

		public class_4970.class_2251 method_9634() {
			collidable = false;
			opaque = false;
			return this;
		}

		public class_4970.class_2251 method_22488() {
			opaque = false;
			return this;
		}

		public class_4970.class_2251 method_9626(class_2498 group) {
			soundGroup = group;
			return this;
		}

		public class_4970.class_2251 method_9631(ToIntFunction<class_2680> luminance) {
			this.luminance = luminance;
			return this;
		}

		public class_4970.class_2251 method_9629(float hardness, float resistance) {
			this.hardness = hardness;
			this.resistance = Math.max(0.0F, resistance);
			return this;
		}

		public class_4970.class_2251 method_9632(float strength) { return method_9629(strength, strength); }

		public class_4970.class_2251 method_9618() { return method_9629(0.0F, 0.0F); }

		public class_4970.class_2251 method_9640() {
			randomTicks = true;
			return this;
		}

		public class_4970.class_2251 method_29292() {
			toolRequired = true;
			return this;
		}

		public class_4970.class_2251 method_26236(class_4970.class_4973 predicate) {
			solidBlockPredicate = predicate;
			return this;
		}

		public class_4970.class_2251 method_26245(class_4970.class_4973 predicate) {
			blockVisionPredicate = predicate;
			return this;
		}
	}

	public interface class_4973 {
		boolean test(class_2680 state, class_1922 world, class_2338 pos);
	}

	public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
		protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) { super(block, entries); }

		public class_2248 method_26204() { return field_24739; }

		public boolean method_27852(class_2248 block) { return field_24739 == block; }

		public class_3614 method_26207() { return field_24739.field_23155.material; }

		/**
		 * Tests the material here, while the game reads an air flag set in the block's settings.
		 */
		public boolean method_26215() { return field_24739.field_23155.material == class_3614.field_15959; }

		public int method_26213() { return field_24739.field_23155.luminance.applyAsInt((class_2680) this); }

		public boolean method_26225() { return field_24739.field_23155.opaque; }

		public boolean method_26212(class_1922 world, class_2338 pos) {
			class_2251 s = field_24739.field_23155;
			if (s.solidBlockPredicate != null) return s.solidBlockPredicate.test((class_2680) this, world, pos);
			// Without a predicate this falls back to blocking movement, collision and a full cube,
			// while the game's default tests whether the material blocks light and the shape is a
			// full cube.
			return s.material.method_15801() && s.collidable && method_26234(world, pos);
		}

		public boolean method_26228(class_1922 world, class_2338 pos) {
			class_2251 s = field_24739.field_23155;
			if (s.blockVisionPredicate != null) return s.blockVisionPredicate.test((class_2680) this, world, pos);
			return s.material.method_15801() && method_26234(world, pos);
		}

		/** A full cube: the outline shape is the whole block. */
		public boolean method_26234(class_1922 world, class_2338 pos) {
			// Reads the outline shape and needs a single box covering the unit cube, while the
			// game tests the collision shape.
			java.util.List<class_238> b = method_26172(world, pos).boxes;
			return b.size() == 1 && b.get(0).field_1323 <= 0 && b.get(0).field_1322 <= 0 && b.get(0).field_1321 <= 0
				&& b.get(0).field_1320 >= 1 && b.get(0).field_1325 >= 1 && b.get(0).field_1324 >= 1;
		}

		public class_265 method_26172(class_1922 world, class_2338 pos) { return field_24739.method_9530((class_2680) this, world, pos, class_3726.method_16194()); }

		public class_265 method_26220(class_1922 world, class_2338 pos) { return field_24739.method_9549((class_2680) this, world, pos, class_3726.method_16194()); }

		public class_3610 method_26227() { return field_24739.method_9545((class_2680) this); }

		/**
		 * Ignores the entity type and tests solidity here, while the game's default needs a full
		 * top face and light below 14.
		 */
		public boolean method_26170(class_1922 world, class_2338 pos, class_1299<?> type) { return method_26212(world, pos); }

		public boolean method_26184(class_4538 world, class_2338 pos) { return field_24739.method_9558((class_2680) this, world, pos); }

		public class_3908 method_26196(class_1937 world, class_2338 pos) { return field_24739.method_17454((class_2680) this, world, pos); }

		public boolean method_26229() { return field_24739.method_9542((class_2680) this); }

		public class_1269 method_26174(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
			return field_24739.method_9534((class_2680) this, world, hit.method_17777(), player, hand, hit);
		}

		public class_2680 method_26191(class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
			return field_24739.method_9559((class_2680) this, direction, neighborState, world, pos, neighborPos);
		}
	}
}
