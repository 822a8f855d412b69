/*
 * PackageItem keeps up to four entries in a "contents" sub-tag of its stack. That sub-tag holds a
 * short "count" and, for each index i, the item's method_7922 string under i+"s" and its stack
 * count under i+"b". AddToPackage appends an entry; the tooltip lists the stored strings, or a
 * default translation key when count is 0. Using the item only returns the held stack.
 */
package agap.main.Items;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class PackageItem extends class_1792 {

  public PackageItem(class_1792.class_1793 settings) {
    super(settings);
  }

  /**
   * Allows adding while count is 0 to 3, the same limit AddToPackage enforces, so at most four
   * entries fit.
   */
  public static boolean CanAddToPackage(class_1799 pack) {
    class_2487 tag = pack.method_7911("contents");
    if (tag.method_10568("count") > 3) {
      return false;
    }
    return true;
  }

  public static boolean AddToPackage(class_1799 pack, class_1799 add) {
    class_2487 tag = pack.method_7911("contents");
    short c = tag.method_10568("count");
    if (c > 3)
      return false;

    // The first entry writes "0s" and "0b" and raises count to 1; the fourth writes "3s" and "3b"
    // and leaves count at 4.
    tag.method_10582(c + "s", add.method_7922());
    tag.method_10569(c + "b", add.method_7947());
    c++;
    tag.method_10575("count", c);
    return true;
  }

  public class_1271<class_1799> method_7836(class_1937 world, class_1657 p, class_1268 hand) {
    return new class_1271(class_1269.field_5812, p.method_5998(hand));

  }
  
  @Environment(value=EnvType.CLIENT)
  public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
	 class_2487 tag = stack.method_7911("contents");
    
    short c = tag.method_10568("count");
    if(c==0)
    { 
    	tooltip.add(class_2561.method_43471("tooltip.agape_space.package_item").method_27692(class_124.field_1075));
    	return;
    }
    // Only the "s" strings are shown; the stored counts are not read here.
    for(int i=0;i<c;i++)
    {
    	String sval = tag.method_10558(i+"s");
      tooltip.add(class_2561.method_43471(sval));
    }
  }

}
