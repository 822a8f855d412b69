// Stand-in for Minecraft 1.19.2 world.RegistryWorldView (not served here).
package net.minecraft;

public interface class_5423 extends class_1924, class_4538 {
	class_5455 method_30349();
}
