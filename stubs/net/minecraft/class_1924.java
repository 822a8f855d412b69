// Stand-in for Minecraft 1.19.2 world.EntityView (not served here).
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1924 {
	List<class_1297> method_8335(class_1297 except, class_238 box);

	<T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate);

	<T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate);

	List<? extends class_1657> method_18456();

	class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative);

	class_1657 method_18460(class_1297 entity, double maxDistance);
}
