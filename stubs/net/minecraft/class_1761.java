// Stand-in for Minecraft 1.19.2 item.ItemGroup (not served here).
package net.minecraft;

import java.util.function.Supplier;

public class class_1761 {
	public static final class_1761 field_7932 = new class_1761(new class_2960("misc"), () -> class_1799.field_8037);

	public class_1761(class_2960 id, Supplier<class_1799> icon) {}
}
