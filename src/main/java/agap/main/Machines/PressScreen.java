/*
 * Reuses the packer's screen and handler with a press background and three machine slots, so
 * shift-click treats the first three screen slots as the press's.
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
 * Screen of a press: the input in slot 0, the template (input B) in slot 1 and the output in
 * slot 2.
 */
public class PressScreen extends PackerScreen {
  private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/gui/press_screen.png");
  public PressScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
    // Passes the press background; the drawing and the meter come from PackerScreen.
    super(handler, inventory, title, TEXTURE);
  }

  public static class PressScreenHandler extends PackerScreen.PackerScreenHandler {
    public PressScreenHandler(int syncId, class_1661 playerInventory) {
      // Client side: four blank slots and four properties that the server's values sync into.
      this(syncId, playerInventory, new class_1277(4), new class_3919(4));
    }
    public PressScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
      // The triplets put inventory 0 at (44,17), inventory 1 at (80,17) and inventory 2 at
      // (62,49). Nine values give three machine slots, which shift-click from the player's
      // inventory fills in that order.
      super(AgapeMod.PRESS_SCREEN_HANDLER, syncId, playerInventory, inventory, propertyDelegate, 0, 44, 17, 1, 80, 17, 2, 62, 49);
    }
  }
}
