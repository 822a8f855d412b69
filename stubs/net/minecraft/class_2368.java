// Stand-in for Minecraft 1.19.2 block.GlassBlock (not served here).
package net.minecraft;

/**
 * A plain block here; Minecraft's glass hides faces it shares with glass.
 */
public class class_2368 extends class_2248 {
	public class_2368(class_4970.class_2251 settings) { super(settings); }
}
