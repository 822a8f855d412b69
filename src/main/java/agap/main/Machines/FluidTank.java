/*
 * Keeps one fluid at a time, up to 4000 mb, in a block entity, and registers the block, its item
 * and the entity type under one "agape_space" id. method_9534 acts only when world.field_9236 is
 * false and branches on the held item. Empty buckets call ExtractBucket, while water buckets and
 * fuel cans call InsertBucket. Sneaking cycles the accepted_fluid filter, and any other use
 * reports the contents. Other code moves fluid through the FluidContainer methods, and
 * method_11014 and method_11007 keep the fluid and the filter in NBT.
 */
package agap.main.Machines;

import agap.main.AgapeMod;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3614;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5250;

public class FluidTank extends class_2237 {
  public static final String id = "fluid_tank";
  public static final FluidTank THIS_BLOCK = new FluidTank(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0F, 1.0F));
  /**
   * THIS_BLOCK must be initialized above this line because the builder takes it, and
   * ThisBlockEntity::new resolves to the two-argument constructor, which reads THIS_ENTITY back.
   */
  public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);

  public static void init(){
    class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
    class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
  }
  public FluidTank(class_4970.class_2251 settings) {
    super(settings);
  }

  @Override public class_2586 method_10123(class_2338 pos, class_2680 state) {
    return new ThisBlockEntity(THIS_ENTITY, pos, state);
  }
  @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
    if(!world.field_9236){
      var be = world.method_8321(pos);
      if(be instanceof ThisBlockEntity thistank){
        var fluidStack = thistank.fluid;
        var held = player.method_5998(hand);
        // An empty bucket draws fluid out, and one empty bucket is exchanged only when
        // ExtractBucket returns an item; the filled one goes to the inventory if others are left.
        if(held.method_7909() == class_1802.field_8550){
          var bucket = thistank.ExtractBucket();
          if(bucket != null){
            held.method_7934(1);
            if(held.method_7960()) player.method_6122(hand, new class_1799(bucket, 1));
            else player.method_31548().method_7398(new class_1799(bucket, 1));
            world.method_8396(null, pos, class_3417.field_15126, class_3419.field_15245, 1, 1);
          }
        }else if(held.method_7909() == class_1802.field_8705){
          if(thistank.InsertBucket(held.method_7909())){
            player.method_6122(hand, new class_1799(class_1802.field_8550, 1));
            world.method_8396(null, pos, class_3417.field_14834, class_3419.field_15245, 1, 1);
          }
        }else if(held.method_7909() == AgapeMod.FUEL_CAN){
          if(thistank.InsertBucket(held.method_7909())){
            player.method_6122(hand, new class_1799(class_1802.field_8550, 1));
            world.method_8396(null, pos, class_3417.field_14834, class_3419.field_15245, 1, 1);
          }
        }else if(player.method_5715()){
          // sneaking cycles the fluid filter
          thistank.accepted_fluid++;
          // Wraps back to 0 after the last name, and 0 means no filter, because CanInsert only
          // checks accepted_fluid when it is above 0.
          if(thistank.accepted_fluid >= FluidContainer.FLUID_NAMES.length) thistank.accepted_fluid = 0;
          thistank.method_5431();
          class_5250 name = class_2561.method_43471(FluidContainer.FLUID_NAMES[thistank.accepted_fluid]);
          player.method_7353(class_2561.method_43471("item.agape_space.fluid_filter").method_10852(name), true);
        }else{
          // FLUID_NAMES is indexed by the stored fluid id, so an empty tank reports the name at
          // EMPTY_ID with 0mb.
          player.method_7353(class_2561.method_43471(FluidContainer.FLUID_NAMES[fluidStack.id]).method_27693(": " + fluidStack.mb + "mb"), true);
        }
      }
    }
    return class_1269.field_5812;
  }
  @Override  public class_2464 method_9604(class_2680 state) {
    return class_2464.field_11458;
  }
  public static class ThisBlockEntity extends class_2586 implements FluidContainer {
    /**
     * The fluid id goes back to EMPTY_ID whenever the amount drops below 1, which lets the tank
     * take a different fluid afterwards.
     */
    FluidStack fluid;
    int accepted_fluid = 0;
    public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state){
      super(type, pos, state);
      fluid = new FluidStack(EMPTY_ID, 0);
    }
    public ThisBlockEntity(class_2338 pos, class_2680 state) {
      this(THIS_ENTITY, pos, state);
    }

    @Override  public void method_11014(class_2487 nbt){
      super.method_11014(nbt);
      // Reads the same three keys that method_11007 writes and builds a new FluidStack rather than
      // changing the old one.
      int id = nbt.method_10550("id0");
      int mb = nbt.method_10550("mb0");
      fluid = new FluidStack(id, mb);
      accepted_fluid = nbt.method_10550("filter");
    }
    @Override  public void method_11007(class_2487 nbt){
      super.method_11007(nbt);
      nbt.method_10569("id0", fluid.id);
      nbt.method_10569("mb0", fluid.mb);
      nbt.method_10569("filter", accepted_fluid);
    }

    /**
     * A water bucket adds 1000 mb and a fuel can adds 100 mb of methane, but only to an empty tank
     * or to one holding the same fluid with room left. For example, 3500 mb of water plus a bucket
     * would reach 4500, so it returns false and changes nothing. accepted_fluid is not consulted
     * here.
     */
    @Override  public boolean InsertBucket(class_1792 item){
      if(item == class_1802.field_8705){
        if(fluid.id == EMPTY_ID){
          fluid = new FluidStack(WATER_ID, 1000);
          method_5431();
          return true;
        }else if(fluid.id == WATER_ID && (fluid.mb+1000) <= 4000){
          fluid.mb += 1000;
          method_5431();
          return true;
        }
      }else if(item == AgapeMod.FUEL_CAN){
        if(fluid.id == EMPTY_ID) {
          fluid = new FluidStack(METHANE_ID, 100);
          method_5431();
          return true;
        }else if(fluid.id == METHANE_ID && (fluid.mb+100) <= 4000) {
          fluid.mb += 100;
          method_5431();
          return true;
        }
      }
      return false;
    }
    /**
     * Removes one container's worth (1000 mb of water or 100 mb of methane) and returns the
     * matching item, or null when less is stored. For example, 1500 mb of water leaves 500 mb, and
     * 900 mb returns null.
     */
    @Override  public class_1792 ExtractBucket(){
      if(fluid.id == WATER_ID && fluid.mb >= 1000) {
        fluid.mb -= 1000;
        if (fluid.mb < 1) fluid.id = EMPTY_ID;
        method_5431();
        return class_1802.field_8705;
      }else if(fluid.id == METHANE_ID && fluid.mb >= 100) {
        fluid.mb -= 100;
        if (fluid.mb < 1) fluid.id = EMPTY_ID;
        method_5431();
        return AgapeMod.FUEL_CAN;
      }
      return null;
    }
    @Override  public int GetAmount(int id){
      return fluid.mb;
    }
    /**
     * Takes at most what is stored, whatever id is passed. For example, asking 250 from 200 mb
     * returns 200 and resets the id to EMPTY_ID, and a request of 0 or less returns 0 with no
     * change.
     */
    @Override  public int Extract(int id, int mb){
      int take = Integer.min(mb, fluid.mb);
      if(take > 0){
        fluid.mb -= take;
        if(fluid.mb < 1) fluid.id = EMPTY_ID;
        method_5431();
        return take;
      }
      return 0;
    }
    /**
     * A nonzero filter rejects every other id first. After that, an empty tank takes any id, and a
     * filled one takes only its own id while it holds less than 4000 mb.
     */
    @Override  public boolean CanInsert(int id){
      if(accepted_fluid > 0 && accepted_fluid != id) return false;
      if(fluid.id == EMPTY_ID) {
        return true;
      }else if(fluid.id == id && fluid.mb < 4000) return true;
      return false;
    }
    /**
     * Unlike CanInsert, this ignores both the filter and the fluid id.
     */
    @Override  public boolean CanInsertAny(){
      if(fluid.id == EMPTY_ID) {
        return true;
      }else if(fluid.mb < 4000) return true;
      return false;
    }
    /**
     * Returns the amount accepted, capped by the room left. An empty tank takes up to 4000 of the
     * given id, and a tank with 3800 mb of the same id takes 200 of an offered 500. A different id
     * gets 0, and the filter is not checked.
     */
    @Override  public int Insert(int id, int maxmb){
      if(maxmb < 1) return 0;
      if(fluid.id == EMPTY_ID) {
        int take = Integer.min(maxmb, 4000);
        fluid = new FluidStack(id, take);
        method_5431();
        return take;
      }else if(id == fluid.id) {
        int take = Integer.min(maxmb, 4000-fluid.mb);
        fluid.mb += take;
        method_5431();
        return take;
      }
      return 0;
    }

    /**
     * Builds a new one-element list holding the tank's current FluidStack, even when the tank is
     * empty.
     */
    @Override  public class_2371<FluidStack> GetExtractableFluids(){
      var fluids = class_2371.<FluidStack>method_10211();
      fluids.add(fluid);
      return fluids;
    }

  }

}
