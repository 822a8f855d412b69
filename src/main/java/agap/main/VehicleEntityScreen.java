/*
 * Draws the vehicle screen and defines the screen handler behind it. The handler holds one vehicle
 * slot, the player's inventory and a property delegate, which the screen reads every frame: index
 * 1 is remaining fuel, 6 maximum fuel, 7 a problem code and 2 a bitmask of up to eight upgrades.
 * The background pass draws the texture, labels, fuel bar and upgrade markers. The render method
 * then adds hover tooltips for those same regions, using hit boxes measured from the container's
 * top-left corner.
 */
package agap.main;

import agap.main.Vehicles.SpaceVehicle;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3913;
import net.minecraft.class_3919;
import net.minecraft.class_4587;
import net.minecraft.class_465;

public class VehicleEntityScreen extends class_465<class_1703> {
	private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/vehicle_entity_screen.png");
	VehicleEntityScreenHandler h;
	boolean loaded = false;

	public VehicleEntityScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
		this.h = (VehicleEntityScreenHandler) handler;
	}

	@Override
	protected void method_2388(class_4587 matrices, int mouseX, int mouseY) {
		
	}

	@Override
	protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.setShaderTexture(0, TEXTURE);
		// x and y centre the field_2792 by field_2779 background on the screen; the labels and
		// bars below are placed relative to the screen centre instead.
		int x = (this.field_22789 - this.field_2792) / 2;
		int y = (this.field_22790 - this.field_2779) / 2;
		this.method_25302(matrices, x, y, 0, 0, this.field_2792, this.field_2779);

		int fuel_remaining = h.propertyDelegate.method_17390(1);
		
		int fuel_max = h.propertyDelegate.method_17390(6);
		int problem = h.propertyDelegate.method_17390(7);
		// upgrades is a bitmask: each set bit i among the low eight draws a 5-wide marker 4 pixels
		// further right, so bits 0 and 2 draw at centre+22 and centre+30.
		int upgrades = h.propertyDelegate.method_17390(2);
		
		this.field_22793.method_30883(matrices, class_2561.method_43470("Fuel"), this.field_22789 / 2 - 49,this.field_22790 / 2 - 74, 0xff333333);
		this.field_22793.method_30883(matrices, class_2561.method_43470("Upgrades"), this.field_22789 / 2 + 24,this.field_22790 / 2 - 74, 0xff333333);
		String problemMessage = "";
		// Codes 1 and 2 map to translation keys; 0 and any other value leave the empty string.
		switch(problem) {
		case 0: problemMessage = ""; break;
		case 1: problemMessage = "tooltip.agape_space.rocket_problem_noboosters"; break;
		case 2: problemMessage = "tooltip.agape_space.rocket_problem_crude"; break;
		}
		this.field_22793.method_30883(matrices, class_2561.method_43471(problemMessage), this.field_22789 / 2 -49 - 38,this.field_22790 / 2 - 124 + 33, 0xff991100);
		
		// The bar width scales the 33-pixel fuel track by fp; for example, 50 of 200 fuel gives fp
		// 0.25 and a width of 8.
		float fp = (float)(fuel_remaining) / (float)(fuel_max);
		// fuel level indicator	
		if(fuel_remaining>0)
			drawbar(matrices, this.field_22789/2 - 56, this.field_22790/2 -64, (int)(33f * fp), 4, 0x88aa11ff);
		
		// draw upgrades
		for(int i=0;i<8;i++)
			if((upgrades&(1<<i)) == (1<<i))
				drawbar(matrices, this.field_22789/2 +22+i*4, this.field_22790/2 -64, 5, 4, 0xffff1111);
		
		if(!this.loaded) {
			// first draw after this container opens
			loaded = true;
		}
	}

	/**
	 * Fills from x+1 to x+w-1, so the drawn bar is two pixels narrower than w; a 5-wide upgrade
	 * marker shows 3 pixels.
	 */
	private void drawbar(class_4587 matrices,int x, int y, int w, int h, int color) {
		this.method_25294(matrices, x+1, y, x+w-1, y+h, color);
	}
	String dest_title = "";
	
	@Override
	protected void method_25426() {
		super.method_25426();
		int ry = this.field_22790/2 -15;
	}
	

	public static int PACKET_CHANGE_X = 0;
	public static int PACKET_CHANGE_Z = 1;
	public static int PACKET_SET_DEST_XZ = 2;
	public static int PACKET_NEXT_DEST = 3;
	public static int PACKET_PREV_DEST = 4;
	
	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
		// The background is drawn first and super draws the container over it; method_2380 is
		// called only after both.
		this.method_25420(matrices);
		super.method_25394(matrices, mouseX, mouseY, delta);
		this.method_2380(matrices, mouseX, mouseY);
		

		int cx = (field_22789 - field_2792) / 2;
		int cy = (field_22790 - field_2779) / 2;
		// draw tooltips for certain elements
		int dx = mouseX-cx;
		// dx and dy give the mouse position relative to the background's top-left corner, the
		// origin used by the hit boxes below.
		int dy = mouseY-cy;
		

		int upgrades = h.propertyDelegate.method_17390(2);
		for(int i=0;i<8;i++)
			if((upgrades&(1<<i)) == (1<<i)) {
				// The hit box for upgrade bit i spans dx 111+4i to 113+4i and dy 20 to 23, and is
				// checked only for set bits; for example, bit 1 answers at dx 115 to 117.
				if(dx>=110+ 1 +i*4 && dx<=110+i*4+3 && dy>=20 && dy<=23) {
					this.method_25424(matrices, class_2561.method_43471("item.agape_space.vehicle_upgrade_"+i), mouseX, mouseY+20);
				}
			}
		double fuelrem = h.propertyDelegate.method_17390(1);
		String fuelmsg = (int)( fuelrem )+"";
		// Hovering over dx 33 to 63, dy 20 to 23 shows the remaining fuel as a whole number, the
		// same value that drives the bar.
		if(dx>=33 && dx<=63 && dy>=20 && dy<=23) {
			this.method_25424(matrices, class_2561.method_43471(fuelmsg), mouseX, mouseY+20);
		}
	}
	
	


	public static class VehicleEntityScreenHandler extends class_1703 {
		private final class_1263 inventory;
		class_3913 propertyDelegate;
		// Client-side constructor: starts with an empty inventory that is
		// synced from the server.
		public VehicleEntityScreenHandler(int syncId, class_1661 playerInventory) {
			// Delegates with a one-slot inventory and an eight-entry property delegate, which
			// covers the indices 1, 2, 6 and 7 that the screen reads.
			this(syncId, playerInventory, new class_1277(1), new class_3919(8));
		}

		// Constructor taking the actual inventory and properties to sync.
		public VehicleEntityScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory,
				class_3913 propertyDelegate) {
			super(AgapeMod.VEHICLE_ENTITY_SCREEN_HANDLER, syncId);
			this.method_17359(inventory, SpaceVehicle.InvCount);
			this.propertyDelegate = propertyDelegate;
			this.inventory = inventory;
			this.inventory.method_5435(playerInventory.field_7546);

			this.method_17360(propertyDelegate);

			// vehicle inventory slot
			int m;
			// The order in which slots are added fixes the indices used by method_7601. The
			// vehicle slot is handler slot 0, the three main-inventory rows (player indices 9 to
			// 35) are 1 to 27, and the hotbar (player indices 0 to 8) is 28 to 36.
			for (m = 0; m < 1; ++m) {
				for (int l = 0; l < 1; ++l) {
					this.method_7621(new class_1735(inventory, l + m * 3, 10,
							10));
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

		
		@Override
	    public class_1799 method_7601(class_1657 player, int invSlot) {
	        class_1799 newStack = class_1799.field_8037;
	        class_1735 slot = this.field_7761.get(invSlot);
	        if (slot != null && slot.method_7681()) {
	            class_1799 originalStack = slot.method_7677();
	            newStack = originalStack.method_7972();
	            // Slots below the inventory size belong to the vehicle, and their stack is moved
	            // into the player slots from that size to the end, with the final flag true. Any
	            // other slot is moved into the vehicle range. If nothing can move, an empty stack
	            // is returned.
	            if (invSlot < this.inventory.method_5439()) {
	                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
	                    return class_1799.field_8037;
	                }
	            } else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
	                return class_1799.field_8037;
	            }

	            // An emptied source slot is set to field_8037; otherwise method_7668 is called on
	            // the slot. The returned copy is the stack as it was before the move.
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
