/*
 * Metadata for slw_d: three register arguments, ra output and rs and rb input, held in one shared
 * object made on demand. The constructor links a private nested instruction object under "#root"
 * that lists the same arguments. The nested object passes "instruction" and true for its first
 * three flags, while this outer one passes all false.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/* ************************
** instruction:
**     slw_d
** operation:
**     slw_d
** shortcuts:
**     #root: slw_d
************************* */

public final class slw_d extends MetaOperation
{
	private static slw_d instance = null;
	
	public static slw_d get()
	{
		// On the first call the field is null, so a new object is built and stored; every later
		// call returns the stored one.
		if(null == instance)
		{
			instance = new slw_d();
		}
		
		return instance;
	}
	
	private slw_d()
	{
		super("slw_d", "slw_d", false, false, false, false, false, false, 0);
		
		this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
		this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
		this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		
		this.addShortcut("#root", instruction_slw_d.get());
	}
	
	private static final class instruction_slw_d extends MetaOperation
	{
		private static instruction_slw_d instance = null;
	
		public static instruction_slw_d get()
		{
			if(null == instance)
			{
				instance = new instruction_slw_d();
			}
			
			return instance;
		}
	
		private instruction_slw_d()
		{
			// Only the second string and the boolean flags differ from the outer super call.
			super("slw_d", "instruction", true, true, true, false, false, false, 0);
			
			this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
			this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
			this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
			
		}
	}
}
