// Stand-in for Minecraft 1.19.2 world.BlockRenderView (not served here).
package net.minecraft;

public interface class_1920 extends class_1922 {
	int method_22335(class_2338 pos, int ambientDarkness);
}
