// Stand-in for Minecraft 1.19.2 text.Text (not served here).
package net.minecraft;

import java.util.List;

public interface class_2561 {
	Object method_10851();

	List<class_2561> method_10855();

	/** The plain string, with translatable parts in the loaded language (en_us). */
	default String getString() {
		StringBuilder sb = new StringBuilder();
		Object content = method_10851();
		sb.append(content instanceof class_2588 t ? t.translate() : content instanceof class_2585 l ? l.method_10993() : "");
		for (class_2561 sibling : method_10855()) sb.append(sibling.getString());
		return sb.toString();
	}

	/**
	 * Null makes a literal of null here; the game gives the empty text.
	 */
	static class_2561 method_30163(String string) { return method_43470(string); }

	static class_5250 method_43470(String string) { return new class_5250(new class_2585(string)); }

	static class_5250 method_43471(String key) { return new class_5250(new class_2588(key)); }
}
