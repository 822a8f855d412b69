// Stand-in for Minecraft 1.19.2 entity.mob.WaterCreatureEntity (not served here).
package net.minecraft;

public abstract class class_1480 extends class_1314 {
	public class_1480(class_1299<? extends class_1480> type, class_1937 world) { super(type, world); }
}
