// Stand-in for Minecraft 1.19.2 world.StructureWorldAccess (not served here).
package net.minecraft;

public interface class_5281 extends class_5425 {
}
