// Stand-in for Minecraft 1.19.2 entity.mob.PatrolEntity (not served here).
package net.minecraft;

public abstract class class_3732 extends class_1588 {
	public class_3732(class_1299<? extends class_3732> type, class_1937 world) { super(type, world); }
}
