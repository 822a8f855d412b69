// Stand-in for Minecraft 1.19.2 block.Material (not served here).
package net.minecraft;

public class class_3614 {
	public static final class_3614 field_15959 = new class_3614(false, false);
	public static final class_3614 field_15920 = new class_3614(false, true);
	public static final class_3614 field_15914 = new class_3614(true, false);
	public static final class_3614 field_15916 = new class_3614(true, false);
	public static final class_3614 field_15917 = new class_3614(true, false);
	public static final class_3614 field_15931 = new class_3614(true, false);
	public static final class_3614 field_15932 = new class_3614(true, false);
	public static final class_3614 field_15941 = new class_3614(true, false);
	public static final class_3614 field_15942 = new class_3614(true, false);
	public static final class_3614 field_15947 = new class_3614(false, true);
	public static final class_3614 field_15953 = new class_3614(true, false);
	public static final class_3614 field_15954 = new class_3614(true, false);
	public static final class_3614 field_15958 = new class_3614(true, false);

	private final boolean blocksMovement;
	private final boolean replaceable;

	public class_3614(boolean blocksMovement, boolean replaceable) {
		this.blocksMovement = blocksMovement;
		this.replaceable = replaceable;
	}

	public boolean method_15801() { return blocksMovement; }

	public boolean method_15800() { return replaceable || this == field_15959; }
}
