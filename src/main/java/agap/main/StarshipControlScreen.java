package agap.main;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3913;
import net.minecraft.class_3919;
import net.minecraft.class_4587;
import net.minecraft.class_465;

/**
 * The starship helm's screen: where the starship is, the planet nearest to it and the beamer
 * players last came up from.
 */
public class StarshipControlScreen extends class_465<class_1703> {
	private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/starshipcontrol_screen.png");
	public static final int PROPERTY_COUNT = 7;

	StarshipControlScreenHandler h;

	public StarshipControlScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
		h = (StarshipControlScreenHandler) handler;
	}

	@Override
	protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.setShaderTexture(0, TEXTURE);
		int x = (this.field_22789 - this.field_2792) / 2;
		int y = (this.field_22790 - this.field_2779) / 2;
		this.method_25302(matrices, x, y, 0, 0, this.field_2792, this.field_2779);

		this.field_22793.method_30883(matrices, class_2561.method_43470("Location: " + h.propertyDelegate.method_17390(0) + ", " + h.propertyDelegate.method_17390(1)), x + 8, y + 20, 0xff333333);

		int nearest = h.propertyDelegate.method_17390(2);
		class_2561 planet = class_2561.method_43470("-");
		if (nearest >= 0 && nearest < PlanetConfigs.planet_id_list.size()) {
			planet = class_2561.method_43471(PlanetConfigs.planet_id_map.get(PlanetConfigs.planet_id_list.get(nearest)).translatable);
		}
		this.field_22793.method_30883(matrices, class_2561.method_43470("Nearest: ").method_10852(planet), x + 8, y + 32, 0xff4488ff);

		if (h.propertyDelegate.method_17390(3) != 0) {
			this.field_22793.method_30883(matrices, class_2561.method_43470("Last beam-up: " + h.propertyDelegate.method_17390(4) + ", " + h.propertyDelegate.method_17390(5) + ", " + h.propertyDelegate.method_17390(6)), x + 8, y + 44, 0xff333333);
		}
	}

	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
		this.method_25420(matrices);
		super.method_25394(matrices, mouseX, mouseY, delta);
		this.method_2380(matrices, mouseX, mouseY);
	}

	/**
	 * No slots: the helm only shows the starship's state, synced through the property delegate.
	 */
	public static class StarshipControlScreenHandler extends class_1703 {
		class_3913 propertyDelegate;

		public StarshipControlScreenHandler(int syncId, class_1661 playerInventory) {
			this(syncId, playerInventory, new class_3919(PROPERTY_COUNT));
		}

		public StarshipControlScreenHandler(int syncId, class_1661 playerInventory, class_3913 propertyDelegate) {
			super(AgapeMod.STARSHIPCONTROL_SCREEN_HANDLER, syncId);
			this.propertyDelegate = propertyDelegate;
			this.method_17360(propertyDelegate);
		}

		@Override
		public boolean method_7597(class_1657 player) {
			return true;
		}

		@Override
		public class_1799 method_7601(class_1657 player, int invSlot) {
			return class_1799.field_8037;
		}
	}
}
