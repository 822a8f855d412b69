// Stand-in for Minecraft 1.19.2 entity.mob.VexEntity (not served here).
package net.minecraft;

public class class_1634 extends class_1588 {
	private boolean charging;

	public class_1634(class_1299<? extends class_1634> type, class_1937 world) {
		super(type, world);
		this.method_5875(true);
	}

	/**
	 * Always false here, since the field is never set; Minecraft reads a tracked flag.
	 */
	public boolean method_7176() { return charging; }
}
