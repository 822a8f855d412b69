/*
 * Draws the battery's panel and defines its handler with one battery slot above the player's
 * inventory. The background pass reads synced property 1 to print the slot item's charge and
 * property 0 to size a meter against a 32000 capacity. The render pass adds a tooltip with the raw
 * power value while the cursor is over the meter. The handler's two-argument constructor builds a
 * one-slot inventory and a two-value property holder that receive what the block entity's delegate
 * syncs.
 */
package agap.main.Machines;

import agap.main.AgapeMod;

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

public class BatteryBlockScreen extends class_465<class_1703> {
    private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/battery_block_screen.png");
    private static final class_2960 METER = new class_2960("agape_space", "textures/gui/meter_line.png");

    BatteryBlockScreenHandler h;

    public BatteryBlockScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        
        title = class_2561.method_30163("Battery");

        // The handler is kept only when it is a BatteryBlockScreenHandler; otherwise the field
        // stays null.
        if (handler instanceof BatteryBlockScreenHandler)
            h = (BatteryBlockScreenHandler)handler;
    }

    @Override
    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        method_25302(matrices, x, y, 0, 0, field_2792, field_2779);

        int item_charge = h.propertyDelegate.method_17390(1);
        String txt = "";
        // The text stays empty at zero charge, so an empty or drained item shows nothing; a charge
        // of 250 reads "Charge: 250".
        if (item_charge > 0)
            txt = "Charge: " + item_charge;
        this.field_22793.method_1729(matrices, txt, x + 84, y + 52, 0);
        double power = h.propertyDelegate.method_17390(0);
        double maxpower = 32000;
        // Half capacity, 16000, gives pct 0.5, so the bar top is y + 65 - 28 = y + 37 and its
        // height is 4 + 28 = 32.
        double pct = power / maxpower;
        RenderSystem.setShaderTexture(0, METER);
        // The bar only appears above 32 units, since 32 / 32000 is exactly 0.001 and is not
        // greater.
        if (pct > 0.001)
            method_25302(matrices, x + 150, y + 65 - (int)(pct * 57), 0, 0, 16,  4 + (int)(pct * 57));
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        this.method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        this.method_2380(matrices, mouseX, mouseY);
        double power = h.propertyDelegate.method_17390(0);
        int cx = (field_22789 - field_2792) / 2;
        int cy = (field_22790 - field_2779) / 2;
        int dx = mouseX - cx;
        int dy = mouseY - cy;
        // The hover area is the meter column, offsets 151 to 164 across and 10 to 66 down from the
        // panel corner. The text is the double's string form, so 1500 shows as 1500.0.
        if (dx > 150 && dx < 165 && dy > 9 && dy < 67)
            this.method_25424(matrices, class_2561.method_43471("" + power), mouseX, mouseY);
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Centres the title over the panel: a 40-pixel title on a 176-pixel panel starts at 68.
        field_25267 = (field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
    }

    public static class BatteryBlockScreenHandler extends class_1703 {

        private final class_1263 inventory;

        public BatteryBlockScreenHandler(int syncId, class_1661 inventory)
        {
            // One slot and two properties match the battery entity's single slot and its
            // delegate's count of 2.
            this(syncId, inventory, new class_1277(1), new class_3919(2));
        }

        class_3913 propertyDelegate;

        public BatteryBlockScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
            super(AgapeMod.BATTERY_BLOCK_SCREEN_HANDLER, syncId);
            // Checks the inventory size against 1 before any slot is added.
            method_17359(inventory, 1);
            this.inventory = inventory;
            inventory.method_5435(playerInventory.field_7546);
            this.propertyDelegate = propertyDelegate;
            
            this.method_17360(propertyDelegate);

            int m;
            int l;

            for (m = 0; m < 1; ++m) {
                for (l = 0; l < 1; ++l) {
                    // The loops run once, placing inventory index 0 at (85, 34), since 17 + 0 * 24
                    // + 17 = 34.
                    this.method_7621(new class_1735(inventory, l + m * 3, 85, 17 + l * 24 + 17));
                }
            }
        
            // Inventory indexes 9 to 35 fill three rows of nine from y = 84, and the hotbar
            // follows on y = 142.
            for (m = 0; m < 3; ++m) {
                for (l = 0; l < 9; ++l) {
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
                // Slot indexes below the inventory size, here only 0, are battery slots, and their
                // stacks go into the player slots filling from the end; player stacks go into the
                // battery slot.
                if (invSlot < this.inventory.method_5439()) {
                    if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                        return class_1799.field_8037;
                    }
                } else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
                    return class_1799.field_8037;
                }
        
                // The insert shrinks originalStack in place, so an emptied slot is set to the
                // empty stack and a partly moved one is only marked changed.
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
