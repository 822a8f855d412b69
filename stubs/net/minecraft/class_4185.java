// Stand-in for Minecraft 1.19.2 client.gui.widget.ButtonWidget (not served here): a labelled button with its press action.
package net.minecraft;

public class class_4185 extends class_332 implements class_364, class_4068 {
	private final class_2561 message;
	private final class_4185.class_4241 onPress;

	/**
	 * Position and size are ignored, and nothing is drawn.
	 */
	public class_4185(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress) {
		this.message = message;
		this.onPress = onPress;
	}

	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {}

	public interface class_4241 {
		void onPress(class_4185 button);
	}
}
