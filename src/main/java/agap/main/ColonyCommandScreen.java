/*
 * Shows the colony command block's stats and its single gift slot. On each frame the screen reads
 * the handler's propertyDelegate: index 0 is population, 1 crowding and 2 the census count. Index
 * 3, which ColonyCommand fills from stat_luxury, is turned into a mood word. The nested handler
 * adds the block slot and then the player's slots, and shift-click transfers use that order to
 * tell the two groups apart.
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

public class ColonyCommandScreen extends class_465<class_1703> {
    private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/colony_screen.png");
    private static final class_2960 METER = new class_2960("agape_space", "textures/gui/meter_line.png");

    /**
     * Cast from the handler given to the constructor; the stat text is skipped while it is null.
     */
    ColonyCommandScreenHandler h;

    public ColonyCommandScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
        // The title passed in is ignored and a fixed text is used in its place.
        super(handler, inventory, class_2561.method_30163("Colony Command Center"));
        h = (ColonyCommandScreenHandler)handler;
    }

    @Override
    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        this.method_25302(matrices, x, y, 0, 0, this.field_2792, this.field_2779);

        if(h!=null) {
            int pop = h.propertyDelegate.method_17390(0);
            field_22793.method_1729(matrices, "" + pop, (float)(x + 30), (float)(y + 26),  2293521);

            String message = "No problems.";
            int crowd = h.propertyDelegate.method_17390(1);
            // Any crowding value above 0 gives the crowded message; ColonyCommand only ever sets 0
            // or 1.
            if(crowd>0){ message = "Feeling crowded.";}

            field_22793.method_1729(matrices, message, (float)(x + 30), (float)(y + 56), 2293521);

            String happmsg = "Neutral";
            // Maps index 3 to a word, from 0 for Miserable up to 4 for Merry, with 5 or above
            // showing Jubilant. A negative value also lands in default and shows Jubilant. The raw
            // number follows in brackets, so 3 prints "Happy [3]".
            switch (h.propertyDelegate.method_17390(3)){
                case 0: happmsg = "Miserable"; break;
                case 1: happmsg = "Glum"; break;
                case 2: happmsg = "Content"; break;
                case 3: happmsg = "Happy"; break;
                case 4: happmsg = "Merry"; break;
                case 5: happmsg = "Jubilant"; break;
                case 6: happmsg = "Jubilant"; break;
                default: happmsg = "Jubilant"; break;
            }
            field_22793.method_1729(matrices, happmsg + " [" + h.propertyDelegate.method_17390(3) +"]", (float)(x + 30), (float)(y + 36), 2293521);

            // Index 2 is the number of censuses taken so far.
            field_22793.method_1729(matrices, ""+h.propertyDelegate.method_17390(2), (float)(x + 30), (float)(y + 46), 2293521);

        }
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        // The three calls run in this order so that each layer is painted over the one before it.
        this.method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        this.method_2380(matrices, mouseX, mouseY);
    }

    @Override
    protected void method_25426(){
        super.method_25426();
        // Centers the title horizontally inside the background width.
        field_25267 = ((this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2);
    }

    public static class ColonyCommandScreenHandler extends class_1703 {

        private final class_1263 inventory;

        public ColonyCommandScreenHandler(int syncId, class_1661 playerInventory){
            // Builds its own one-slot inventory and five property values, matching the sizes
            // ColonyCommand's entity uses, so indices 0 to 4 can be read without a block entity.
            this(syncId, playerInventory, new class_1277(ColonyCommand.InvCount), new class_3919(5));
        }

        public double[] powerlink = null;

        public ColonyCommandScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
            super(AgapeMod.COLONY_COMMAND_SCREEN_HANDLER, syncId);

            method_17359(inventory, ColonyCommand.InvCount);
            this.propertyDelegate = propertyDelegate;
            this.inventory = inventory;
            inventory.method_5435(playerInventory.field_7546);
            //our inventory
            int m;
            int l;

            this.method_17360(propertyDelegate);

            for (m = 0; m < 1; ++m) {
                for (l = 0; l < 1; ++l) {
                    // Both loops run exactly once, placing the single block slot, index 0, at 126,
                    // 33.
                    this.method_7621(new class_1735(inventory, l + m * 3, 126, 17 + l * 16*2 + 16));
                }
            }

            for (m = 0; m < 3; ++m) {
                for (l = 0; l < 9; ++l) {
                    // Player storage rows use inventory indices 9 to 35, in three rows 18 pixels
                    // apart starting at y 84; the hotbar follows at y 142.
                    this.method_7621(new class_1735(playerInventory, l + m * 9 + 9, 8 + l * 18, 84 + m * 18));
                }
            }

            for (m = 0; m < 9; ++m) {
                this.method_7621(new class_1735(playerInventory, m, 8 + m * 18, 142));
            }
        }

        @Override
        public boolean method_7597(class_1657 player) {
            // ColonyCommand's entity always answers true, but any other inventory passed in
            // decides for itself.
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
