/*
 * Holds metadata for rotlw in one shared object that names three register arguments: ra is
 * written, and rs and rb are read. Its "#root" shortcut points at a nested instruction object with
 * the same arguments. The two objects differ only in the second constructor string and the boolean
 * flags given to MetaOperation.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/* ************************
** instruction:
**     rotlw
** operation:
**     rotlw
** shortcuts:
**     #root: rotlw
************************* */

public final class rotlw extends MetaOperation
{
	private static rotlw instance = null;
	
	public static rotlw get()
	{
		// A null field means the object is not yet built; the first get() creates it and each
		// later call returns it unchanged.
		if(null == instance)
		{
			instance = new rotlw();
		}
		
		return instance;
	}
	
	private rotlw()
	{
		super("rotlw", "rotlw", false, false, false, false, false, false, 0);
		
		this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
		this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
		this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		
		// The shortcut target comes from the nested class's own get(), so it is created on demand
		// while this constructor runs.
		this.addShortcut("#root", instruction_rotlw.get());
	}
	
	private static final class instruction_rotlw extends MetaOperation
	{
		private static instruction_rotlw instance = null;
	
		public static instruction_rotlw get()
		{
			if(null == instance)
			{
				instance = new instruction_rotlw();
			}
			
			return instance;
		}
	
		private instruction_rotlw()
		{
			super("rotlw", "instruction", true, true, true, false, false, false, 0);
			
			this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
			this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
			this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
			
		}
	}
}
