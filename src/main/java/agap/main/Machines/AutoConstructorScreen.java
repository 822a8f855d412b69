/*
 * Draws the client panel for the auto constructor and defines the handler that links one machine
 * slot with the player's inventory. The screen casts the handler it is given to
 * AutoConstructorScreenHandler. Its background pass reads synced property 0 from that handler to
 * size a power meter. The handler is built either by its two-argument constructor, with a fresh
 * inventory and a five-value property holder, or with a caller's inventory and delegate, whose
 * values are then synced. send_packet writes six integers onto a buffer and sends them on a named
 * channel.
 */
package agap.main.Machines;

import agap.main.AgapeMod;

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
import net.minecraft.class_3913;
import net.minecraft.class_3919;
import net.minecraft.class_4587;
import net.minecraft.class_465;

public class AutoConstructorScreen extends class_465<class_1703> {
    private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/auto_constructor_screen.png");
    private static final class_2960 METER = new class_2960("agape_space", "textures/gui/meter_line.png");

    AutoConstructorScreenHandler h;

    public AutoConstructorScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        
        h = (AutoConstructorScreenHandler)handler;
    }

    @Override
    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
        // Resets the tint to opaque white so the panel and meter textures keep their own colours.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // Centres the panel in the window: a 400-pixel-wide window and a 176-pixel panel give x =
        // 112, and y comes from the heights the same way.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        method_25302(matrices, x, y, 0, 0, field_2792, field_2779);
        
        // With no handler held there are no values to read, so only the bare panel is drawn.
        if (h != null)
        {
            h.propertyDelegate.method_17390(0);
            h.propertyDelegate.method_17390(3);
            // Only index 0 is read for the meter, and the bar is scaled against the machine's
            // capacity of 1000 rather than a synced one.
            double power = h.propertyDelegate.method_17390(0);
            double maxpower = 1000;
            double pct = power / maxpower;
            RenderSystem.setShaderTexture(0, METER);
            // The bar grows upward from y + 63, and its drawn height is 4 + pct * 45, so half
            // power (500) gives 4 + 22 = 26 pixels.
            if (power > 0.001)
                method_25302(matrices, x + 9, y + 65 - 2 -  (int)(pct * 45), 0, 0, 14,  4 + (int)(pct * 45));
        }
    }

    int PACKAGE_BUTTON_START = 4;

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        // Draws the dimmed backdrop first, then the panel and slots through the parent, then hover
        // tooltips last so they sit on top.
        this.method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        this.method_2380(matrices, mouseX, mouseY);
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Centres the title over the panel: a 40-pixel title on a 176-pixel panel starts at 68.
        field_25267 = (field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
        int ly = field_22790 / 2 - 15;
    }

    /**
     * Writes key, data, val and the x, y, z position as six ints in that order on the
     * agape_space:auto_constructor_command_packet channel, so whatever reads it must take them
     * back in the same order.
     */
    static void send_packet(int key, int data, int val, int x, int y, int z)
    {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.writeInt(key);
        buf.writeInt(data);
        buf.writeInt(val);
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
        ClientPlayNetworking.send(new class_2960("agape_space", "auto_constructor_command_packet"), buf);
    }

    /**
     * Holds one machine slot plus 27 inventory and 9 hotbar slots, and carries the property
     * delegate the screen reads for its meter.
     */
    public static class AutoConstructorScreenHandler extends class_1703 {

        private final class_1263 inventory;

        public AutoConstructorScreenHandler(int syncId, class_1661 inventory)
        {
            // Supplies its own inventory of AutoConstructor.InvCount slots and a five-value
            // holder, so a handler exists without a block entity and synced values land in that
            // holder.
            this(syncId, inventory, new class_1277(AutoConstructor.InvCount), new class_3919(5));
        }

        public double[] powerlink = null;

        class_3913 propertyDelegate;

        public AutoConstructorScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
            super(AgapeMod.AUTO_CONSTRUCTOR_SCREEN_HANDLER, syncId);
            // Checks the supplied inventory against AutoConstructor.InvCount before any slot is
            // added.
            method_17359(inventory, AutoConstructor.InvCount);
            this.propertyDelegate = propertyDelegate;
            this.inventory = inventory;
            inventory.method_5435(playerInventory.field_7546);
            
            // Registers the delegate so its values are tracked and sent to the viewer; the
            // screen's meter reads index 0 of it.
            this.method_17360(propertyDelegate);

            // Only inventory index 0 gets a slot, so handler slot 0 is the sole machine slot,
            // which the shift-click test below relies on.
            this.method_7621(new class_1735(inventory, 0, 35, 50));

            int m;
            int l;

            // The player inventory
            for (m = 0; m < 3; ++m) {
                for (l = 0; l < 9; ++l) {
                    // Inventory indexes 9 to 35 become handler slots 1 to 27; index 20 (m = 1, l =
                    // 2) lands at x = 44, y = 102.
                    this.method_7621(new class_1735(playerInventory, l + m * 9 + 9, 8 + l * 18, 84 + m * 18));
                }
            }
            // The player Hotbar
            for (m = 0; m < 9; ++m) {
                // Hotbar indexes 0 to 8 become handler slots 28 to 36 along y = 142, after the
                // main rows.
                this.method_7621(new class_1735(playerInventory, m, 8 + m * 18, 142));
            }
        }
    

        @Override
        public boolean method_7597(class_1657 player) {
            // The player may keep the handler open exactly while the backing inventory allows that
            // player to use it.
            return this.inventory.method_5443(player);
        }

        @Override
        public class_1799 method_7601(class_1657 player, int invSlot) {
            // The result is a copy of the clicked stack as it was, or the empty stack when nothing
            // could move.
            class_1799 newStack = class_1799.field_8037;
            class_1735 slot = this.field_7761.get(invSlot);
            if (slot != null && slot.method_7681()) {
                class_1799 originalStack = slot.method_7677();
                newStack = originalStack.method_7972();
                // Shift-click: a stack in the machine slot moves to the player slots, filling from
                // the end. A player stack moves into the one machine slot.
                if (invSlot < 1) {
                    // A failed insert returns the empty stack at once and leaves the clicked slot
                    // untouched.
                    if (!this.method_7616(originalStack, 1, this.field_7761.size(), true)) {
                        return class_1799.field_8037;
                    }
                } else if (!this.method_7616(originalStack, 0, 1, false)) {
                    return class_1799.field_8037;
                }
        
                // The insert shrinks originalStack in place, so a fully moved stack leaves the
                // slot set to empty, while a partly moved one only marks the slot changed.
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
