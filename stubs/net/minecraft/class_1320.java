// Stand-in for Minecraft 1.19.2 entity.attribute.EntityAttribute (not served here).
package net.minecraft;

public class class_1320 {
	private final double fallback;
	private final String translationKey;

	protected class_1320(String translationKey, double fallback) {
		this.translationKey = translationKey;
		this.fallback = fallback;
	}

	public double method_6169() { return fallback; }

	public String method_26830() { return translationKey; }
}
