// Stand-in for Minecraft 1.19.2 entity.passive.SquidEntity (not served here).
package net.minecraft;

public class class_1477 extends class_1480 {
	public class_1477(class_1299<? extends class_1477> type, class_1937 world) { super(type, world); }
}
