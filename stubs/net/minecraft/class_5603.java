// Stand-in for Minecraft 1.19.2 client.model.ModelTransform (not served here).
package net.minecraft;

public final class class_5603 {
	public static final class_5603 field_27701 = method_32090(0.0F, 0.0F, 0.0F);
	public final float field_27702, field_27703, field_27704, field_27705, field_27706, field_27707;

	private class_5603(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
		this.field_27702 = pivotX;
		this.field_27703 = pivotY;
		this.field_27704 = pivotZ;
		this.field_27705 = pitch;
		this.field_27706 = yaw;
		this.field_27707 = roll;
	}

	public static class_5603 method_32090(float x, float y, float z) { return new class_5603(x, y, z, 0.0F, 0.0F, 0.0F); }
}
