/*
 * Defines metadata for rotlwi: ra as output register, rs as input register and n as a
 * TypeDefs.SHIFT value. A nested instruction object repeats these three arguments and serves as
 * the "#root" shortcut. Calling get() on either class builds its object once and then reuses it.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/* ************************
** instruction:
**     rotlwi
** operation:
**     rotlwi
** shortcuts:
**     #root: rotlwi
************************* */

public final class rotlwi extends MetaOperation
{
	private static rotlwi instance = null;
	
	public static rotlwi get()
	{
		if(null == instance)
		{
			instance = new rotlwi();
		}
		
		return instance;
	}
	
	private rotlwi()
	{
		super("rotlwi", "rotlwi", false, false, false, false, false, false, 0);
		
		this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
		this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
		// Unlike the two register arguments, n is given a type but no ArgumentMode.
		this.addArgument(new MetaArgument("n", TypeDefs.SHIFT));
		
		// The nested get() runs inside this constructor, so the shortcut target already exists
		// once this object is built.
		this.addShortcut("#root", instruction_rotlwi.get());
	}
	
	private static final class instruction_rotlwi extends MetaOperation
	{
		private static instruction_rotlwi instance = null;
	
		public static instruction_rotlwi get()
		{
			if(null == instance)
			{
				instance = new instruction_rotlwi();
			}
			
			return instance;
		}
	
		private instruction_rotlwi()
		{
			super("rotlwi", "instruction", true, true, true, false, false, false, 0);
			
			this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
			this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
			this.addArgument(new MetaArgument("n", TypeDefs.SHIFT));
			
		}
	}
}
