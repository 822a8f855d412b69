// Stand-in for Minecraft 1.19.2 entity.mob.GhastEntity (not served here).
package net.minecraft;

public class class_1571 extends class_1307 {
	public class_1571(class_1299<? extends class_1571> type, class_1937 world) { super(type, world); }
}
