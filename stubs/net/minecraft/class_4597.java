// Stand-in for Minecraft 1.19.2 client.render.VertexConsumerProvider (not served here).
package net.minecraft;

public interface class_4597 {
	class_4588 getBuffer(class_1921 layer);
}
