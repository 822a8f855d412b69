// Stand-in for Minecraft 1.19.2 client.render.RenderLayer (not served here): a named layer for a texture.
package net.minecraft;

public class class_1921 {
	private final String name;
	private final class_2960 texture;

	private class_1921(String name, class_2960 texture) {
		this.name = name;
		this.texture = texture;
	}

	public static class_1921 method_23578(class_2960 texture) { return new class_1921("entity_cutout_no_cull", texture); }

	public static class_1921 method_23026(class_2960 texture) { return new class_1921("eyes", texture); }

	public class_2960 texture() { return texture; }
}
