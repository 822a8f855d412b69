/*
 * Describes one two-input machine recipe, either as item references or, when built from strings,
 * as key strings compared with each stack's item key. ProcessRecipe tests slot 0 with CheckA and
 * slot 1 with CheckB, and each check needs at least the recipe's count.
 */
package agap.main.Machines;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class MachineRecipe
{
	public class_1792 inputA;
	public int countA;

	public class_1792 inputB;
	public int countB;

	public class_1792 output;
	public int countO;
	
	public String kInputA;
	public String kInputB;
	public String kOutput;

	public boolean useRegKey = false;

	public MachineRecipe(class_1792 ia, int ca, class_1792 ib, int cb, class_1792 o, int co) 
	{
		inputA = ia;
		countA = ca;
		inputB = ib;
		countB = cb;
		output = o;
		countO = co;
	}

	public MachineRecipe(String ia, int ca, String ib, int cb, String o, int co) 
	{
		kInputA = ia;
		countA = ca;
		kInputB = ib;
		countB = cb;
		kOutput = o;
		countO = co;
		useRegKey = true;
	}
	
	public boolean CheckA(class_1799 ist)	
	{
		if(useRegKey)
		{
			if(kInputA.equals(ist.method_7909().method_7876()) && ist.method_7947() >= countA)
				return true;
			return false;
		}
		
		if(inputA == ist.method_7909() && ist.method_7947() >= countA)
			return true;
		return false;
	}
	public boolean CheckB(class_1799 ist)	
	{
		// An empty slot 1 passes whenever the recipe needs no second input, before any key or item
		// check.
		if(countB == 0 && ist.method_7909() == class_1802.field_8162)
			return true;

		if(useRegKey)
		{
			// A key without ':' is matched as a substring, so any item whose key contains it
			// passes.
			if(!kInputB.contains(":"))
			{
				//General item type
				if(ist.method_7909().method_7876().contains(kInputB) && ist.method_7947() >= countB)
					return true;
				return false;
			}
			
			//Specific named item
			if(kInputB.equals(ist.method_7909().method_7876()) && ist.method_7947() >= countB)
				return true;
			return false;
		}
		
		if(inputB == ist.method_7909() && ist.method_7947() >= countB)
			return true;
		return false;
	}
}
