/*
 * Draws the generator's background, the burn time left in seconds and an energy meter that grows
 * upward, all from the three synced properties. It also builds the handler with one fuel slot
 * above the player's inventory and hotbar. The screen reads the handler's property delegate on
 * each frame, so the server's values show up as they sync.
 */
package agap.main;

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
 * Client screen for the power generator: the fuel slot, the burn time left and a power meter.
 */
public class PowerGenScreen extends class_465<class_1703> {
    private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/powergen_screen.png");
    /**
     * Meter bar texture, drawn at a height set by the energy level.
     */
    private static final class_2960 METER = new class_2960("agape_space", "textures/gui/meter_line.png");

    PowerGenScreenHandler h;

    public PowerGenScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // The cast needs a PowerGenScreenHandler, which holds the property delegate read below.
        h = (PowerGenScreenHandler) handler;
    }

    @Override
    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        method_25302(matrices, x, y, 0, 0, field_2792, field_2779);

        // Property 2 is the burn time left in ticks, shown in seconds while fuel burns.
        int burn = h.propertyDelegate.method_17390(2);
        // Integer division by 20 ticks per second: 1599 ticks shows as 79s. An empty string is
        // drawn once the burn is over.
        String txt = burn > 0 ? "Burning: " + (burn / 20) + "s" : "";
        // Drawn at (84,52) inside the background, in colour 0.
        this.field_22793.method_1729(matrices, txt, x + 84, y + 52, 0);

        double power = h.propertyDelegate.method_17390(0);
        double maxpower = h.propertyDelegate.method_17390(1);
        // A capacity of 0, as before the first sync, gives 0 instead of dividing by zero.
        double pct = maxpower > 0 ? power / maxpower : 0;
        RenderSystem.setShaderTexture(0, METER);
        if (pct > 0.001)
            method_25302(matrices, x + 150, y + 65 - (int)(pct * 57), 0, 0, 16, 4 + (int)(pct * 57));
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        this.method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        this.method_2380(matrices, mouseX, mouseY);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centres the title over the background's width.
        field_25267 = (field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
    }

    /**
     * Slot 0 is the fuel slot, then 27 main-inventory slots and 9 hotbar slots.
     */
    public static class PowerGenScreenHandler extends class_1703 {

        private final class_1263 inventory;
        /**
         * Read by PowerGenScreen on each frame: index 0 is energy, 1 is capacity and 2 is burn
         * ticks.
         */
        class_3913 propertyDelegate;

        public PowerGenScreenHandler(int syncId, class_1661 inventory) {
            // Client side: a blank slot and three properties that the server's values sync into.
            this(syncId, inventory, new class_1277(PowerGen.InvCount), new class_3919(3));
        }

        public PowerGenScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
            super(AgapeMod.POWERGEN_SCREEN_HANDLER, syncId);
            // Requires the inventory to hold at least PowerGen.InvCount slots.
            method_17359(inventory, PowerGen.InvCount);
            this.inventory = inventory;
            inventory.method_5435(playerInventory.field_7546);
            this.propertyDelegate = propertyDelegate;
            // Registers the properties so they sync to the client's copy.
            this.method_17360(propertyDelegate);

            // Fuel slot at (56,35), screen index 0.
            this.method_7621(new class_1735(inventory, 0, 56, 35));

            int m;
            int l;
            for (m = 0; m < 3; ++m) {
                for (l = 0; l < 9; ++l) {
                    // Main inventory indices 9 to 35, in three rows of nine, 18 pixels apart from
                    // y 84.
                    this.method_7621(new class_1735(playerInventory, l + m * 9 + 9, 8 + l * 18, 84 + m * 18));
                }
            }
            for (m = 0; m < 9; ++m) {
                // Hotbar indices 0 to 8, at y 142.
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
                // The boundary is the inventory size, 1, so only screen slot 0 counts as the
                // generator's.
                if (invSlot < this.inventory.method_5439()) {
                    if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                        return class_1799.field_8037;
                    }
                } else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
                    return class_1799.field_8037;
                }

                // An emptied slot is set to the empty stack; a partly moved one is marked as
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
