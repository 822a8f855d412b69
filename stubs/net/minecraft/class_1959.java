// Stand-in for Minecraft 1.19.2 world.biome.Biome (not served here).
package net.minecraft;

public class class_1959 {
	public enum class_1961 {
		;
	}
}
