// Stand-in for Minecraft 1.19.2 item.ArmorItem (not served here): worn in its slot.
package net.minecraft;

public class class_1738 extends class_1792 {
	protected final class_1304 field_7880;

	public class_1738(class_1741 material, class_1304 slot, class_1792.class_1793 settings) {
		// This always overrides durability; the game keeps one already set.
		super(settings.method_7895(material.method_7696(slot)));
		this.field_7880 = slot;
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		if (user.method_6118(field_7880).method_7960()) {
			user.method_5673(field_7880, stack.method_7972());
			stack.method_7939(0);
			return class_1271.method_29237(stack, world.method_8608());
		}
		return class_1271.method_22431(stack);
	}
}
