// Stand-in for Minecraft 1.19.2 fluid.Fluid (not served here).
package net.minecraft;

public abstract class class_3611 {
	protected final class_2689<class_3611, class_3610> field_15904;
	private class_3610 defaultState;

	protected class_3611() {
		class_2689.class_2690<class_3611, class_3610> builder = new class_2689.class_2690<>(this);
		this.method_15775(builder);
		this.field_15904 = builder.method_11668(class_3610::new);
		this.defaultState = field_15904.method_11664();
	}

	protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {}

	public final class_3610 method_15785() { return defaultState; }

	public abstract class_1792 method_15774();

	public abstract int method_15779(class_3610 state);

	public abstract boolean method_15793(class_3610 state);

	protected abstract class_2680 method_15790(class_3610 state);

	public boolean method_15780(class_3611 fluid) { return fluid == this; }

	/**
	 * The game leaves blast resistance, replacement and tick rate abstract; here they give fixed
	 * 100, false and 5.
	 */
	protected float method_15784() { return 100.0F; }

	protected boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) { return false; }

	public int method_15789(class_4538 world) { return 5; }

	@Override
	public String toString() { return "Fluid{" + class_2378.field_11154.method_10221(this) + "}"; }
}
