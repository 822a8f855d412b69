// Stand-in for Minecraft 1.19.2 entity.ai.RangedAttackMob (not served here).
package net.minecraft;

public interface class_1603 {
	void method_7105(class_1309 target, float pullProgress);
}
