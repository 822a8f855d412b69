// Stand-in for Minecraft 1.19.2 entity.player.PlayerAbilities (not served here).
package net.minecraft;

public class class_1656 {
	public boolean field_7477;
}
