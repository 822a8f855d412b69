// Stand-in for Minecraft 1.19.2 text.LiteralTextContent (not served here).
package net.minecraft;

public class class_2585 {
	private final String string;

	public class_2585(String string) { this.string = string; }

	public String method_10993() { return string; }
}
