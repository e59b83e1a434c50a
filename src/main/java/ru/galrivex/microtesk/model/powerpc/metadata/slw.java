/*
 * Records metadata for slw: ra is an output register, and rs and rb are input registers. A single
 * object is created on the first get() and reused afterwards. Its "#root" shortcut refers to a
 * nested instruction object with identical arguments but "instruction" as its second name and
 * different flags.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/* ************************
** instruction:
**     slw
** operation:
**     slw
** shortcuts:
**     #root: slw
************************* */

public final class slw extends MetaOperation
{
	private static slw instance = null;
	
	public static slw get()
	{
		if(null == instance)
		{
			instance = new slw();
		}
		
		return instance;
	}
	
	private slw()
	{
		super("slw", "slw", false, false, false, false, false, false, 0);
		
		this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
		this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
		// The arguments are added in the order ra, rs, rb, and the nested instruction declares
		// them in the same order.
		this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		
		// Fetching the nested object here ties its creation to the first construction of this one.
		this.addShortcut("#root", instruction_slw.get());
	}
	
	private static final class instruction_slw extends MetaOperation
	{
		private static instruction_slw instance = null;
	
		public static instruction_slw get()
		{
			if(null == instance)
			{
				instance = new instruction_slw();
			}
			
			return instance;
		}
	
		private instruction_slw()
		{
			super("slw", "instruction", true, true, true, false, false, false, 0);
			
			this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
			this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
			this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
			
		}
	}
}
