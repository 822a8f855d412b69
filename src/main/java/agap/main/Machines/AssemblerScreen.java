/*
 * Client screen for the assembler, together with its menu handler. On each frame the screen draws
 * the background and an energy meter from property 0, scaled against 2000. If a blueprint sits in
 * slot 6, it also draws every input icon of that blueprint's formula above the remaining count or
 * a check mark. The nested handler places the seven machine slots ahead of the player's 36 slots
 * and handles shift-click moves between the two groups.
 */
package agap.main.Machines;

import agap.main.AgapeMod;
import agap.main.Items.BlueprintItem;
import agap.main.TechConfig;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3913;
import net.minecraft.class_3919;
import net.minecraft.class_4587;
import net.minecraft.class_465;

public class AssemblerScreen extends class_465<class_1703>{
	private static final class_2960 TEXTURE = new class_2960("agape_space","textures/gui/assembler_screen.png");
	private static final class_2960 METER = new class_2960("agape_space","textures/gui/meter_line.png");
	AssemblerScreenHandler screenHandler;
	public AssemblerScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
		// The cast makes the screen usable only with an AssemblerScreenHandler; any other handler
		// throws here.
		screenHandler = (AssemblerScreenHandler)handler;
	}
    @Override
    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // Top-left corner that centres the background in the window.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        method_25302(matrices, x, y, 0, 0, field_2792, field_2779);
        
        if(screenHandler!=null) {        	
        	int[] rem = new int[5];
			for(int i=0;i<5;i++) {
				// Delegate indexes 1-5 carry the remaining counts, matching the block entity's
				// delegate.
				rem[i] = screenHandler.propertyDelegate.method_17390(i+1);
			}
	        double power = screenHandler.propertyDelegate.method_17390(0);
        	double maxpower = 2000;
        	double pct = power/maxpower;
        	RenderSystem.setShaderTexture(0, METER);
        	// Example: power 1000 gives pct 0.5, so 28 pixels; the meter is drawn from y+37 with a
        	// height of 32, growing upward from y+65. Below 0.1% nothing is drawn.
        	if(pct>0.001)
        		method_25302(matrices, x+150, y+65-(int)(pct*57), 0,0, 16,4 + (int)(pct*57));					
        	class_1799 blueprint = screenHandler.inventory.method_5438(6);
        	if (blueprint.method_7960())
    			return;
    		if(blueprint.method_7909() != BlueprintItem.BLUEPRINT) 
    			return;
        	class_2487 tag = blueprint.method_7911("contents");
			if(!tag.method_10545("output"))return;
			String output = tag.method_10558("output");
			if(output!=null && TechConfig.blueprints.containsKey(output)) {
				TechConfig.BlueprintFormula bp = TechConfig.blueprints.get(output);
				for(int i=0;i<bp.inputs.size();i++) {
					// A second fixed item is drawn at the same position on top of the input icon.
					field_22788.method_4010(new class_1799(bp.inputs.get(i),1), 8+(i*18)+x, 18+y);
					field_22788.method_4010(new class_1799(class_1802.field_8157,1), 8+(i*18)+x, 18+y);
					String amt = "✓";
					if(rem[i]>0)
						amt = ""+rem[i];
					// Subtracts half the text width and adds 8 so the text centres under the
					// 16-pixel icon that starts at 8+i*18.
					int wof = field_22793.method_1727(amt)/2;
					field_22793.method_30883(matrices, class_2561.method_43470(amt),8+(i*18)+x - wof + 9-1, 38+y, -12255420);
				}
			}
        }
    }
	
	int PACKAGE_BUTTON_START = 4;
    /**
     * Background first, then the base screen, then method_2380 last so it draws over both.
     */
    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
    	method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        method_2380(matrices, mouseX, mouseY);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centres the title horizontally inside the background width.
        field_25267 = (field_2792 - field_22793.method_27525(this.field_22785)) / 2;

        int ly = field_22790 / 2 - 15;        
    }
    
    
	public static class AssemblerScreenHandler extends class_1703 {
	    private final class_1263 inventory;
		class_3913 propertyDelegate;
		/**
		 * Client-side constructor: an empty seven-slot inventory and six-value holder, which the
		 * server's contents and properties fill in through syncing.
		 */
		public AssemblerScreenHandler(int syncId, class_1661 playerInventory) {
			this(syncId, playerInventory, new class_1277(Assembler.InvCount), new class_3919(6));
		}
		public double[] powerlink = null;
		 public AssemblerScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
			super(AgapeMod.ASSEMBLER_SCREEN_HANDLER, syncId);
		    // Checks the given inventory's size against Assembler.InvCount before any slots are
		    // built on it.
		    method_17359(inventory, Assembler.InvCount);
		    this.propertyDelegate = propertyDelegate;
		    this.inventory = inventory;
		    inventory.method_5435(playerInventory.field_7546);
		    // Registers the delegate so its six values are synced to the client screen.
		    method_17360(propertyDelegate);

		    int k;
		    int l;
		    k = 0;
		    // Machine slots are added first, so handler indexes 0-6 equal inventory indexes;
		    // method_7601 relies on this. Player slots follow at 7-33 (main) and 34-42 (hotbar).
		    for (l = 0; l < 5; ++l){
		    	this.method_7621(new class_1735(inventory, l, 8 + l*18, 18 + k*18));
		    }	    
		    k = 2;	    
		    this.method_7621(new class_1735(inventory, 5, 44, 18 + k*18));
		    k = 1;	    
		    this.method_7621(new class_1735(inventory, 6, 117, 18 + k*18));
		    
		    for(int m=0;m<3;++m) {
	            for(l=0;l<9;++l) {
	                // Main player inventory indexes start at 9, after the nine hotbar slots.
	                this.method_7621(new class_1735(playerInventory,l+m*9+9,8+l*18,84+m*18));
	            }
		    }
		    
		    for(int m=0; m<9;++m) {
		    	this.method_7621(new class_1735(playerInventory,m,8+m*18,142));
		    }
		}
	    public boolean method_7597(class_1657 player) {
	        return this.inventory.method_5443(player);
	    }
		 /**
		  * Shift-click: a stack from a machine slot is merged into the player slots, trying from
		  * the end, and a stack from a player slot goes into the first machine slots that fit.
		  * Because these are plain slots, slots 5 and 6 can also receive it. When nothing moves,
		  * an empty stack is returned.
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

		            // A fully moved stack empties the slot; a partly moved one just marks the slot
		            // changed.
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
