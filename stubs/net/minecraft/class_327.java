// Stand-in for Minecraft 1.19.2 client.font.TextRenderer (not served here): widths of 6 per character, draws nothing.
package net.minecraft;

public class class_327 {
	public int method_1727(String text) { return text == null ? 0 : text.length() * 6; }

	public int method_27525(class_2561 text) { return method_1727(text.getString()); }

	public int method_1729(class_4587 matrices, String text, float x, float y, int color) { return (int) x + method_1727(text); }

	public int method_30883(class_4587 matrices, class_2561 text, float x, float y, int color) { return (int) x + method_27525(text); }
}
