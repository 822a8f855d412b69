/*
 * EnergyItem is a battery whose charge is an integer under the "energy" key of its stack's tag,
 * with a maximum of 1000 from GetMax. That charge also drives a 0 to 13 bar width and a colour.
 * Using it walks every inventory slot and pours charge into each IEnergyItem whose AcceptsBattery
 * is true and which already has an "energy" key, until the battery runs dry. A sound plays only if
 * some charge moved. AcceptsBattery returns false here, so batteries are never targets for one
 * another.
 */
package agap.main.Items;

import agap.main.AgapeMod;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3532;

import org.jetbrains.annotations.Nullable;

public class EnergyItem extends class_1792 implements IEnergyItem {

	public EnergyItem(class_1792.class_1793 settings) {
	    super(settings);
	  }

  @Override
  public int GetMax() {
    return 1000;
  }

  @Override
  public int GetEnergy(class_1799 i) {
    // A stack without the key counts as holding 0.
    if(i.method_7948().method_10545("energy"))
      return i.method_7948().method_10550("energy");
    else
      return 0;
  }

  @Override
  public void SetEnergy(class_1799 i, int e) {
    // No clamping: values above GetMax or below 0 are stored as given.
    i.method_7948().method_10569("energy",e);
  }

  @Override
  public boolean AcceptsBattery() {
    return false;
  }
  
  public boolean method_31567(class_1799 itemStack){
      return true;
  }
  
  public int method_31569(class_1799 itemStack){
      int e = GetEnergy(itemStack);

      // Scales charge to 0 to 13; for example, 500 of 1000 gives round(6.5) = 7.
      return Math.round(e * 13f/GetMax());
  }

  public int method_31571(class_1799 itemStack){
      int e = GetEnergy(itemStack);
      float f = (float) e / GetMax();
      // f is the fill fraction; 250 of 1000 passes 0.75, 0.25 and 0 to class_3532.method_15353.
      return class_3532.method_15353(1-f,f,0);
  }
  
  public class_1271<class_1799> method_7836(class_1937 world, class_1657 playerEntity, class_1268 hand) {

      class_1799 battery = playerEntity.method_5998(hand);
      boolean discharged = false;

      for(int i=0;i<playerEntity.method_31548().method_5439();i++)
      {
        class_1799 it = playerEntity.method_31548().method_5438(i);
        if(it.method_7909() instanceof IEnergyItem)
        {
          IEnergyItem ei = (IEnergyItem) it.method_7909();
          if(ei.AcceptsBattery())
          {
            int battery_energy = 0;
            // The battery's charge is re-read from its tag for every slot, so a slot that took
            // charge leaves less for later slots.
            if(battery.method_7985()&&battery.method_7969().method_10545("energy"))
              battery_energy = battery.method_7969().method_10550("energy");
            
            if(battery_energy>0)
            {
            // Targets with no "energy" key yet are skipped, even though GetEnergy would read them
            // as 0.
            if(it!=null&&it.method_7985()&&it.method_7969().method_10545("energy"))
            {
                int energy = ei.GetEnergy(it);
                int maxenergy = ei.GetMax();
                int need = maxenergy-energy;
                
                // take is bounded by both the room left and the battery; a target at 700/1000 and
                // a battery at 500 moves 300, leaving the battery at 200.
                int take = Math.min(need, battery_energy);
                if(take>0)
                {
                  battery_energy-=take;
                  energy+=take;
                  it.method_7969().method_10569("energy",energy);
                  battery.method_7969().method_10569("energy",battery_energy);
                  
                  discharged = true;
                }
              }
            }
          }
        }
      }
  
      if(discharged)
      playerEntity.method_5783(AgapeMod.SOUND_EVENT_VOOM, 4, 8);
      return new class_1271(class_1269.field_5812, playerEntity.method_5998(hand));
  }
  
  public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
      if(stack.method_7948().method_10545("energy"))
        
      {
    	  
    	  int energy = GetEnergy(stack);
  	    tooltip.add(class_2561.method_43471("Energy: "+energy).method_27692(class_124.field_1075));
  	    return;
      }
  	  
  	  
  }
  
}
