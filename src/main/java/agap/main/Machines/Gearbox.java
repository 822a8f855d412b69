/*
 * Registers a block, its item and its block entity type under "agape_space:gearbox", building on
 * MachineBlock. Its block entity declares mechanical transfer ports on the side, top and bottom
 * and sets Max[CODE_MECH] to 1. method_31645 passes a lambda through method_31618 that leads to
 * ticker and then to tick.
 */
package agap.main.Machines;

import agap.main.AgapeMod;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class Gearbox extends MachineBlock {
  public static String id = "gearbox";
  public static final Gearbox THIS_BLOCK = new Gearbox(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0F, 1.0F).method_22488());
  /**
   * THIS_BLOCK must already be initialized because the builder takes it, and the two-argument
   * constructor referenced here reads THIS_ENTITY back.
   */
  public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);
  protected Gearbox(class_4970.class_2251 settings) {
    super(settings);
  }
  public static void init(){
    class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
    class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
  }
  @Override  public class_2586 method_10123(class_2338 pos, class_2680 state) {
    return new ThisBlockEntity(THIS_ENTITY, pos, state);
  }
  @Nullable  public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type)  {
    // The lambda forwards to ThisBlockEntity.ticker, which ignores the world, position and state
    // and only calls tick on the entity.
    return method_31618(type, THIS_ENTITY, (tickWorld, tickPos, tickState, tickEntity) -> ThisBlockEntity.ticker(tickWorld, tickPos, tickState, tickEntity));
  }

  public static class ThisBlockEntity extends MachineBlockEntity {
    public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state){
      // The 1 passed here matches Max[CODE_MECH] = 1, and all three ports share the same
      // Port(CODE_MECH, MODE_TRANSFER, 1) layout.
      super(type, pos, state, 1);
      port_side = new Port(CODE_MECH, MODE_TRANSFER, 1);
      port_top = new Port(CODE_MECH, MODE_TRANSFER, 1);
      port_bottom = new Port(CODE_MECH, MODE_TRANSFER, 1);
      Max[CODE_MECH] = 1;
    }
    public ThisBlockEntity(class_2338 pos, class_2680 state) {
      this(THIS_ENTITY, pos, state);
    }

    public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player){ return null; }

    public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
      be.tick();
    }
    public void tick(){
      // Returns at once when field_11863.field_9236 is true, and no work follows the check in
      // either case.
      if(field_11863.field_9236) return;

    }

  }
}
