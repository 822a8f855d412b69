/*
 * The client screen draws one centred background texture and leaves the slots and items to the
 * superclass, while the nested handler does the crafting. On the server, each change to the two
 * input slots runs updateResult, which scans the crafts in list order and puts the first match's
 * output into the one-slot result inventory, recording that craft in current. Taking the result,
 * by click or by shift-click, calls consumeInputs, which removes the recorded counts. Each removal
 * fires the change hook again, so the result is rebuilt from what is left. When the screen closes,
 * only the input stacks go back to the player.
 */
package agap.main.Villagers;

import agap.main.AgapeMod;
import agap.main.TechConfig;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_465;

/**
 * Client screen of a workstation: two input slots and the result slot.
 */
public class WorkStationBlockScreen extends class_465<class_1703> {
    /**
     * The background image drawn behind the slots.
     */
    private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/workstation_screen.png");

    public WorkStationBlockScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // This centres the field_2792 by field_2779 panel in the field_22789 by field_22790 area;
        // for a width of 320 and a panel of 176, x is (320 - 176) / 2 = 72.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        method_25302(matrices, x, y, 0, 0, field_2792, field_2779);
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        // The backdrop is drawn first and method_2380 last, so the slots sit on it and the tooltip
        // lies over them.
        this.method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        this.method_2380(matrices, mouseX, mouseY);
    }

    /**
     * Slots: input A (0), input B (1), result (2), then 27 main-inventory and 9 hotbar slots. The
     * inputs belong to this handler only and go back to the player when the screen closes.
     */
    public static class WorkStationBlockScreenHandler extends class_1703 {
        /**
         * Its world tells server from client in updateResult.
         */
        private final class_1657 player;
        /**
         * Empty in the client handler, so there no craft can ever match.
         */
        private final List<TechConfig.VillagerRecipe> crafts;
        /**
         * The method_5431 override hooks every change to the two input slots, so the result slot
         * follows them.
         */
        private final class_1263 input = new class_1277(2) {
            @Override
            public void method_5431() {
                super.method_5431();
                updateResult();
            }
        };
        /**
         * Never returned on close; its stack is only the preview that updateResult builds.
         */
        private final class_1263 result = new class_1277(1);
        /**
         * The craft whose output is in the result slot, or null when none matches; consumeInputs
         * relies on it.
         */
        private TechConfig.VillagerRecipe current;

        public WorkStationBlockScreenHandler(int syncId, class_1661 playerInventory) {
            // Client side: the server works out the result and syncs it.
            this(syncId, playerInventory, List.of());
        }

        public WorkStationBlockScreenHandler(int syncId, class_1661 playerInventory, List<TechConfig.VillagerRecipe> crafts) {
            super(AgapeMod.WORKSTATION_SCREEN_HANDLER, syncId);
            this.player = playerInventory.field_7546;
            this.crafts = crafts;

            // Slots are added in order, which fixes indices 0 and 1 for the inputs and 2 for the
            // result, the numbers method_7601 tests.
            this.method_7621(new class_1735(input, 0, 27, 35));
            this.method_7621(new class_1735(input, 1, 59, 35));
            // The result slot accepts no placed stacks, and method_7667 removes the inputs as the
            // output is taken.
            this.method_7621(new class_1735(result, 0, 124, 35) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    return false;
                }

                @Override
                public void method_7667(class_1657 player, class_1799 stack) {
                    // Inputs are removed before the superclass handles the taken stack, while
                    // current still names the craft that produced it.
                    consumeInputs();
                    super.method_7667(player, stack);
                }
            });

            int m;
            int l;
            // Player slots 9 to 35 form three rows of nine as handler slots 3 to 29; for example m
            // = 1 and l = 2 gives player slot 20 at (44, 102).
            for (m = 0; m < 3; ++m) {
                for (l = 0; l < 9; ++l) {
                    this.method_7621(new class_1735(playerInventory, l + m * 9 + 9, 8 + l * 18, 84 + m * 18));
                }
            }
            // The hotbar, player slots 0 to 8, becomes handler slots 30 to 38 in one row at y 142.
            for (m = 0; m < 9; ++m) {
                this.method_7621(new class_1735(playerInventory, m, 8 + m * 18, 142));
            }
        }

        /**
         * The first craft whose inputs lie in their slots in at least the needed counts gives the
         * result.
         */
        private void updateResult() {
            // The client never picks a craft; its result slot is filled by sync, and current stays
            // null there.
            if (player.field_6002.field_9236)
                return;
            // Cleared before the scan so that inputs matching nothing empty the result slot.
            current = null;
            for (TechConfig.VillagerRecipe craft : crafts) {
                // Crafts are tried in list order and the first match wins, so an earlier craft
                // with the same inputs hides a later one; with 5 items in slot 0 and a craft
                // needing 3, holds is true.
                if (holds(0, craft.input_1, craft.count_1) && holds(1, craft.input_2, craft.count_2)) {
                    current = craft;
                    break;
                }
            }
            // An empty stack when nothing matches, otherwise a fresh stack of count_out outputs.
            result.method_5447(0, current == null ? class_1799.field_8037 : new class_1799(current.output, current.count_out));
        }

        private boolean holds(int slot, class_1792 item, int count) {
            class_1799 stack = input.method_5438(slot);
            // Matching needs the exact item and at least the count, so any surplus stays in the
            // slot after crafting.
            return stack.method_7909() == item && stack.method_7947() >= count;
        }

        /**
         * Takes the inputs of the craft whose result was taken; the result is then worked out
         * again from what is left.
         */
        private void consumeInputs() {
            // Copied to a local because the first removal below fires updateResult, which can set
            // current to null or to another craft before the second removal.
            TechConfig.VillagerRecipe craft = current;
            // Only the server knows the craft; the client gets the slots synced.
            if (craft == null)
                return;
            // Each call removes the craft's count from one input slot and fires the change hook.
            input.method_5434(0, craft.count_1);
            input.method_5434(1, craft.count_2);
        }

        @Override
        public boolean method_7597(class_1657 player) {
            // The screen stays usable only while the input inventory allows the player.
            return input.method_5443(player);
        }

        @Override
        public void method_7595(class_1657 player) {
            super.method_7595(player);
            // Only the inputs are handed back; the result is left out because its stack is only
            // the preview built from them.
            this.method_7607(player, input);
        }

        @Override
        public class_1799 method_7601(class_1657 player, int invSlot) {
            // An empty return ends the shift-click loop; otherwise a copy of the stack as it was
            // before the move is returned.
            class_1799 newStack = class_1799.field_8037;
            class_1735 slot = this.field_7761.get(invSlot);
            if (slot != null && slot.method_7681()) {
                class_1799 originalStack = slot.method_7677();
                newStack = originalStack.method_7972();
                // Workstation slots go to the player's inventory; player slots go to the inputs.
                if (invSlot < 3) {
                    // The three station slots move into handler slots 3 to the end; true fills
                    // from the end, so the hotbar gets the stack first.
                    if (!this.method_7616(originalStack, 3, this.field_7761.size(), true)) {
                        return class_1799.field_8037;
                    }
                } else if (!this.method_7616(originalStack, 0, 2, false)) {
                    return class_1799.field_8037;
                }

                // A fully moved stack leaves the slot empty; a partly moved one still marks the
                // slot as changed.
                if (originalStack.method_7960()) {
                    slot.method_7673(class_1799.field_8037);
                } else {
                    slot.method_7668();
                }
                // Shift-taking the result must also run method_7667 so that the inputs are
                // removed, just as in a normal take.
                if (invSlot == 2) {
                    slot.method_7667(player, newStack);
                }
            }
            return newStack;
        }
    }
}
