/*
 * A mounted lamp block that gives light level 14 in every state and is registered with a matching
 * item. Its outline is an 8 by 8 pixel plate, 2 pixels thick, pressed against the surface it is
 * attached to. The plate is chosen from the two properties the block declares, field_11177 for
 * direction and field_11007 for the kind of surface.
 */
package agap.main;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2341;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2738;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class WallLamp extends class_2341 {

	public WallLamp(class_4970.class_2251 settings) {
		super(settings);

		// The default state is field_11043 with field_12471, which the shape method answers with
		// NORTH_SHAPE.
		this.method_9590(this.field_10647.method_11664()
				.method_11657(field_11177, class_2350.field_11043).method_11657(field_11007, class_2738.field_12471));
	}

	public static final WallLamp THIS_BLOCK = new WallLamp(
			class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(0.25F, 0.25F).method_9626(class_2498.field_27204)
					.method_9631((state) -> 14));

	public static void init() {
		class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", "wall_lamp"), THIS_BLOCK);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "wall_lamp"),
				new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
	}

	/**
	 * Coordinates are in sixteenths of a block: each plate spans 4 to 12 on its two flat axes and
	 * 2 units on the third; for example, NORTH_SHAPE fills z 14 to 16, the +z edge of the block.
	 * The X and Z pairs hold identical boxes, so the axis test in method_9530 does not change the
	 * outline.
	 */
	protected final static class_265 CEILING_X_SHAPE = class_2248.method_9541(4, 14, 4, 16 - 4, 16, 16 - 4);
	protected final static class_265 CEILING_Z_SHAPE = class_2248.method_9541(4, 14, 4, 16 - 4, 16, 16 - 4);
	protected final static class_265 FLOOR_X_SHAPE = class_2248.method_9541(4, 0.0D, 4, 16 - 4, 2.0D, 16 - 4);
	protected final static class_265 FLOOR_Z_SHAPE = class_2248.method_9541(4, 0.0D, 4, 16 - 4, 2.0D, 16 - 4);
	protected final static class_265 NORTH_SHAPE = class_2248.method_9541(4, 4, 14, 16 - 4, 16 - 4, 16.0D);
	protected final static class_265 SOUTH_SHAPE = class_2248.method_9541(4, 4, 0.0D, 16 - 4, 16 - 4, 2.0D);
	protected final static class_265 WEST_SHAPE = class_2248.method_9541(14, 4, 4, 16.0D, 16 - 4, 16 - 4);
	protected final static class_265 EAST_SHAPE = class_2248.method_9541(0.0D, 4, 4, 2, 16 - 4, 16 - 4);

	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		class_2350 direction = state.method_11654(field_11177);

		switch (state.method_11654(field_11007)) {
		case field_12475: // Floor Lamp
			return direction.method_10166() == class_2350.class_2351.field_11048 ? FLOOR_X_SHAPE : FLOOR_Z_SHAPE;
		case field_12471: { // Wall Lamp
			switch (direction) {

			case field_11034:
				return EAST_SHAPE;
			case field_11039:
				return WEST_SHAPE;
			case field_11035:
				return SOUTH_SHAPE;
			case field_11043:
			default:
				return NORTH_SHAPE;
			}
		}
		// Any field_11007 value other than the two cases above lands here and gets the plate at y
		// 14 to 16.
		default:
			return direction.method_10166() == class_2350.class_2351.field_11048 ? CEILING_X_SHAPE : CEILING_Z_SHAPE;
		}

	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(new class_2769<?>[] { field_11177, field_11007 });
	}
}
