/*
 * Describes srawi_d through a single object created on the first get(). It has three arguments: ra
 * as output register, rs as input register and SH as a TypeDefs.SHIFT amount. The object's "#root"
 * shortcut refers to a private nested instruction object carrying the same arguments, built with
 * "instruction" as its second name and its first three flags set to true.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/* ************************
** instruction:
**     srawi_d
** operation:
**     srawi_d
** shortcuts:
**     #root: srawi_d
************************* */

public final class srawi_d extends MetaOperation
{
	private static srawi_d instance = null;
	
	public static srawi_d get()
	{
		// Only a null field leads to construction; after that, each call returns the object built
		// the first time.
		if(null == instance)
		{
			instance = new srawi_d();
		}
		
		return instance;
	}
	
	private srawi_d()
	{
		super("srawi_d", "srawi_d", false, false, false, false, false, false, 0);
		
		this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
		this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
		this.addArgument(new MetaArgument("SH", TypeDefs.SHIFT));
		
		this.addShortcut("#root", instruction_srawi_d.get());
	}
	
	private static final class instruction_srawi_d extends MetaOperation
	{
		private static instruction_srawi_d instance = null;
	
		public static instruction_srawi_d get()
		{
			if(null == instance)
			{
				instance = new instruction_srawi_d();
			}
			
			return instance;
		}
	
		private instruction_srawi_d()
		{
			// The opcode name matches the outer object, but the second string and the flags differ
			// from the outer super call.
			super("srawi_d", "instruction", true, true, true, false, false, false, 0);
			
			this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
			this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
			this.addArgument(new MetaArgument("SH", TypeDefs.SHIFT));
			
		}
	}
}
