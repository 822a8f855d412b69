// Stand-in for Minecraft 1.19.2 client.render.entity.feature.FeatureRendererContext (not served here).
package net.minecraft;

public interface class_3883<T extends class_1297, M extends class_583<T>> {
	class_2960 method_3931(T entity);
}
