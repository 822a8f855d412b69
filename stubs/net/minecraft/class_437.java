// Stand-in for Minecraft 1.19.2 client.gui.screen.Screen (not served here).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public abstract class class_437 extends class_332 implements class_4068 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	protected class_918 field_22788;
	public int field_22789;
	public int field_22790;
	protected class_327 field_22793;
	private final List<class_364> children = new ArrayList<>();

	protected class_437(class_2561 title) { this.field_22785 = title; }

	public final void method_25423(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22788 = client.method_1480();
		// A new text renderer is built here, where the game takes the client's own.
		this.field_22793 = new class_327();
		this.field_22789 = width;
		this.field_22790 = height;
		this.children.clear();
		this.method_25426();
	}

	protected void method_25426() {}

	public List<class_364> children() { return children; }

	protected <T extends class_364> T method_37063(T drawableElement) {
		children.add(drawableElement);
		return drawableElement;
	}

	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
		for (class_364 c : children) if (c instanceof class_4068 d) d.method_25394(matrices, mouseX, mouseY, delta);
	}

	/**
	 * Draws nothing here, while the game's screen fills in its background.
	 */
	public void method_25420(class_4587 matrices) {}

	public void method_25424(class_4587 matrices, class_2561 text, int x, int y) {}

	public void method_32634(class_4587 matrices, List<class_2561> lines, Optional<?> data, int x, int y) {}
}
