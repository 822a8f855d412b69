/*
 * Draws the synthesizer's stored power as a vertical meter and its eight element amounts as
 * coloured text, all from ten synced properties. Property 0 is power, property 1 is capacity, and
 * properties 2 to 9 are the elements. The nested handler puts the machine's single slot ahead of
 * the player's inventory, registers the properties for syncing, and moves stacks between the two
 * groups on shift-click. The screen casts the handler once and reads the delegate on every frame.
 */
package agap.main;

import agap.main.Machines.Synthesizer;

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

/**
 * Client screen for the synthesizer: a power meter and the eight stored element amounts, each
 * labelled and coloured from Synthesizer.ELEMENT_NAMES and ELEMENT_COLORS.
 */
public class SynthesizerScreen extends class_465<class_1703> {
    private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/synthesizer_screen.png");
    private static final class_2960 METER = new class_2960("agape_space", "textures/gui/meter_line.png");

    SynthesizerScreen.SynthesizerScreenHandler h;

    public SynthesizerScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        h = (SynthesizerScreenHandler)handler;
    }

    @Override
    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        this.method_25302(matrices, x, y, 0, 0, this.field_2792, this.field_2779);

        if(h!=null){
            // Properties 2 to 9 are the elements, two columns of four lines.
            for(int i = 0; i < 8; i++){
                int value = h.propertyDelegate.method_17390(2 + i);
                // The translated element name with ": " and its amount appended.
                class_2561 line = class_2561.method_43471(Synthesizer.ELEMENT_NAMES[i]).method_27693(": " + value);
                // i / 4 picks the column and i % 4 the row, so element 5 is drawn at (x + 82, y +
                // 30).
                field_22793.method_30883(matrices, line, (float)(x + 30 + (i / 4) * 52), (float)(y + 18 + (i % 4) * 12), Synthesizer.ELEMENT_COLORS[i]);
            }

            double power = h.propertyDelegate.method_17390(0);
            double maxpower = h.propertyDelegate.method_17390(1);
            // Fraction of capacity filled: 300 of 600 gives 0.5.
            double pct = power/maxpower;
            // The cap keeps the bar inside the meter area: 0.93 × 62 truncates to 57, giving a
            // 61-high bar whose top is at y + 13.
            if(pct>0.93){pct  = 0.93;}

            RenderSystem.setShaderTexture(0, METER);
            // Power is an int, so this skips the bar only at 0 or below.
            if(power>0.001){
                 // The top moves up by k = pct × 62 while the height grows by the same k, so the
                 // bottom edge stays at y + 74. At 0.5, k is 31, the top is y + 39 and the height
                 // is 35.
                 this.method_25302(matrices, x + 150, y + 70 - (int)(pct*62d), 0, 0, 16, 4+(int)(pct*62d));
            }
        }
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        this.method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        this.method_2380(matrices, mouseX, mouseY);
    }

    @Override
    protected void method_25426(){
        super.method_25426();
        // Centres the title over the panel by halving the space its text leaves free.
        field_25267 = ((this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2);
    }

    /**
     * Slot order is the machine slot first (index 0), then 27 main-inventory slots, then 9 hotbar
     * slots. The synthesizer's block entity holds one slot.
     */
    public static class SynthesizerScreenHandler extends class_1703 {

        private final class_1263 inventory;

        class_3913 propertyDelegate;

        public SynthesizerScreenHandler(int syncId, class_1661 playerInventory){
            // Client-side constructor: a blank one-slot inventory and the 10 properties the server
            // syncs.
            this(syncId, playerInventory, new class_1277(1), new class_3919(10));
        }

        public SynthesizerScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
            super(AgapeMod.SYNTHESIZER_SCREEN_HANDLER, syncId);

            // Checks the given inventory has at least one slot before any slot is built on it.
            method_17359(inventory, 1);
            this.propertyDelegate = propertyDelegate;
            this.inventory = inventory;
            // Lets the inventory know this player opened it.
            inventory.method_5435(playerInventory.field_7546);
            int m;
            int l;

            this.method_17360(propertyDelegate);
            // The machine slot is index 0 in this handler, ahead of all player slots.
            this.method_7621(new class_1735(inventory, 0, 8, 35));

            for (m = 0; m < 3; ++m) {
                for (l = 0; l < 9; ++l) {
                    // Row m, column l maps to main-inventory index l + 9m + 9, so the first row
                    // starts at index 9 at (8, 84).
                    this.method_7621(new class_1735(playerInventory, l + m * 9 + 9, 8 + l * 18, 84 + m * 18));
                }
            }

            for (m = 0; m < 9; ++m) {
                // The hotbar is inventory indices 0 to 8, drawn along the bottom row at y 142.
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
                // The machine slot goes to the player slots, filled from the end so the hotbar is
                // tried first. Player stacks go into the machine slot.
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
