// Stand-in for Minecraft 1.19.2 client.render.entity.SlimeEntityRenderer (not served here).
package net.minecraft;

public class class_945 extends class_927<class_1621, class_583<class_1621>> {
	private static final class_2960 TEXTURE = new class_2960("textures/entity/slime/slime.png");

	public class_945(class_5617.class_5618 context) {
		// Vanilla uses the slime model and adds an outer-layer feature.
		super(context, new class_604<>(context.method_32167(new class_5601(new class_2960("slime"), "main"))), 0.25F);
	}

	public class_2960 method_4116(class_1621 entity) { return TEXTURE; }

	@Override
	public final class_2960 method_3931(class_1621 entity) { return method_4116(entity); }
}
