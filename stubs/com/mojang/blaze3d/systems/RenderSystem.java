// Stand-in for Mojang's blaze3d RenderSystem (not served here): draws nothing.
package com.mojang.blaze3d.systems;

import net.minecraft.class_2960;

public final class RenderSystem {
	private RenderSystem() {}

	/**
	 * Ignores the color, unlike blaze3d, which uses it to tint later draws.
	 */
	public static void setShaderColor(float r, float g, float b, float a) {}

	public static void setShaderTexture(int texture, class_2960 id) { net.minecraft.class_310.method_1551().bindTexture(id); }
}
