/*
 * Reuses the packer's screen and handler with a furnace background and two machine slots:
 * inventory slot 0 above inventory slot 2.
 */
package agap.main.Machines;

import agap.main.AgapeMod;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/**
 * Screen of a power furnace: the input in slot 0 and the output in slot 2.
 */
public class PowerFurnaceScreen extends PackerScreen {
  private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/power_furnace_screen.png");
  public PowerFurnaceScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
    // Passes its own background; the drawing of the progress meter is inherited unchanged.
    super(handler, inventory, title, TEXTURE);
  }

  public static class PowerFurnaceScreenHandler extends PackerScreen.PackerScreenHandler {
    public PowerFurnaceScreenHandler(int syncId, class_1661 playerInventory) {
      // Client side, as in the packer: four blank slots and four synced properties.
      this(syncId, playerInventory, new class_1277(4), new class_3919(4));
    }
    public PowerFurnaceScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
      // Two machine slots, inventory 0 at (62,17) and inventory 2 at (62,49). So screen slot 1 is
      // inventory slot 2, and inventory slot 1 has no screen slot.
      super(AgapeMod.POWER_FURNACE_SCREEN_HANDLER, syncId, playerInventory, inventory, propertyDelegate, 0, 62, 17, 2, 62, 49);
    }
  }
}
