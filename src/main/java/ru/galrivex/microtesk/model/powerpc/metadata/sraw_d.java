/*
 * Metadata for sraw_d: ra is an output register, and rs and rb are input registers. This object is
 * kept in a static field and made on the first get(). A private nested instruction object with
 * identical arguments is registered under "#root", differing only in its second name string and
 * its boolean flags.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/* ************************
** instruction:
**     sraw_d
** operation:
**     sraw_d
** shortcuts:
**     #root: sraw_d
************************* */

public final class sraw_d extends MetaOperation
{
	private static sraw_d instance = null;
	
	public static sraw_d get()
	{
		// When the field is null, a new object is built and stored; otherwise the existing object
		// is returned.
		if(null == instance)
		{
			instance = new sraw_d();
		}
		
		return instance;
	}
	
	private sraw_d()
	{
		super("sraw_d", "sraw_d", false, false, false, false, false, false, 0);
		
		this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
		this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
		this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		
		this.addShortcut("#root", instruction_sraw_d.get());
	}
	
	private static final class instruction_sraw_d extends MetaOperation
	{
		private static instruction_sraw_d instance = null;
	
		public static instruction_sraw_d get()
		{
			if(null == instance)
			{
				instance = new instruction_sraw_d();
			}
			
			return instance;
		}
	
		private instruction_sraw_d()
		{
			super("sraw_d", "instruction", true, true, true, false, false, false, 0);
			
			// The arguments must stay in step with the outer list, which uses the same names,
			// types and order.
			this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
			this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
			this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
			
		}
	}
}
