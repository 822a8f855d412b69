// Stand-in for Minecraft 1.19.2 entity.passive.PigEntity (not served here).
package net.minecraft;

public class class_1452 extends class_1314 {
	public class_1452(class_1299<? extends class_1452> type, class_1937 world) { super(type, world); }
}
