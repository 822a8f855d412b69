// Stand-in for Minecraft 1.19.2 world.LocalDifficulty (not served here).
package net.minecraft;

public class class_1266 {
	private final float localDifficulty;

	public class_1266(float localDifficulty) { this.localDifficulty = localDifficulty; }

}
