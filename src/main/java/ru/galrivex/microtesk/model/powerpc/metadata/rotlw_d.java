/*
 * Registers rotlw_d as operation metadata with register arguments ra (output) and rs and rb
 * (inputs), and attaches a nested instruction object as its "#root" shortcut. Both objects are
 * created lazily through get() and kept in static fields. The nested one is reachable from outside
 * only through that shortcut, since its class is private.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/* ************************
** instruction:
**     rotlw_d
** operation:
**     rotlw_d
** shortcuts:
**     #root: rotlw_d
************************* */

public final class rotlw_d extends MetaOperation
{
	private static rotlw_d instance = null;
	
	public static rotlw_d get()
	{
		if(null == instance)
		{
			instance = new rotlw_d();
		}
		
		return instance;
	}
	
	private rotlw_d()
	{
		// All six flags are false here, while the nested instruction passes true for the first
		// three; the first two strings both equal the class name.
		super("rotlw_d", "rotlw_d", false, false, false, false, false, false, 0);
		
		this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
		this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
		this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		
		this.addShortcut("#root", instruction_rotlw_d.get());
	}
	
	private static final class instruction_rotlw_d extends MetaOperation
	{
		private static instruction_rotlw_d instance = null;
	
		public static instruction_rotlw_d get()
		{
			if(null == instance)
			{
				instance = new instruction_rotlw_d();
			}
			
			return instance;
		}
	
		private instruction_rotlw_d()
		{
			super("rotlw_d", "instruction", true, true, true, false, false, false, 0);
			
			// Keep these three arguments in the same names, types and order as the outer
			// constructor's list.
			this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
			this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
			this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
			
		}
	}
}
