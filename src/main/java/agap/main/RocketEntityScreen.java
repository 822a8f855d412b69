/*
 * Client screen for a rocket entity. Each frame it draws the panel texture and reads synced values
 * from the handler's property delegate: fuel, destination index, landing X/Z, booster count,
 * upgrade bits and problem code. The player can edit the landing X/Z and step through
 * destinations. Each edit or button press goes to the server as a six-int packet on the
 * "rocket_entity_command_packet" channel. Init builds the widgets and clears a one-shot flag, so
 * the next background draw fills the coordinate fields from the synced landing position.
 */
package agap.main;

import com.mojang.blaze3d.systems.RenderSystem;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_342;
import net.minecraft.class_3913;
import net.minecraft.class_3919;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_465;
import net.minecraft.class_5321;

public class RocketEntityScreen extends class_465<class_1703> {
	// Base sprite of screen
	private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/rocket_entity_screen.png");
	/**
	 * Typed view of the handler, kept so the render and widget code can read its property delegate
	 * directly.
	 */
	RocketEntityScreenHandler h;

	public RocketEntityScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
		// Assumes the handler is a RocketEntityScreenHandler; any other type throws
		// ClassCastException here.
		h = (RocketEntityScreenHandler) handler;
	}

	protected void method_2388(class_4587 matrices, int mouseX, int mouseY) {
	}

	/**
	 * One-shot flag: false until the coordinate fields have been filled from synced data, and
	 * reset on every init.
	 */
	boolean loaded = false;

	@Override
	protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.setShaderTexture(0, TEXTURE);
		// Centres the panel: for example, a screen 320 wide and a panel 176 wide give i = 72.
		int i = (this.field_22789 - this.field_2792) / 2;
		int j = (this.field_22790 - this.field_2779) / 2;
		this.method_25302(matrices, i, j, 0, 0, this.field_2792, this.field_2779);

		// Delegate slots used here: 1 fuel left, 2 destination index, 3/4 landing X/Z, 11 fuel
		// capacity, 12 problem code, 7 upgrade bit mask.
		int fuel_remaining = h.propertyDelegate.method_17390(1);
		int current_dest = h.propertyDelegate.method_17390(2);
		int landing_x = h.propertyDelegate.method_17390(3);
		int landing_z = h.propertyDelegate.method_17390(4);
		int fuel_max = h.propertyDelegate.method_17390(11);
		int problem = h.propertyDelegate.method_17390(12);
		int upgrades = h.propertyDelegate.method_17390(7);

		this.field_22793.method_30883(matrices, class_2561.method_43470("X"), (this.field_22789 / 2 - 18 + 16 - 60 - 9), (this.field_22790 / 2 - 11 - 32 - 2), 0xff333333);
		this.field_22793.method_30883(matrices, class_2561.method_43470("Z"), (this.field_22789 / 2 - 18 + 45 + 16 - 25 + 48), (this.field_22790 / 2 - 11 - 32 - 2), 0xff333333);

		this.field_22793.method_30883(matrices, class_2561.method_43470("Fuel"), (this.field_22789 / 2 - 49), (this.field_22790 / 2 - 124 + 50), 0xff333333);
		this.field_22793.method_30883(matrices, class_2561.method_43470("Upgrades"), (this.field_22789 / 2 + 24), (this.field_22790 / 2 - 124 + 50), 0xff333333);
		// Codes not listed in the switch leave an empty translation key, so no warning text
		// appears.
		String problemMessage = "";
		switch (problem) {
			case RocketShip.PROBLEM_NONE:
				problemMessage = "";
				break;
			case RocketShip.PROBLEM_NOBOOSTER:
				problemMessage = "tooltip.agape_space.rocket_problem_noboosters";
				break;
			case RocketShip.PROBLEM_CRUDE:
				problemMessage = "tooltip.agape_space.rocket_problem_crude";
				break;
		}
		this.field_22793.method_30883(matrices, class_2561.method_43471(problemMessage), (this.field_22789 / 2 - 49 - 38), (this.field_22790 / 2 - 124 + 33), 0xff991100);

		class_2960 icon = null;

		// Only indices below the list size are looked up; otherwise icon stays null and the
		// previous title is drawn once, then cleared by the else below.
		if (current_dest < PlanetConfigs.planet_id_list.size()) {
			class_5321<class_1937> id = PlanetConfigs.planet_id_list.get(current_dest);
			PlanetConfigs.PlanetDef pp = PlanetConfigs.planet_id_map.get(id);
			icon = pp.texture_name;
			dest_title = pp.translatable;
		}

		// Centres the title on width/2+62 by subtracting half its measured width: a 40-pixel title
		// starts at width/2+42.
		this.field_22793.method_30883(matrices, class_2561.method_43471(dest_title), (this.field_22789 / 2 + 62 - this.field_22793.method_27525(class_2561.method_43471(dest_title)) / 2), (this.field_22790 / 2 - 28), 0xff4488ff);
		if (icon != null) {
			RenderSystem.setShaderTexture(0, icon);
			// Draws a 27x27 area of the 32x32 planet icon at panel offset (74,21).
			method_25290(matrices, i + 74, j + 21, 0.0F, 0.0F, 27, 27, 32, 32);
		} else dest_title = "";

		// The bar width is 33 times the fuel fraction: 50 of 100 gives (int) 16.5 = 16 pixels.
		float fp = (float) fuel_remaining / (float) fuel_max;
		if (fuel_remaining > 0) drawbar(matrices, this.field_22789 / 2 - 56, this.field_22790 / 2 - 64, (int) (33 * fp), 4, 0x88aa11ff);
		// Each set bit among the low 8 bits of the mask draws a marker 4 pixels further right;
		// mask 5 (bits 0 and 2) draws markers at +22 and +30.
		for (int _i = 0; _i < 8; _i++) {
			if ((upgrades & (1 << _i)) == (1 << _i)) drawbar(matrices, this.field_22789 / 2 + 22 + _i * 4, this.field_22790 / 2 - 64, 5, 4, 0xffff1111);
		}
		// Fill the coordinate fields once with the synced landing position
		if (!loaded) {
			tf.method_1852("" + landing_x);
			tf2.method_1852("" + landing_z);
			loaded = true;
		}
	}

	/**
	 * Insets one pixel on each side, so the filled width is w-2: a 5-wide marker fills 3 pixels.
	 */
	private void drawbar(class_4587 matrices, int x, int y, int w, int h, int color) {
		method_25294(matrices, x + 1, y, x + w - 1, y + h, color);
	}

	/**
	 * Persists across frames, so an out-of-range destination still shows the last title once
	 * before the render pass clears it.
	 */
	String dest_title = "";
	class_342 tf;
	class_342 tf2;

	@Override
	protected void method_25426() {
		super.method_25426();
		// Init also runs again on resize; clearing the flag makes the rebuilt fields refill from
		// the synced landing position.
		loaded = false;
		int ly = (this.field_22790 / 2 - 15);
		tf = new class_342(this.field_22793, (this.field_22789 / 2 - 7 + 16 - 60 - 9), (ly - 32), 37, 12, class_2561.method_43470("X"));
		this.method_37063(tf);
		// Base coordinates are captured once at init, so the Z and destination packets carry these
		// values, not later changes.
		int BX = h.propertyDelegate.method_17390(8);
		int BY = h.propertyDelegate.method_17390(9);
		int BZ = h.propertyDelegate.method_17390(10);
		// Fires on every text change: values above 999999 are clamped, and unparsable text such as
		// "" or "-" sends 0.
		tf.method_1863(txt -> {
			// The rocket id is read when the change fires, not when the field is built.
			int newx, rocket_id = h.propertyDelegate.method_17390(0);
			try {
				newx = Integer.parseInt(txt);
				if (newx > 999999) newx = 999999;
			} catch (Exception ex) {
				newx = 00000;
			}
			send_packet(PACKET_CHANGE_X, rocket_id, newx, 0, 0, 0);
		});
		tf2 = new class_342(this.field_22793, (this.field_22789 / 2 + 37 + 16 - 25 - 9 + 2), (ly - 32), 37, 12, class_2561.method_43470("Z"));
		this.method_37063(tf2);
		tf2.method_1863(txt -> {
			int newz, rocket_id = h.propertyDelegate.method_17390(0);
			try {
				newz = Integer.parseInt(txt);
				if (newz > 999999) newz = 999999;
			} catch (Exception ex) {
				newz = 00000;
			}
			// Unlike the X packet, the Z packet also carries the captured base coordinates.
			send_packet(PACKET_CHANGE_Z, rocket_id, newz, BX, BY, BZ);
		});
		this.method_37063(new class_4185((this.field_22789 / 2 + 58), (ly - 16), 16, 12, class_2561.method_43470("▶"), buttonWidget -> {
			int rocket_id = h.propertyDelegate.method_17390(0);
			send_packet(PACKET_NEXT_DEST, rocket_id, 0, BX, BY, BZ);
		}));
		this.method_37063(new class_4185((this.field_22789 / 2 + 58 - 60 - 72), (ly - 16), 16, 12, class_2561.method_43470("◀"), buttonWidget -> {
			int rocket_id = h.propertyDelegate.method_17390(0);
			send_packet(PACKET_PREV_DEST, rocket_id, 0, BX, BY, BZ);
		}));
		// Fills both fields with the block X/Z of the rocket entity found by id in the client
		// world; nothing changes if the entity is not loaded.
		this.method_37063(new class_4185((this.field_22789 / 2 + 60 + 28), (ly), 32, 12, class_2561.method_43470("Reset"), buttonWidget -> {
			int rocket_id = h.propertyDelegate.method_17390(0);
			class_1297 e = this.field_22787.field_1687.method_8469(rocket_id);
			if (e != null) {
				tf.method_1852("" + e.method_24515().method_10263());
				tf2.method_1852("" + e.method_24515().method_10260());
			}
		}));
	}

	public static int PACKET_CHANGE_X = 0;
	public static int PACKET_CHANGE_Z = 1;
	public static int PACKET_SET_DEST_XZ = 2;
	public static int PACKET_NEXT_DEST = 3;
	public static int PACKET_PREV_DEST = 4;

	/**
	 * Writes six ints in fixed order at byte offsets 0 to 20 (24 bytes); the receiver must read
	 * them in the same order.
	 */
	static void send_packet(int key, int data, int val, int x, int y, int z) {
		class_2540 buf = new class_2540(Unpooled.buffer());
		buf.writeInt(key); //0
		buf.writeInt(data);//4
		buf.writeInt(val);//8
		buf.writeInt(x);//12
		buf.writeInt(y);//16
		buf.writeInt(z);//20
		ClientPlayNetworking.send(new class_2960("agape_space", "rocket_entity_command_packet"), buf);
	}

	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
		// Draws the dimmed background first, then the container, then slot tooltips; the custom
		// hover tooltips below go last, so they sit on top.
		this.method_25420(matrices);
		super.method_25394(matrices, mouseX, mouseY, delta);
		this.method_2380(matrices, mouseX, mouseY);
		int cx = (this.field_22789 - this.field_2792) / 2;
		int cy = (this.field_22790 - this.field_2779) / 2;
		// Mouse position relative to the panel's top-left corner, matching the offsets used for
		// the hover boxes.
		int dx = mouseX - cx;
		int dy = mouseY - cy;

		int upgrades = h.propertyDelegate.method_17390(7);
		for (int _i = 0; _i < 8; _i++) {
			// Each upgrade marker's hover box is 3x4 pixels starting at panel x 111+4i, and the
			// tooltip key uses that bit index.
			if ((upgrades & (1 << _i)) == (1 << _i) && dx >= (111 + _i * 4) && dx <= (113 + _i * 4) && dy >= 20 && dy <= 23) {
				this.method_25424(matrices, class_2561.method_43471("item.agape_space.vehicle_upgrade_" + _i), mouseX, mouseY + 20);
			}
		}
		// Builds the tooltip from the raw number: 120 fuel with 2 boosters shows "120 ([2]
		// Booster)" when hovering over panel x 33 to 63.
		double fuelrem = h.propertyDelegate.method_17390(1);
		int booster_count = h.propertyDelegate.method_17390(5);
		String fuelmsg = "" + (int) fuelrem;
		if (booster_count > 0) fuelmsg += " ([" + booster_count + "] Booster)";
		if (dx >= 33 && dx <= 63 && dy >= 20 && dy <= 23) {
			this.method_25424(matrices, class_2561.method_43471(fuelmsg), mouseX, mouseY + 20);
		}
	}


	/**
	 * Container with one rocket slot plus the player's 36 inventory slots, and a 13-int property
	 * delegate for rocket state.
	 */
	public static class RocketEntityScreenHandler extends class_1703 {
		private final class_1263 inventory;
		class_3913 propertyDelegate;

		public RocketEntityScreenHandler(int syncId, class_1661 playerInventory) {
			// Client-side path: an empty one-slot inventory and a blank 13-value delegate, which
			// syncing fills in.
			this(syncId, playerInventory, new class_1277(1), new class_3919(13));
		}

		public RocketEntityScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
			super(AgapeMod.ROCKET_ENTITY_SCREEN_HANDLER, syncId);
			method_17359(inventory, 1);
			this.propertyDelegate = propertyDelegate;
			this.inventory = inventory;
			inventory.method_5435(playerInventory.field_7546);
			this.method_17360(propertyDelegate);
			int m;
			for (m = 0; m < 1; ++m) {
				for (int l = 0; l < 1; ++l) {
					// Adds the rocket slot as container index 0, then the 27 main-inventory slots
					// (player indices 9 to 35), then the 9 hotbar slots (0 to 8).
					this.method_7621(new class_1735(inventory, l + m * 3, 10, 10));
				}
			}
			for (m = 0; m < 3; ++m) {
				for (int l = 0; l < 9; ++l) {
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

		/**
		 * Shift-click: a stack from the rocket slot moves into the player slots, searched from the
		 * end; a player stack moves into slot 0. Returns a copy of the original stack, or empty if
		 * nothing could move.
		 */
		public class_1799 method_7601(class_1657 player, int invSlot) {
			class_1799 newStack = class_1799.field_8037;
			class_1735 slot = this.field_7761.get(invSlot);
			if (slot != null && slot.method_7681()) {
				class_1799 originalStack = slot.method_7677();
				newStack = originalStack.method_7972();
				if (invSlot < this.inventory.method_5439()) {
					if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
						return class_1799.field_8037;
					}
				} else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
					return class_1799.field_8037;
				}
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
