/*
 * Package item that records up to four added stacks in its "contents" sub-tag. For index i, "<i>s"
 * holds the added stack's method_7922 string and "<i>b" its method_7947 count, while "count"
 * tracks how many are stored. The tooltip shows each stored string as a translation key, or a
 * fixed line when the package is empty.
 */
package agap.main;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class PackageItem extends class_1792
{
	public PackageItem(class_1792.class_1793 settings) 
	{
		super(settings);
	}
	
	public static boolean CanAddToPackage(class_1799 pack)
	{
		class_2487 tag = pack.method_7911("contents");
		// A package with no stored "count" reads as 0, so a new package accepts additions.
		short c = tag.method_10568("count");            
		// Counts 0 to 3 still accept an entry, giving at most four entries (indices 0 to 3).
		if (c > 3) return false;
		return true;
	}
	
	public static boolean AddToPackage(class_1799 pack, class_1799 add)
	{
		class_2487 tag = pack.method_7911("contents");
		short c = tag.method_10568("count");            
		if (c > 3) return false;
		// With count 2 the entry goes under "2s" and "2b" and count becomes 3. With count 4 the
		// method has already returned false.
		tag.method_10582(c + "s", add.method_7922());
		tag.method_10569(c + "b", add.method_7947());
		++c;
		tag.method_10575("count", c);
		return true;
	}

	@Environment(EnvType.CLIENT)
	public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context)
	{
		class_2487 tag = stack.method_7911("contents");
		short c = tag.method_10568("count");        
		if (c == 0)
		{
			tooltip.add(net.minecraft.class_2561.method_43471("tooltip.agape_space.package_item").method_27692(net.minecraft.class_124.field_1075));
			return;
		}	
		// Only the "s" strings are shown. The stored counts under "b" do not appear in the
		// tooltip.
		for (int i = 0; i < c; ++i)
		{
			String sval = tag.method_10558(i+"s");
			tooltip.add(net.minecraft.class_2561.method_43471(sval));
		}
	}	
}
