/*
 * Draws a machine's background and a progress meter that grows upward, and builds the handler that
 * places a variable set of machine slots above the player's inventory and hotbar. The handler
 * keeps the machine's property delegate, so the screen can read property 0 on each frame.
 * Subclasses pass their own texture and slot triplets through the protected constructors. Screen
 * slot indices below MACHINE_SLOTS are the machine slots in the order given, and shift-click
 * relies on that.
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
import net.minecraft.class_3917;
import net.minecraft.class_3919;
import net.minecraft.class_4587;
import net.minecraft.class_465;

/**
 * Screen of a packer: the item to pack in slot 0 and the package item in slot 1, which the
 * MachineBlockEntity recipe step fills.
 */
public class PackerScreen extends class_465<class_1703> {
  private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/packer_screen.png");
  private static final class_2960 METER = new class_2960("agape_space", "textures/gui/meter_line_mech.png");
  /**
   * Background texture chosen by the constructor, so subclasses reuse this drawing with their own
   * image.
   */
  private final class_2960 texture;
  PackerScreenHandler menuHandler;
  public PackerScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
    this(handler, inventory, title, TEXTURE);
  }
  protected PackerScreen(class_1703 handler, class_1661 inventory, class_2561 title, class_2960 texture) {
    super(handler, inventory, title);
    this.texture = texture;
    // The cast needs a PackerScreenHandler or a subclass of it; the furnace and press handlers
    // both qualify.
    menuHandler = (PackerScreenHandler)handler;
  }

  @Override protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
    RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
    RenderSystem.setShaderTexture(0, texture);
    // Centres the background: x and y are its top-left corner on screen.
    int x = (field_22789 - field_2792) / 2;
    int y = (field_22790 - field_2779) / 2;
    method_25302(matrices, x, y, 0, 0, field_2792, field_2779);

    if(menuHandler != null){
      // Property 0 is the recipe progress, which finishes an item after 10 steps.
      double progress = menuHandler.propertyDelegate.method_17390(0);
      // Capped at 1, so progress past 10 still draws a full bar; for example, progress 5 gives 0.5
      // and a rise of 31 pixels.
      double pct = Math.min(progress / 10.0, 1.0);
      RenderSystem.setShaderTexture(0, METER);
      // The bar's bottom stays at y+74 while its top rises: at 0.5 it starts at y+39 with height
      // 35, and when full it starts at y+8 with height 66. Nothing is drawn at zero progress.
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
    // Centres the title over the background's width.
    field_25267 = (field_2792 - field_22793.method_27525(field_22785)) / 2;
  }

  public static class PackerScreenHandler extends class_1703 {
    private final class_1263 inventory;
    /**
     * Number of machine slots added ahead of the player slots.
     */
    private final int MACHINE_SLOTS;

    class_3913 propertyDelegate;
    public PackerScreenHandler(int syncId, class_1661 playerInventory) {
      // Client-side constructor: a blank four-slot inventory and four properties, which the
      // server's values fill through syncing.
      this(syncId, playerInventory, new class_1277(4), new class_3919(4));
    }
    public PackerScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
      // Exposes inventory slot 0 at (62,17) and slot 1 at (62,49), which gives two machine slots;
      // inventory slots 2 and 3 get no screen slot.
      this(AgapeMod.PACKER_SCREEN_HANDLER, syncId, playerInventory, inventory, propertyDelegate, 0, 62, 17, 1, 62, 49);
    }
    /**
     * The machine slots are given as slot index, x and y for each.
     */
    protected PackerScreenHandler(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate, int... machineSlots) {
      super(type, syncId);
      // One machine slot per triplet: six values give 2, and the press's nine give 3.
      MACHINE_SLOTS = machineSlots.length / 3;
      // Requires the machine inventory to hold at least four slots.
      method_17359(inventory, 4);
      this.propertyDelegate = propertyDelegate;
      this.inventory = inventory;
      inventory.method_5435(playerInventory.field_7546);
      // Registers the delegate so its values sync to the client's copy, which the screen reads.
      method_17360(propertyDelegate);

      //MAIN
      for (int i = 0; i < machineSlots.length; i += 3) {
        // Screen slots are added in triplet order, so a screen index and an inventory index can
        // differ; the furnace's screen slot 1 is inventory slot 2.
        this.method_7621(new class_1735(inventory, machineSlots[i], machineSlots[i + 1], machineSlots[i + 2]));
      }

      //INVENTORY
      int m;
      int l;
      for (m = 0; m < 3; ++m) {
        for (l = 0; l < 9; ++l) {
          // Main inventory indices 9 to 35, in three rows of nine, 18 pixels apart.
          this.method_7621(new class_1735(playerInventory, l + m * 9 + 9, 8 + l * 18, 84 + m * 18));
        }
      }
      //HOTBAR
      for (m = 0; m < 9; ++m) {
        // Hotbar indices 0 to 8, on one row below.
        this.method_7621(new class_1735(playerInventory, m, 8 + m * 18, 142));
      }
    }
    @Override  public boolean method_7597(class_1657 player) {
      return this.inventory.method_5443(player);
    }
    /**
     * Shift-click: a stack in a machine slot goes into the player slots, filled from the end; a
     * stack in a player slot goes into the machine slots, starting at the first. Returns a copy of
     * the stack as it was before the move, or the empty stack when nothing could move.
     */
    @Override public class_1799 method_7601(class_1657 player, int invSlot) {
      class_1799 newStack = class_1799.field_8037;
      class_1735 slot = this.field_7761.get(invSlot);
      if (slot != null && slot.method_7681()) {
        class_1799 originalStack = slot.method_7677();
        newStack = originalStack.method_7972();
        // Compares with MACHINE_SLOTS rather than the inventory size, because only some inventory
        // slots have screen slots.
        if (invSlot < MACHINE_SLOTS) {
          if (!this.method_7616(originalStack, MACHINE_SLOTS, this.field_7761.size(), true)) {
            return class_1799.field_8037;
          }
        } else if (!this.method_7616(originalStack, 0, MACHINE_SLOTS, false)) {
          return class_1799.field_8037;
        }
        // An emptied slot is set to the empty stack; otherwise the partly moved slot is marked as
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
