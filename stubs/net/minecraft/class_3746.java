// Stand-in for Minecraft 1.19.2 world.TestableWorld (not served here).
package net.minecraft;

public interface class_3746 {
}
