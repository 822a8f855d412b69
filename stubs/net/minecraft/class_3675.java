// Stand-in for Minecraft 1.19.2 client.util.InputUtil (not served here).
package net.minecraft;

public class class_3675 {
	public static final class class_306 {
		private final class_3675.class_307 type;
		private final int code;

		public class_306(class_3675.class_307 type, int code) {
			this.type = type;
			this.code = code;
		}

		public String method_1441() {
			// Named keys come out as codes or raw characters here: code 32 gives a space, where
			// the game's key is key.keyboard.space.
			return "key." + (type == class_307.field_1672 ? "mouse." + (code + 1) : "keyboard." + (code >= 32 && code < 127 ? String.valueOf((char) Character.toLowerCase(code)) : String.valueOf(code)));
		}
	}

	public enum class_307 {
		field_1668, field_1671, field_1672;
	}
}
