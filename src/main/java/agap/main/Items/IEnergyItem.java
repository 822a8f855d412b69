/*
 * Contract for items holding an integer charge that a battery reads and fills.
 */
package agap.main.Items;

import net.minecraft.class_1799;

public interface IEnergyItem {

  public boolean AcceptsBattery();
  
  public int GetMax();
  
  public int GetEnergy(class_1799 i);
  
  public void SetEnergy(class_1799 i,int e);
  
}
