/*
 * Shows the starship helm's eleven synced properties and lets the player choose and fly to a
 * destination. The block entity on the server computes every value, and this screen reads them
 * from the delegate on each draw. The arrow buttons call step, which cycles a client-only
 * destination index through the planet list. It keeps only planets that IsDestination accepts in
 * the nearest planet's system. Go sends that index and the helm's position through send_packet,
 * and the slotless handler exists only to sync the properties.
 */
package agap.main;

import com.mojang.blaze3d.systems.RenderSystem;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3913;
import net.minecraft.class_3919;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_465;

/**
 * The starship helm's screen: where the starship is, the planet nearest to it, its fuel and the
 * beamer players last came up from; the buttons pick a destination and fly there.
 */
public class StarshipControlScreen extends class_465<class_1703> {
	private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/starshipcontrol_screen.png");
	/**
	 * Size of both the block entity's delegate and the client's blank one; indices 0 to 10 must
	 * line up on both sides.
	 */
	public static final int PROPERTY_COUNT = 11;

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

		// The server gives -1 when no starship block is found, which draws "-".
		int nearest = h.propertyDelegate.method_17390(2);
		class_2561 planet = class_2561.method_43470("-");
		if (nearest >= 0 && nearest < PlanetConfigs.planet_id_list.size()) {
			planet = class_2561.method_43471(PlanetConfigs.planet_id_map.get(PlanetConfigs.planet_id_list.get(nearest)).translatable);
		}
		this.field_22793.method_30883(matrices, class_2561.method_43470("Nearest: ").method_10852(planet), x + 8, y + 32, 0xff4488ff);

		// A scale of 0 hides the line; the block entity keeps 0 until a beamer records a beam-up.
		if (h.propertyDelegate.method_17390(3) != 0) {
			this.field_22793.method_30883(matrices, class_2561.method_43470("Last beam-up: " + h.propertyDelegate.method_17390(4) + ", " + h.propertyDelegate.method_17390(5) + ", " + h.propertyDelegate.method_17390(6)), x + 8, y + 44, 0xff333333);
		}

		this.field_22793.method_30883(matrices, class_2561.method_43470("Fuel: " + h.propertyDelegate.method_17390(7)), x + 8, y + 56, 0xff333333);
		class_2561 course = class_2561.method_43470("-");
		// dest is only set by step, which leaves it either -1 or an index inside the list.
		if (dest >= 0) {
			course = class_2561.method_43471(PlanetConfigs.planet_id_map.get(PlanetConfigs.planet_id_list.get(dest)).translatable);
		}
		this.field_22793.method_30883(matrices, class_2561.method_43470("Course: ").method_10852(course), x + 8, y + 68, 0xff4488ff);
	}

	/** The chosen destination's index in PlanetConfigs.planet_id_list, -1 none. */
	int dest = -1;

	/**
	 * dest is not reset here, so a resize keeps the chosen course.
	 */
	@Override
	protected void method_25426() {
		super.method_25426();
		int x = (this.field_22789 - this.field_2792) / 2;
		int y = (this.field_22790 - this.field_2779) / 2;
		this.method_37063(new class_4185(x + 8, y + 80, 16, 12, class_2561.method_43470("◀"), buttonWidget -> step(-1)));
		this.method_37063(new class_4185(x + 26, y + 80, 16, 12, class_2561.method_43470("▶"), buttonWidget -> step(1)));
		this.method_37063(new class_4185(x + 44, y + 80, 36, 12, class_2561.method_43470("Go"), buttonWidget -> {
			// With no course chosen, Go sends nothing.
			if (dest >= 0) send_packet(StarshipControl.ThisBlockEntity.PACKET_GOTO, dest);
		}));
	}

	/**
	 * Steps the destination to the next planet the helm flies to, in the nearest planet's system.
	 */
	void step(int dir) {
		int nearest = h.propertyDelegate.method_17390(2);
		// Without a nearest planet there is no system to search, so the course stays as it was.
		if (nearest < 0) return;
		String system = PlanetConfigs.planet_id_map.get(PlanetConfigs.planet_id_list.get(nearest)).system_name;
		int n = PlanetConfigs.planet_id_list.size();
		for (int i = 0; i < n; i++) {
			// The first step starts from the nearest planet, not from itself. With 5 planets,
			// nearest 2 and dir -1, the first try is (2 - 1 + 5) % 5 = 1. Adding n keeps the
			// result non-negative, so stepping back from 0 gives 4.
			dest = ((dest < 0 ? nearest : dest) + dir + n) % n;
			if (StarshipControl.ThisBlockEntity.IsDestination(PlanetConfigs.planet_id_map.get(PlanetConfigs.planet_id_list.get(dest)), system)) return;
		}
		// After n tries with no accepted planet, the course is cleared; the bound of n also ends
		// the loop.
		dest = -1;
	}

	/**
	 * Five ints: command, value, and the helm's X/Y/Z, by which the server finds it.
	 */
	void send_packet(int command, int value) {
		class_2540 buf = new class_2540(Unpooled.buffer());
		buf.writeInt(command);
		buf.writeInt(value);
		// Properties 8 to 10 hold the helm's position, read from the server's block entity.
		buf.writeInt(h.propertyDelegate.method_17390(8));
		buf.writeInt(h.propertyDelegate.method_17390(9));
		buf.writeInt(h.propertyDelegate.method_17390(10));
		ClientPlayNetworking.send(new class_2960("agape_space", "starship_control_command_packet"), buf);
	}

	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
		// Backdrop first, then panel and widgets, then the tooltip on top.
		this.method_25420(matrices);
		super.method_25394(matrices, mouseX, mouseY, delta);
		this.method_2380(matrices, mouseX, mouseY);
	}

	/**
	 * No slots: the helm shows the starship's state, synced through the property delegate.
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
			// True for every player, so the screen stays open however far the player moves.
			return true;
		}

		@Override
		public class_1799 method_7601(class_1657 player, int invSlot) {
			// There are no slots, so shift-click never moves a stack.
			return class_1799.field_8037;
		}
	}
}
