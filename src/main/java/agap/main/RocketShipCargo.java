/*
 * Cargo rocket variant: it keeps the base rocket's behaviour but sets its guidance target to
 * "STARSHIP". It also includes a renderer that draws it with the cargo model and texture.
 */
package agap.main;

import agap.main.models.rocket_vehicle_cargo;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

/**
 * Cargo Starship
 */
public class RocketShipCargo extends RocketShip {
	protected RocketShipCargo(class_1299<? extends class_1308> entityType, class_1937 world) {
		super(entityType, world);

		// Assigned after the super call, so it overrides whatever the base constructor set.
		GUIDANCE_TARGET = "STARSHIP";
	}

	public static class RocketShipRenderer2 extends class_927<RocketShipCargo, rocket_vehicle_cargo> {
		public RocketShipRenderer2(class_5617.class_5618 entityRenderDispatcher) {
			super(entityRenderDispatcher, new rocket_vehicle_cargo(), 1.0f);
		}

		@Override
		public class_2960 method_3931(RocketShipCargo entity) {
			return new class_2960("agape_space", "textures/entity/rocket_vehicle_cargo.png");
		}
	}
}
