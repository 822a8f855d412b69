// Stand-in for Minecraft 1.19.2 entity.player.PlayerEntity (not served here): inventory, abilities, screens, messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
	private final String name;
	public final class_1661 field_7514 = new class_1661(this);
	protected final class_1656 field_7503 = new class_1656();
	protected final class_1796 field_7484 = new class_1796();
	/**
	 * Left null, unlike the game, which builds the player's own handler at construction and makes
	 * it the current one.
	 */
	public class_1703 field_7498;
	public class_1703 field_7512;
	/** Messages sent to this player (chat and action bar), newest last. */
	public final List<class_2561> messages = new ArrayList<>();

	public class_1657(class_1937 world, class_2338 pos, float yaw, String name) {
		super(class_1299.field_6097, world);
		this.name = name;
		this.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0F);
	}

	public class_1661 method_31548() { return field_7514; }

	public class_1656 method_31549() { return field_7503; }

	public class_1796 method_7357() { return field_7484; }

	public boolean method_7337() { return field_7503.field_7477; }

	@Override
	public class_2561 method_5477() { return class_2561.method_43470(name); }

	public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }

	public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }

	public void method_7346() {
		if (field_7512 != null) field_7512.method_7595(this);
		field_7512 = field_7498;
	}

	public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {}

	/**
	 * No pickup delay or thrower is set, unlike the game's 40-tick delay and optional thrower.
	 */
	public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
		if (stack.method_7960()) return null;
		class_1542 item = new class_1542(field_6002, method_23317(), method_33571().field_1351 - 0.3, method_23321(), stack);
		field_6002.method_8649(item);
		return item;
	}

	@Override
	public class_1799 method_6118(class_1304 slot) {
		if (slot == class_1304.field_6173) return field_7514.method_7391();
		if (slot == class_1304.field_6171) return field_7514.field_7544.get(0);
		return field_7514.field_7548.get(slot.method_5927());
	}

	@Override
	public void method_5673(class_1304 slot, class_1799 stack) {
		if (slot == class_1304.field_6173) field_7514.field_7547.set(field_7514.field_7545, stack);
		else if (slot == class_1304.field_6171) field_7514.field_7544.set(0, stack);
		else field_7514.field_7548.set(slot.method_5927(), stack);
	}

	@Override
	public Iterable<class_1799> method_5661() { return field_7514.field_7548; }

	@Override
	public void method_5773() {
		field_7484.method_7903();
		super.method_5773();
	}

	@Override
	public boolean method_7325() { return false; }
}
