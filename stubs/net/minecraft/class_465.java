// Stand-in for Minecraft 1.19.2 client.gui.screen.ingame.HandledScreen (not served here).
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
	protected int field_2792 = 176;
	protected int field_2779 = 166;
	protected int field_25267;
	protected int field_25268;
	protected int field_2776;
	protected int field_2800;
	protected final T field_2797;

	public class_465(T handler, class_1661 inventory, class_2561 title) {
		super(title);
		this.field_2797 = handler;
		this.field_25267 = 8;
		this.field_25268 = 6;
	}

	@Override
	protected void method_25426() {
		this.field_2776 = (this.field_22789 - this.field_2792) / 2;
		this.field_2800 = (this.field_22790 - this.field_2779) / 2;
	}

	public T method_17577() { return field_2797; }

	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
		this.method_2389(matrices, delta, mouseX, mouseY);
		super.method_25394(matrices, mouseX, mouseY, delta);
		this.method_2388(matrices, mouseX, mouseY);
		this.method_2380(matrices, mouseX, mouseY);
	}

	protected abstract void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY);

	/**
	 * Empty here, while the game draws the screen title and the inventory title.
	 */
	protected void method_2388(class_4587 matrices, int mouseX, int mouseY) {}

	/**
	 * Empty here, while the game shows the hovered slot's tooltip.
	 */
	protected void method_2380(class_4587 matrices, int x, int y) {}
}
