// Stand-in for Minecraft 1.19.2 world.CollisionView (not served here).
package net.minecraft;

public interface class_1941 extends class_1922 {
	boolean method_8587(class_1297 entity, class_238 box);

	Iterable<class_265> method_8600(class_1297 entity, class_238 box);

	boolean method_8606(class_1297 entity);
}
