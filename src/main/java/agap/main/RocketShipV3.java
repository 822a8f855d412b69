/*
 * Liquid-fuel rocket variant: it clears the guidance target, allows no boosters and sets the
 * liquid fuel capacity to 999. It also overrides one position value with a fixed 0.85 and renders
 * with the liquid model and texture.
 */
package agap.main;

import agap.main.models.rocket_vehicle_liquid;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class RocketShipV3 extends RocketShip {
	protected RocketShipV3(class_1299<? extends class_1308> entityType, class_1937 world) {
		super(entityType, world);
		GUIDANCE_TARGET = "";
		BOOSTER_MAX = 0;
		LIQUID_FUEL_MAX = 999;
	}

	/**
	 * Returns a constant 0.85 in place of the inherited value for this variant.
	 */
	public double method_5621() {
		return 0.85;
	}

	public static class RocketShipRenderer3 extends class_927<RocketShipV3, rocket_vehicle_liquid> {
		public RocketShipRenderer3(class_5617.class_5618 entityRenderDispatcher) {
			super(entityRenderDispatcher, new rocket_vehicle_liquid(), 1.0f);
		}

		@Override
		public class_2960 method_3931(RocketShipV3 entity) {
			return new class_2960("agape_space", "textures/entity/rocket_vehicle_liquid.png");
		}
	}
}
