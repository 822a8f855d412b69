// Stand-in for Minecraft 1.19.2 client.render.entity.model.EntityModelLayers (not served here).
package net.minecraft;

/**
 * Holds only three of vanilla's many model layers.
 */
public class class_5602 {
	public static final class_5601 field_27598 = new class_5601(new class_2960("silverfish"), "main");
	public static final class_5601 field_27658 = new class_5601(new class_2960("spider"), "main");
	public static final class_5601 field_27674 = new class_5601(new class_2960("vex"), "main");
}
