// Stand-in for Minecraft 1.19.2 entity.data.TrackedDataHandler (not served here).
package net.minecraft;

public interface class_2941<T> {
}
