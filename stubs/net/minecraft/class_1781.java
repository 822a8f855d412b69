// Stand-in for Minecraft 1.19.2 item.FireworkRocketItem (not served here).
package net.minecraft;

/**
 * Launches nothing here, unlike the game.
 */
public class class_1781 extends class_1792 {
	public class_1781(class_1792.class_1793 settings) { super(settings); }
}
