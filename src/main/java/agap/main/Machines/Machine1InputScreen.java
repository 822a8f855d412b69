/*
 * Draws a machine container screen with two machine slots and a progress meter, and defines the
 * handler that lays out those slots. The handler maps machine inventory slots 0 and 2 plus the
 * player's 36 slots and syncs a four-value property delegate. On each background draw the screen
 * reads property 0 from that delegate to size the meter. method_7601 moves stacks between the two
 * machine slots and the player slots.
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

public class Machine1InputScreen extends class_465<class_1703> {
  private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/machine_screen_1input.png");
  private static final class_2960 METER = new class_2960("agape_space", "textures/gui/meter_line_mech.png");
  Machine1InputScreenHandler menuHandler;
  public Machine1InputScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
    super(handler, inventory, title);
    title = class_2561.method_30163("Machine");
    // The cast expects a Machine1InputScreenHandler, and any other class_1703 makes it throw a
    // ClassCastException.
    menuHandler = (Machine1InputScreenHandler)handler;
  }

  @Override protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
    RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
    RenderSystem.setShaderTexture(0, TEXTURE);
    // Centers the background, for example a 400-wide window and a 176-wide background give x =
    // 112.
    int x = (field_22789 - field_2792) / 2;
    int y = (field_22790 - field_2779) / 2;
    method_25302(matrices, x, y, 0, 0, field_2792, field_2779);

    if(menuHandler != null){
      // Property 0 is the recipe progress on a 0 to 10 scale, and values above 10 make the bar
      // taller than 62 pixels.
      double progress = menuHandler.propertyDelegate.method_17390(0);
      double maxprogress = 10.0;
      double pct = progress / maxprogress;
      RenderSystem.setShaderTexture(0, METER);
      // The bar grows upward from its bottom edge, e.g. 5 progress gives pct 0.5, 31 pixels of fill
      // plus 4, drawn from y+39.
      if(progress > 0.001) method_25302(matrices, x + 134, y+70-((int)(pct*62)), 0, 0, 16, 4+((int)(pct*62)));
    }
  }

  @Override public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
    method_25420(matrices);
    super.method_25394(matrices, mouseX, mouseY, delta);
    method_2380(matrices, mouseX, mouseY);
  }
  @Override protected void method_25426() {
    super.method_25426();
    // Centers the title over the background, for example a field_2792 of 176 and a 40-pixel title
    // give 68.
    field_25267 = (field_2792 - field_22793.method_27525(field_22785)) / 2;
  }

  public static class Machine1InputScreenHandler extends class_1703 {
    private final class_1263 inventory;

    class_3913 propertyDelegate;
    public Machine1InputScreenHandler(int syncId, class_1661 playerInventory) {
      // Backs the menu with a new 4-slot class_1277 and a 4-value class_3919 when no inventory or
      // property holder is supplied.
      this(syncId, playerInventory, new class_1277(4), new class_3919(4));
    }
    public Machine1InputScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
      super(AgapeMod.MACHINE1_SCREEN_HANDLER, syncId);
      method_17359(inventory, 4);
      this.propertyDelegate = propertyDelegate;
      this.inventory = inventory;
      inventory.method_5435(playerInventory.field_7546);
      method_17360(propertyDelegate);

      //MAIN
      this.method_7621(new class_1735(inventory, 0, 62, 17));
      // Handler slots 0 and 1 map to inventory slots 0 and 2, so inventory slots 1 and 3 get no
      // slot in this menu.
      this.method_7621(new class_1735(inventory, 2, 62, 49));

      //INVENTORY
      int m;
      int l;
      for (m = 0; m < 3; ++m) {
        for (l = 0; l < 9; ++l) {
          // Player slots 9 to 35 form three rows of nine and become handler slots 2 to 28, for
          // example m = 1, l = 2 gives slot 20 at (44, 102).
          this.method_7621(new class_1735(playerInventory, l + m * 9 + 9, 8 + l * 18, 84 + m * 18));
        }
      }
      //HOTBAR
      for (m = 0; m < 9; ++m) {
        // Hotbar slots 0 to 8 follow as handler slots 29 to 37.
        this.method_7621(new class_1735(playerInventory, m, 8 + m * 18, 142));
      }
    }
    @Override  public boolean method_7597(class_1657 player) {
      return this.inventory.method_5443(player);
    }
    /**
     * Returns a copy of the stack taken from the slot, or the empty stack when method_7616 moves
     * nothing. A machine slot tries handler slots 2 to the end, and a player slot tries slots 0
     * and 1.
     */
    @Override public class_1799 method_7601(class_1657 player, int invSlot) {
      class_1799 newStack = class_1799.field_8037;
      class_1735 slot = this.field_7761.get(invSlot);
      if (slot != null && slot.method_7681()) {
        class_1799 originalStack = slot.method_7677();
        newStack = originalStack.method_7972();
        // Four inventory slots exist, but only two machine slots come before the player slots here.
        if (invSlot < 2) {
          if (!this.method_7616(originalStack, 2, this.field_7761.size(), true)) {
            return class_1799.field_8037;
          }
        } else if (!this.method_7616(originalStack, 0, 2, false)) {
          return class_1799.field_8037;
        }
        // If the whole stack moved, the slot is set to the empty stack, and otherwise method_7668
        // is called on the partly emptied slot.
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
