// Stand-in for Minecraft 1.19.2 client.render.entity.EntityRenderDispatcher (not served here).
package net.minecraft;

public class class_898 {
}
