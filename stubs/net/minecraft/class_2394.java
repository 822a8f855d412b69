// Stand-in for Minecraft 1.19.2 particle.ParticleEffect (not served here).
package net.minecraft;

public interface class_2394 {
}
