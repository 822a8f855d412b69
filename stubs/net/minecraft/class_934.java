// Stand-in for Minecraft 1.19.2 client.render.entity.PillagerEntityRenderer (not served here).
package net.minecraft;

public class class_934 extends class_927<class_1604, class_583<class_1604>> {
	private static final class_2960 TEXTURE = new class_2960("textures/entity/illager/pillager.png");

	public class_934(class_5617.class_5618 context) {
		// Uses a biped model; vanilla uses an illager model.
		super(context, new class_572<>(context.method_32167(new class_5601(new class_2960("pillager"), "main"))), 0.5F);
	}

	public class_2960 method_4092(class_1604 entity) { return TEXTURE; }

	@Override
	public final class_2960 method_3931(class_1604 entity) { return method_4092(entity); }
}
