// Stand-in for Minecraft 1.19.2 block.SeagrassBlock (not served here).
package net.minecraft;

public class class_2476 extends class_2248 {
	public class_2476(class_4970.class_2251 settings) { super(settings); }
}
