// Stand-in for Minecraft 1.19.2 world.LocalDifficulty (not served here).
package net.minecraft;

public class class_1266 {
	public class_1266(float localDifficulty) {}
}
