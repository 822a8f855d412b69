/*
 * Draws the catalyzer's container screen and defines the handler that lays out its slots. The
 * screen reads five synced integers through the handler's propertyDelegate and turns them into a
 * text line, a textured meter and colored fluid columns. Index 3 is a status index into
 * Catalyzer.ThisBlockEntity.ProblemMessages, indices 0 and 1 are power and its maximum, and the
 * other indices are fluid amounts scaled against 4000. The handler adds one block slot, then the
 * player's 27 storage slots, then the 9 hotbar slots, and its shift-click logic relies on that
 * order.
 */
package agap.main;

import agap.main.Machines.Catalyzer;
import agap.main.Machines.FluidContainer;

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

public class CatalyzerScreen extends class_465<class_1703> {
    private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/catalyzer_screen.png");
    private static final class_2960 METER = new class_2960("agape_space", "textures/gui/meter_line.png");

    /**
     * Set in the constructor from the handler passed in; all meter and text drawing is skipped
     * while it is null.
     */
    CatalyzerScreen.CatalyzerScreenHandler h;

    public CatalyzerScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        title = class_2561.method_30163(" ");
        // The cast expects a CatalyzerScreenHandler; any other handler type throws
        // ClassCastException here.
        h = (CatalyzerScreenHandler)handler;
    }

    @Override
    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // x and y are the offsets that put the field_2792 by field_2779 background in the middle
        // of the window; every later draw is placed relative to them.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        this.method_25302(matrices, x, y, 0, 0, this.field_2792, this.field_2779);

        if(h!=null){
            // The value at index 3 is used directly as an array index, so it must stay within the
            // bounds of ProblemMessages or the lookup throws.
            int StatusCode = h.propertyDelegate.method_17390(3);

            String message = Catalyzer.ThisBlockEntity.ProblemMessages[StatusCode];

            //Handle the value bar
            double power = h.propertyDelegate.method_17390(0);
            double maxpower = h.propertyDelegate.method_17390(1);
            // Fraction of maximum power, capped at 0.93 so the meter never rises past 0.93 of its
            // 62-pixel travel.
            double pct = power/maxpower;
            if(pct>0.93){pct  = 0.93;}

            double mb0 = h.propertyDelegate.method_17390(2);
            // Tank fill as a fraction of 4000, capped at 0.95; for example, 2000 gives 0.5 and
            // 6000 is cut to 0.95.
            double pct0 = mb0/4000d;
            if(pct0>0.95){pct0  = 0.95;}

            //Fluid Bars
            double mb1 = h.propertyDelegate.method_17390(3);
            double pct1 = mb1/4000d;
            if(pct1>0.95){pct1  = 0.95;}
            double mb2 = h.propertyDelegate.method_17390(4);
            double pct2 = mb2/4000d;
            if(pct2>0.95){pct2  = 0.95;}

            // The y offset of 52 - 62 places the status text 10 pixels above the top edge of the
            // background.
            field_22793.method_1729(matrices, message , (float)(x + 4), (float)(y + 52 - 62), -12285697);

            RenderSystem.setShaderTexture(0, METER);
            if(power>0.001){
                 // The meter grows upward from y + 74. For pct 0.5 the rise is 31 pixels, so it
                 // starts at y + 39 and is 35 pixels tall (4 plus 31).
                 this.method_25302(matrices, x + 134, y + 70 - (int)(pct*62d), 0, 0, 16, 4+(int)(pct*62d));
            }

            if(mb0>0)
            {
                // The amount at index 2 is drawn in the FluidContainer.HYDROGEN_ID color at x + 25
                // and the amount at index 4 in the METHANE_ID color at x + 88; an empty amount
                // draws nothing.
                drawbar(matrices, x + 25, y + 71, pct0, FluidContainer.FLUID_COLORS[FluidContainer.HYDROGEN_ID]);
            }
            if(mb2>0)
            {
                drawbar(matrices, x + 88, y + 71, pct2, FluidContainer.FLUID_COLORS[FluidContainer.METHANE_ID]);
            }
        }

    }

    /**
     * Fills a 2-pixel strip along the bar's base, inset one pixel on the left, and a 16-wide
     * column rising pct*60 pixels above y; with pct 0.95 the column reaches 57 pixels.
     */
    private void drawbar(class_4587 matrices, int x, int y, double pct, int color){
        method_25294(matrices, x + 1, y, x + 1 + 15, y + 2,color);
        method_25294(matrices, x, y, x + 16, y - (int)(pct*60d) ,color);
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        // The background is drawn first, the super call second and method_2380 last, so each later
        // layer paints over the earlier ones.
        this.method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        this.method_2380(matrices, mouseX, mouseY);
    }

    @Override
    protected void method_25426(){
        super.method_25426();
        // Centers field_22785 horizontally inside the background width, then lowers field_25268 by
        // 2.
        field_25267 = ((this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2);
        field_25268 = field_25268 - 2;
    }

    public static class CatalyzerScreenHandler extends class_1703 {

        private final class_1263 inventory;

        public CatalyzerScreenHandler(int syncId, class_1661 playerInventory){
            // Builds its own inventory of Catalyzer.InvCount slots and a holder of five property
            // values, so the indices the screen reads (0 to 4) exist even without a block entity.
            this(syncId, playerInventory, new class_1277(Catalyzer.InvCount), new class_3919(5));
        }

        public double[] powerlink = null;

        public CatalyzerScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
            super(AgapeMod.CATALYZER_SCREEN_HANDLER, syncId);

            method_17359(inventory, Catalyzer.InvCount);
            this.propertyDelegate = propertyDelegate;
            this.inventory = inventory;
            inventory.method_5435(playerInventory.field_7546);
            //our inventory
            int m;
            int l;

            this.method_17360(propertyDelegate);
            // The block slot is added first, so its index 0 is below inventory.method_5439();
            // method_7601 uses that boundary to tell block slots from player slots.
            this.method_7621(new class_1735(inventory, 0, 55, 15));

            for (m = 0; m < 3; ++m) {
                for (l = 0; l < 9; ++l) {
                    // Player storage rows use inventory indices 9 to 35, in three rows 18 pixels
                    // apart starting at y 84.
                    this.method_7621(new class_1735(playerInventory, l + m * 9 + 9, 8 + l * 18, 84 + m * 18));
                }
            }

            for (m = 0; m < 9; ++m) {
                // The hotbar takes indices 0 to 8 on its own row at y 142.
                this.method_7621(new class_1735(playerInventory, m, 8 + m * 18, 142));
            }
        }

        @Override
        public boolean method_7597(class_1657 player) {
            // Whether the player may keep using the menu is decided by the block's inventory.
            return this.inventory.method_5443(player);
        }

        class_3913 propertyDelegate;

        @Override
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
