// Stand-in for Minecraft 1.19.2 world.WorldView (not served here).
package net.minecraft;

public interface class_4538 extends class_1920, class_1941 {
	class_2874 method_8597();

	boolean method_8608();

	int method_22339(class_2338 pos);

	boolean method_22345(class_238 box);

	boolean method_22347(class_2338 pos);
}
