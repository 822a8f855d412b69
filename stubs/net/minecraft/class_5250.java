// Stand-in for Minecraft 1.19.2 text.MutableText (not served here).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
	private final Object content;
	private final List<class_2561> siblings = new ArrayList<>();
	private final List<class_124> formatting = new ArrayList<>();

	class_5250(Object content) { this.content = content; }

	public Object method_10851() { return content; }

	public List<class_2561> method_10855() { return siblings; }

	public List<class_124> formatting() { return formatting; }

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); }

	public class_5250 method_27692(class_124 f) {
		formatting.add(f);
		return this;
	}

	/**
	 * Equal here whenever the flattened strings match, so formatting is ignored; vanilla compares
	 * content, style and siblings.
	 */
	@Override
	public boolean equals(Object o) { return o instanceof class_5250 t && t.getString().equals(getString()); }

	@Override
	public int hashCode() { return getString().hashCode(); }

	@Override
	public String toString() { return getString(); }
}
