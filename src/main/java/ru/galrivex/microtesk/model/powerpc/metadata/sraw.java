/*
 * Provides metadata for sraw, with ra written and rs and rb read as register arguments. A single
 * object is created on the first get() and returned thereafter. It links its "#root" shortcut to a
 * nested instruction object that repeats the arguments, with "instruction" as its second name and
 * the first three flags set.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/* ************************
** instruction:
**     sraw
** operation:
**     sraw
** shortcuts:
**     #root: sraw
************************* */

public final class sraw extends MetaOperation
{
	private static sraw instance = null;
	
	public static sraw get()
	{
		if(null == instance)
		{
			instance = new sraw();
		}
		
		return instance;
	}
	
	private sraw()
	{
		// Every flag is false here, in contrast to the nested instruction's super call.
		super("sraw", "sraw", false, false, false, false, false, false, 0);
		
		this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
		this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
		this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		
		// Retrieving the shortcut target through get() builds the nested object on the outer
		// object's first construction.
		this.addShortcut("#root", instruction_sraw.get());
	}
	
	private static final class instruction_sraw extends MetaOperation
	{
		private static instruction_sraw instance = null;
	
		public static instruction_sraw get()
		{
			if(null == instance)
			{
				instance = new instruction_sraw();
			}
			
			return instance;
		}
	
		private instruction_sraw()
		{
			super("sraw", "instruction", true, true, true, false, false, false, 0);
			
			this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
			this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
			this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
			
		}
	}
}
