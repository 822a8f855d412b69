// Stand-in for Minecraft 1.19.2 item.BucketItem (not served here).
package net.minecraft;

/**
 * No use action here; the game's bucket picks up and places fluid.
 */
public class class_1755 extends class_1792 {
	private final class_3611 fluid;

	public class_1755(class_3611 fluid, class_1792.class_1793 settings) {
		super(settings);
		this.fluid = fluid;
	}
}
