/*
 * Declares srawi metadata with ra as output register, rs as input register and SH as a
 * TypeDefs.SHIFT value, stored in one lazily created object. The constructor adds these three
 * arguments, then links a nested instruction object under "#root". That nested object repeats the
 * arguments and passes "instruction" and true for its first three flags.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/* ************************
** instruction:
**     srawi
** operation:
**     srawi
** shortcuts:
**     #root: srawi
************************* */

public final class srawi extends MetaOperation
{
	private static srawi instance = null;
	
	public static srawi get()
	{
		if(null == instance)
		{
			instance = new srawi();
		}
		
		return instance;
	}
	
	private srawi()
	{
		super("srawi", "srawi", false, false, false, false, false, false, 0);
		
		this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
		this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
		// SH gets only a type, TypeDefs.SHIFT, and no ArgumentMode, unlike the two register
		// arguments before it.
		this.addArgument(new MetaArgument("SH", TypeDefs.SHIFT));
		
		// Because the nested get() runs here, the first outer get() leaves both objects built.
		this.addShortcut("#root", instruction_srawi.get());
	}
	
	private static final class instruction_srawi extends MetaOperation
	{
		private static instruction_srawi instance = null;
	
		public static instruction_srawi get()
		{
			if(null == instance)
			{
				instance = new instruction_srawi();
			}
			
			return instance;
		}
	
		private instruction_srawi()
		{
			super("srawi", "instruction", true, true, true, false, false, false, 0);
			
			this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
			this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
			this.addArgument(new MetaArgument("SH", TypeDefs.SHIFT));
			
		}
	}
}
