// Stand-in for Minecraft 1.19.2 block.WallMountedBlock (not served here).
package net.minecraft;

public abstract class class_2341 extends class_2383 {
	public static final class_2754<class_2738> field_11007 = class_2741.field_12555;

	protected class_2341(class_4970.class_2251 settings) { super(settings); }
}
