// Stand-in for Minecraft 1.19.2 item.ItemConvertible (not served here).
package net.minecraft;

public interface class_1935 {
	class_1792 method_8389();
}
