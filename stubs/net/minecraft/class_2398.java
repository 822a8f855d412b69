// Stand-in for Minecraft 1.19.2 particle.ParticleTypes (not served here).
package net.minecraft;

/**
 * Each type here is a plain object outside any registry; Minecraft registers each of its particle
 * types under an id.
 */
public class class_2398 {
	public static final class_2400 field_11207 = new class_2400(false);
	public static final class_2400 field_11211 = new class_2400(false);
	public static final class_2400 field_11214 = new class_2400(false);
	public static final class_2396<class_2392> field_11218 = new class_2396<>(false) {};
	public static final class_2400 field_11237 = new class_2400(false);
	public static final class_2400 field_11240 = new class_2400(false);
	public static final class_2400 field_11251 = new class_2400(false);
	public static final class_2400 field_17430 = new class_2400(false);
}
