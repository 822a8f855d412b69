// Stand-in for Minecraft 1.19.2 item.SpawnEggItem (not served here): spawns its entity where it is used.
package net.minecraft;

public class class_1826 extends class_1792 {
	private final class_1299<? extends class_1308> type;

	public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
		super(settings);
		this.type = type;
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1937 world = context.method_8045();
		if (!(world instanceof class_3218 server)) return class_1269.field_5812;
		// Unlike the game, using the egg on a spawner does not set the spawner's entity.
		class_2338 pos = context.method_8037().method_10093(context.method_8038());
		class_1297 entity = type.method_5899(server, null, null, context.method_8036(), pos, class_3730.field_16465, true, false);
		if (entity != null) context.method_8041().method_7934(1);
		return class_1269.field_21466;
	}
}
