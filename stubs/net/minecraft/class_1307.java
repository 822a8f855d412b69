// Stand-in for Minecraft 1.19.2 entity.mob.FlyingEntity (not served here).
package net.minecraft;

public abstract class class_1307 extends class_1308 {
	public class_1307(class_1299<? extends class_1307> type, class_1937 world) { super(type, world); }
}
