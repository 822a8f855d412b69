// Stand-in for Minecraft 1.19.2 client.gui.widget.TextFieldWidget (not served here): text with a change listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_332 implements class_364, class_4068 {
	private String text = "";
	private Consumer<String> changedListener;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {}

	/**
	 * No length limit or predicate; the game cuts text at maxLength, 32 by default.
	 */
	public void method_1852(String text) {
		this.text = text;
		if (changedListener != null) changedListener.accept(text);
	}

	public void method_1863(Consumer<String> changedListener) { this.changedListener = changedListener; }

	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {}
}
