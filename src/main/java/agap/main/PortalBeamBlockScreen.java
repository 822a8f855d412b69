/*
 * Shows the beamer's two slots and an Engaged or Idle label read on each frame from the client
 * world. An Activate button sends the beamer's position and its engaged state, as the client sees
 * it, in a packet. The handler gets the position from the screen-opening buffer, and both the
 * label and the packet use it, so the screen depends on a handler built from that buffer.
 */
package agap.main;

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
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_465;

/**
 * The beamer's screen: its two slots (slot 1 holds the control item), whether it is engaged (read
 * from the client world at the beamer's position) and the button that activates it.
 */
public class PortalBeamBlockScreen extends class_465<class_1703> {
    private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/portal_beam_block_screen.png");

    /**
     * Cast from the constructor's handler; it holds the position that the label and the button
     * read.
     */
    PortalBeamBlockScreenHandler h;

    public PortalBeamBlockScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        h = (PortalBeamBlockScreenHandler) handler;
    }

    /**
     * 1 while the beamer at the handler's position is engaged, else 0.
     */
    int engaged() {
        // Reads the block state the client world has at the beamer's position, so the label
        // follows state changes as they reach the client.
        class_2680 state = this.field_22787.field_1687.method_8320(h.pos);
        // The block check comes first, because reading ENGAGED from the state of some other block
        // would fail if the beamer had been replaced.
        return state.method_26204() == PortalBeamBlock.THIS_BLOCK && state.method_11654(PortalBeamBlock.ENGAGED) ? 1 : 0;
    }

    @Override
    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        this.method_25302(matrices, x, y, 0, 0, this.field_2792, this.field_2779);

        // Checked on each frame, so the label switches without reopening the screen.
        if (engaged() == 1) {
            this.field_22793.method_30883(matrices, class_2561.method_43470("Engaged"), x + 110, y + 20, 0xff22aa22);
        } else {
            this.field_22793.method_30883(matrices, class_2561.method_43470("Idle"), x + 110, y + 20, 0xff991100);
        }
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Same centring as the background, so the button sits at (110,50) inside it and measures
        // 56 by 16 pixels.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        this.method_37063(new class_4185(x + 110, y + 50, 56, 16, class_2561.method_43470("Activate"), buttonWidget -> {
            // The packet body is five ints: 900, the engaged flag as seen now, then x, y and z.
            // Any reader of the packet must take them in that order.
            class_2540 buf = new class_2540(Unpooled.buffer());
            buf.writeInt(900);
            // Evaluated at click time, not when the button is built.
            buf.writeInt(engaged());
            buf.writeInt(h.pos.method_10263());
            buf.writeInt(h.pos.method_10264());
            buf.writeInt(h.pos.method_10260());
            // Sent on the agape_space:beamer_command_packet channel.
            ClientPlayNetworking.send(new class_2960("agape_space", "beamer_command_packet"), buf);
        }));
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        this.method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        this.method_2380(matrices, mouseX, mouseY);
    }

    public static class PortalBeamBlockScreenHandler extends class_1703 {
        private final class_1263 inventory;
        /**
         * Only the buffer constructor sets it; the other constructor leaves it null.
         */
        class_2338 pos;

        /**
         * Client side: the beamer's position comes from writeScreenOpeningData.
         */
        public PortalBeamBlockScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
            // Java requires the delegating call first, so the position is read from the buffer
            // after the slots are built.
            this(syncId, playerInventory, new class_1277(PortalBeamBlock.ThisBlockEntity.InvCount));
            pos = buf.method_10811();
        }

        public PortalBeamBlockScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
            super(AgapeMod.PORTALBEAMBLOCK_SCREEN_HANDLER, syncId);
            // Requires the inventory to hold at least InvCount slots.
            method_17359(inventory, PortalBeamBlock.ThisBlockEntity.InvCount);
            this.inventory = inventory;
            inventory.method_5435(playerInventory.field_7546);

            // Beamer slot 0 at (44,35) and slot 1 at (80,35); these take screen indices 0 and 1.
            this.method_7621(new class_1735(inventory, 0, 44, 35));
            this.method_7621(new class_1735(inventory, 1, 80, 35));

            int m;
            for (m = 0; m < 3; ++m) {
                for (int l = 0; l < 9; ++l) {
                    // Main inventory indices 9 to 35, in three rows of nine.
                    this.method_7621(new class_1735(playerInventory, l + m * 9 + 9, 8 + l * 18, 84 + m * 18));
                }
            }
            for (m = 0; m < 9; ++m) {
                // Hotbar indices 0 to 8, on the bottom row.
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
                if (invSlot < this.inventory.method_5439()) {
                    if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                        return class_1799.field_8037;
                    }
                } else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
                    return class_1799.field_8037;
                }
                // Clears an emptied slot; otherwise marks the partly moved slot as changed.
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
