/*
 * Builds the rotlwi_d operation description on the first get() and keeps it in a static field for
 * reuse. It declares ra as output, rs as input and n as a TypeDefs.SHIFT operand. Its "#root"
 * shortcut points to a private nested instruction object carrying the same three arguments, with
 * "instruction" as its second name and the first three flags set.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/* ************************
** instruction:
**     rotlwi_d
** operation:
**     rotlwi_d
** shortcuts:
**     #root: rotlwi_d
************************* */

public final class rotlwi_d extends MetaOperation
{
	private static rotlwi_d instance = null;
	
	public static rotlwi_d get()
	{
		// Later calls skip construction and return the stored object, so arguments and shortcut
		// are added exactly once per instance.
		if(null == instance)
		{
			instance = new rotlwi_d();
		}
		
		return instance;
	}
	
	private rotlwi_d()
	{
		super("rotlwi_d", "rotlwi_d", false, false, false, false, false, false, 0);
		
		this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
		this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
		this.addArgument(new MetaArgument("n", TypeDefs.SHIFT));
		
		this.addShortcut("#root", instruction_rotlwi_d.get());
	}
	
	private static final class instruction_rotlwi_d extends MetaOperation
	{
		private static instruction_rotlwi_d instance = null;
	
		public static instruction_rotlwi_d get()
		{
			if(null == instance)
			{
				instance = new instruction_rotlwi_d();
			}
			
			return instance;
		}
	
		private instruction_rotlwi_d()
		{
			super("rotlwi_d", "instruction", true, true, true, false, false, false, 0);
			
			// This list mirrors the outer one; a change to one should be made to both so they
			// still agree.
			this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
			this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
			this.addArgument(new MetaArgument("n", TypeDefs.SHIFT));
			
		}
	}
}
