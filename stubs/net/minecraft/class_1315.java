// Stand-in for Minecraft 1.19.2 entity.EntityData (not served here).
package net.minecraft;

public interface class_1315 {
}
