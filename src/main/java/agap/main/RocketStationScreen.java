/*
 * Shows the rocket station's tank and the docked rocket from twelve synced properties, and lets
 * the player edit the rocket's landing X and Z or send it home. Init builds the two text fields
 * and the Home button. The first background draw after init copies the synced landing position
 * into the fields, and only after that do edits reach the server. Every edit and the button go
 * through send_packet, which pairs the command with the rocket's entity id and the station's
 * position. The nested handler puts the station's slots ahead of the player's inventory and moves
 * stacks between the two groups on shift-click.
 */
package agap.main;

import com.mojang.blaze3d.systems.RenderSystem;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_342;
import net.minecraft.class_3913;
import net.minecraft.class_3919;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_465;

/**
 * The rocket station's screen: its tank, the rocket standing by it (level, fuel, boosters,
 * destination) and its landing X/Z, which the fields below change, plus a button that sends the
 * rocket home.
 */
public class RocketStationScreen extends class_465<class_1703> {
	private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/rocket_station_screen.png");
	/**
	 * The superclass's handler, cast once so the property delegate can be read without casting on
	 * every draw.
	 */
	RocketStationScreenHandler h;

	public RocketStationScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
		h = (RocketStationScreenHandler) handler;
	}

	/**
	 * Reset to false on each init, so reopening or resizing refills the fields from the latest
	 * synced values.
	 */
	boolean loaded = false;

	@Override
	protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.setShaderTexture(0, TEXTURE);
		// Integer division centres the panel and drops any odd unit, so a 7-unit gap gives an
		// offset of 3.
		int x = (this.field_22789 - this.field_2792) / 2;
		int y = (this.field_22790 - this.field_2779) / 2;
		this.method_25302(matrices, x, y, 0, 0, this.field_2792, this.field_2779);

		// Properties: 0 tank mb, 1 rocket entity id (-1 none), 2 destination, 3 fuel, 4 level,
		// 5/6 landing X/Z, 7 boosters, 8/9/11 station X/Y/Z.
		this.field_22793.method_30883(matrices, class_2561.method_43470("Tank: " + h.propertyDelegate.method_17390(0) + " mb"), x + 8, y + 6, 0xff333333);
		// Any negative entity id is treated as no rocket, and no destination is drawn.
		if (h.propertyDelegate.method_17390(1) < 0) {
			this.field_22793.method_30883(matrices, class_2561.method_43470("No rocket"), x + 8, y + 18, 0xff991100);
		} else {
			this.field_22793.method_30883(matrices, class_2561.method_43470("Rocket Mk " + h.propertyDelegate.method_17390(4) + "  Fuel " + h.propertyDelegate.method_17390(3) + "  Boosters " + h.propertyDelegate.method_17390(7)), x + 8, y + 18, 0xff333333);
			int dest = h.propertyDelegate.method_17390(2);
			// Only an index inside the planet list is looked up, so an out-of-range value leaves
			// the line blank instead of throwing.
			if (dest >= 0 && dest < PlanetConfigs.planet_id_list.size()) {
				String title = PlanetConfigs.planet_id_map.get(PlanetConfigs.planet_id_list.get(dest)).translatable;
				this.field_22793.method_30883(matrices, class_2561.method_43471(title), x + 8, y + 30, 0xff4488ff);
			}
		}
		this.field_22793.method_30883(matrices, class_2561.method_43470("X"), x + 10, y + 46, 0xff333333);
		this.field_22793.method_30883(matrices, class_2561.method_43470("Z"), x + 70, y + 46, 0xff333333);

		// Fill the fields once with the synced landing position; the listeners send nothing before.
		if (!loaded) {
			// The change listener fires here too, but loaded is still false, so nothing is sent.
			tf.method_1852("" + h.propertyDelegate.method_17390(5));
			tf2.method_1852("" + h.propertyDelegate.method_17390(6));
			loaded = true;
		}
	}

	class_342 tf;
	class_342 tf2;

	@Override
	protected void method_25426() {
		super.method_25426();
		loaded = false;
		int x = (this.field_22789 - this.field_2792) / 2;
		int y = (this.field_22790 - this.field_2779) / 2;
		tf = new class_342(this.field_22793, x + 20, y + 44, 37, 12, class_2561.method_43470("X"));
		this.method_37063(tf);
		// Sends on every keystroke, so typing 120 sends 1, then 12, then 120, and clearing the
		// field sends 0.
		tf.method_1863(txt -> {
			if (loaded) send_packet(RocketStation.ThisBlockEntity.PACKET_CHANGE_X, parse(txt));
		});
		tf2 = new class_342(this.field_22793, x + 80, y + 44, 37, 12, class_2561.method_43470("Z"));
		this.method_37063(tf2);
		tf2.method_1863(txt -> {
			if (loaded) send_packet(RocketStation.ThisBlockEntity.PACKET_CHANGE_Z, parse(txt));
		});
		// Home has no value of its own, so 0 goes in the value slot.
		this.method_37063(new class_4185(x + 130, y + 42, 36, 16, class_2561.method_43470("Home"), buttonWidget -> send_packet(RocketStation.ThisBlockEntity.PACKET_HOME, 0)));
	}

	/**
	 * Empty or non-numeric text gives 0; values above 999999 are capped, as on the rocket's screen.
	 */
	static int parse(String txt) {
		try {
			// Math.min caps only from above: -50 stays -50 and 1000000 becomes 999999. Text too
			// long for an int, such as 99999999999, throws and so gives 0.
			return Math.min(Integer.parseInt(txt), 999999);
		} catch (Exception ex) {
			return 0;
		}
	}

	/**
	 * Six ints: key, the rocket's entity id, value, and the station's X/Y/Z, by which the server
	 * finds the station.
	 */
	void send_packet(int key, int val) {
		class_2540 buf = new class_2540(Unpooled.buffer());
		buf.writeInt(key);
		// Property 1 is -1 when no rocket is docked, and that value is sent as it is.
		buf.writeInt(h.propertyDelegate.method_17390(1));
		buf.writeInt(val);
		buf.writeInt(h.propertyDelegate.method_17390(8));
		buf.writeInt(h.propertyDelegate.method_17390(9));
		buf.writeInt(h.propertyDelegate.method_17390(11));
		ClientPlayNetworking.send(new class_2960("agape_space", "rocket_station_command_packet"), buf);
	}

	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
		// Order matters: dimmed backdrop first, then panel, widgets and slots, then the tooltip on
		// top.
		this.method_25420(matrices);
		super.method_25394(matrices, mouseX, mouseY, delta);
		this.method_2380(matrices, mouseX, mouseY);
	}

	public static class RocketStationScreenHandler extends class_1703 {
		private final class_1263 inventory;
		class_3913 propertyDelegate;

		public RocketStationScreenHandler(int syncId, class_1661 playerInventory) {
			// Client side: a blank inventory and twelve empty properties, both filled by the
			// server's sync.
			this(syncId, playerInventory, new class_1277(RocketStation.InvCount), new class_3919(12));
		}

		/**
		 * Slot 0 takes fuel, boosters or fireworks, slot 1 a launch solution.
		 */
		public RocketStationScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
			super(AgapeMod.ROCKET_STATION_SCREEN_HANDLER, syncId);
			method_17359(inventory, RocketStation.InvCount);
			this.propertyDelegate = propertyDelegate;
			this.inventory = inventory;
			// Lets the inventory know this player opened it.
			inventory.method_5435(playerInventory.field_7546);
			// Registers the twelve properties so the server's values are sent to the client each
			// tick they change.
			this.method_17360(propertyDelegate);

			this.method_7621(new class_1735(inventory, 0, 8, 62));
			this.method_7621(new class_1735(inventory, 1, 26, 62));

			int m;
			for (m = 0; m < 3; ++m) {
				for (int l = 0; l < 9; ++l) {
					// Main inventory starts at index 9. Row m, column l maps to l + 9m + 9, so the
					// top-left is slot 9 at (8, 84) and the bottom-right is slot 35 at (152, 120).
					this.method_7621(new class_1735(playerInventory, l + m * 9 + 9, 8 + l * 18, 84 + m * 18));
				}
			}
			for (m = 0; m < 9; ++m) {
				this.method_7621(new class_1735(playerInventory, m, 8 + m * 18, 142));
			}
		}

		@Override
		public boolean method_7597(class_1657 player) {
			return this.inventory.method_5443(player);
		}

		@Override
		public class_1799 method_7601(class_1657 player, int invSlot) {
			class_1799 newStack = class_1799.field_8037;
			class_1735 slot = this.field_7761.get(invSlot);
			if (slot != null && slot.method_7681()) {
				class_1799 originalStack = slot.method_7677();
				newStack = originalStack.method_7972();
				// Station slots come first, so any index below the station's size is a station
				// slot. Such stacks go to the player slots, filled from the end so the hotbar is
				// tried first. Player stacks fill the station slots from the front.
				if (invSlot < this.inventory.method_5439()) {
					if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
						// Returning empty tells the caller nothing moved, which ends its
						// shift-click loop.
						return class_1799.field_8037;
					}
				} else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
					return class_1799.field_8037;
				}
				// A fully moved stack leaves the slot cleared. A partly moved one only marks the
				// slot changed.
				if (originalStack.method_7960()) {
					slot.method_7673(class_1799.field_8037);
				} else {
					slot.method_7668();
				}
			}
			return newStack;
		}
	}
}
