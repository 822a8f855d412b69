// GENERATED stand-in for Minecraft 1.19.2 util.Nameable (not served here).
package net.minecraft;

public interface class_1275 {
	default class_2561 method_5476() { return null; }
	default class_2561 method_5477() { return null; }
}
