/*
 * Creates eight plain items, five scrap parts and three tokens, each placed in the mod's space
 * item group. It also registers them in the item registry under the agape_space namespace. The
 * items are built when the class loads, and init only binds them to their identifiers.
 */
package agap.main;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class SalvagedItems {
  /**
   * Each item gets its own settings object that sets only the item group.
   */
  public static final class_1792 TOKEN_GOLD = new class_1792(new class_1792.class_1793().method_7892(
      AgapeMod.SPACE_ITEM_GROUP));
  public static final class_1792 TOKEN_GREEN = new class_1792(new class_1792.class_1793().method_7892(
      AgapeMod.SPACE_ITEM_GROUP));
  public static final class_1792 TOKEN_PINK = new class_1792(new class_1792.class_1793().method_7892(
      AgapeMod.SPACE_ITEM_GROUP));  
  public static final class_1792 SCRAP_ISOTOPE = new class_1792(new class_1792.class_1793().method_7892(
      AgapeMod.SPACE_ITEM_GROUP));
  public static final class_1792 SCRAP_MAGNET = new class_1792(new class_1792.class_1793().method_7892(
    AgapeMod.SPACE_ITEM_GROUP));
  public static final class_1792 SCRAP_CIRCUIT = new class_1792(new class_1792.class_1793().method_7892(
      AgapeMod.SPACE_ITEM_GROUP));
  public static final class_1792 SCRAP_AMPLIFIER = new class_1792(new class_1792.class_1793().method_7892(
      AgapeMod.SPACE_ITEM_GROUP));
  public static final class_1792 SCRAP_DISK = new class_1792(new class_1792.class_1793().method_7892(
      AgapeMod.SPACE_ITEM_GROUP));
  
  public static void init() {
    // Each of the eight fields is registered exactly once. A new item needs both a field and a
    // line here, with an identifier not used before.
    class_2378.method_10230(class_2378.field_11142, new class_2960(
        "agape_space", "scrap_isotope"), SCRAP_ISOTOPE);    
    class_2378.method_10230(class_2378.field_11142, new class_2960(
        "agape_space", "scrap_circuit"), SCRAP_CIRCUIT);    
    class_2378.method_10230(class_2378.field_11142, new class_2960(
        "agape_space", "scrap_magnet"), SCRAP_MAGNET);
    class_2378.method_10230(class_2378.field_11142, new class_2960(
        "agape_space", "scrap_amplifier"), SCRAP_AMPLIFIER);    
    class_2378.method_10230(class_2378.field_11142, new class_2960(
        "agape_space", "scrap_disk"), SCRAP_DISK);
    class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "token_gold"), TOKEN_GOLD);
    class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "token_green"), TOKEN_GREEN);
    class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "token_pink"), TOKEN_PINK);
  }
}
