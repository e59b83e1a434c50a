/*
 * Describes slwi_d through a single lazily built object whose arguments are ra (output register),
 * rs (input register) and n (TypeDefs.SHIFT). A private nested instruction object with the same
 * arguments is attached as the "#root" shortcut. The nested object is constructed with
 * "instruction" and the first three flags true, while the outer one passes all false.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/* ************************
** instruction:
**     slwi_d
** operation:
**     slwi_d
** shortcuts:
**     #root: slwi_d
************************* */

public final class slwi_d extends MetaOperation
{
	private static slwi_d instance = null;
	
	public static slwi_d get()
	{
		// The object is built here only when the field is still null, so construction and argument
		// registration happen once.
		if(null == instance)
		{
			instance = new slwi_d();
		}
		
		return instance;
	}
	
	private slwi_d()
	{
		super("slwi_d", "slwi_d", false, false, false, false, false, false, 0);
		
		this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
		this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
		this.addArgument(new MetaArgument("n", TypeDefs.SHIFT));
		
		this.addShortcut("#root", instruction_slwi_d.get());
	}
	
	private static final class instruction_slwi_d extends MetaOperation
	{
		private static instruction_slwi_d instance = null;
	
		public static instruction_slwi_d get()
		{
			if(null == instance)
			{
				instance = new instruction_slwi_d();
			}
			
			return instance;
		}
	
		private instruction_slwi_d()
		{
			super("slwi_d", "instruction", true, true, true, false, false, false, 0);
			
			this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
			this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
			// These three arguments copy the outer constructor's list in name, type and order.
			this.addArgument(new MetaArgument("n", TypeDefs.SHIFT));
			
		}
	}
}
