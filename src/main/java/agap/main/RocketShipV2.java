/*
 * Second rocket variant: it clears the guidance target and allows up to four boosters. Its nested
 * renderer draws it with the v2 model and the "v2b" texture.
 */
package agap.main;

import agap.main.models.rocket_vehicle_v2;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class RocketShipV2 extends RocketShip {
	protected RocketShipV2(class_1299<? extends class_1308> entityType, class_1937 world) {
		super(entityType, world);
		GUIDANCE_TARGET = "";
		// Set after the super call, so this variant's booster limit replaces the inherited one.
		BOOSTER_MAX = 4;
	}

	public static class RocketShipRenderer2 extends class_927<RocketShipV2, rocket_vehicle_v2> {
		public RocketShipRenderer2(class_5617.class_5618 entityRenderDispatcher) {
			super(entityRenderDispatcher, new rocket_vehicle_v2(), 1.0f);
		}

		@Override
		public class_2960 method_3931(RocketShipV2 entity) {
			return new class_2960("agape_space", "textures/entity/rocket_vehicle_v2b.png");
		}
	}
}
