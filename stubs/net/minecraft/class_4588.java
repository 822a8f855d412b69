// Stand-in for Minecraft 1.19.2 client.render.VertexConsumer (not served here).
package net.minecraft;

public interface class_4588 {
}
