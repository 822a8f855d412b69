/*
 * Container for the life-support block that joins a two-slot machine inventory with the player's
 * inventory and registers a property delegate whose values LifeSupportScreen reads. The
 * four-argument constructor takes the block's own inventory and delegate; the two-argument one
 * builds a new two-slot inventory and six-value delegate itself. Shift-clicking moves stacks
 * between the machine slots and the player slots.
 */
package agap.main;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class LifeSupportScreenHandler extends class_1703 {

    private final class_1263 inventory;
    class_3913 propertyDelegate;

    public LifeSupportScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(2), new class_3919(6));
    }

    // The given property delegate is registered with this handler so that its values are
    // synchronized to the client
    public LifeSupportScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(AgapeMod.LIFE_SUPPORT_SCREEN_HANDLER, syncId);
        method_17359(inventory, 2);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;

        inventory.method_5435(playerInventory.field_7546);

        this.method_17360(propertyDelegate);

        // Life support inventory slots
        int m;
        int l;
        // Machine slots take indices 0 and 1 (m stays 0, so m * 3 adds nothing) in one column at y
        // 17 and 49, which makes the handler's slot order 0–1 machine, 2–28 main inventory, 29–37
        // hotbar; the shift-click ranges rely on this order.
        for (m = 0; m < 1; ++m) {
            for (l = 0; l < 2; ++l) {
                this.method_7621(new class_1735(inventory, l + m * 3, 62, 17 + l * 16 * 2));
            }
        }

        // Player inventory indices 9 to 35 fill three rows of nine at y 84, 102 and 120; the
        // hotbar, indices 0 to 8, follows at y 142.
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

    // Shift + Player Inv Slot
    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        // Returns a copy of the stack as it was before the move, or the empty stack when the slot
        // is empty or nothing could be moved.
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(invSlot);
        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            // A machine slot (index below the inventory size, 2) sends its stack into the player
            // slots with the last flag true; a player slot sends its stack into machine slots 0
            // and 1.
            if (invSlot < this.inventory.method_5439()) {
                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
                return class_1799.field_8037;
            }

            // A fully moved stack empties the slot; a partly moved one keeps the remainder and the
            // slot is told it changed.
            if (originalStack.method_7960()) {
                slot.method_7673(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }

        return newStack;
    }
}
