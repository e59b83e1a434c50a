/*
 * Describes the rlwnm_d operation as metadata. A single lazily built object lists five arguments:
 * ra as output, rs and rb as inputs, and MB and ME typed as TypeDefs.SHIFT. It links a nested
 * instruction object under the "#root" shortcut, and that object repeats the same argument list
 * but passes "instruction" and a different flag set to MetaOperation.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/* ************************
** instruction:
**     rlwnm_d
** operation:
**     rlwnm_d
** shortcuts:
**     #root: rlwnm_d
************************* */

public final class rlwnm_d extends MetaOperation
{
	private static rlwnm_d instance = null;
	
	public static rlwnm_d get()
	{
		// The first call builds the object and later calls return that same one, so every caller
		// shares a single description.
		if(null == instance)
		{
			instance = new rlwnm_d();
		}
		
		return instance;
	}
	
	private rlwnm_d()
	{
		super("rlwnm_d", "rlwnm_d", false, false, false, false, false, false, 0);
		
		this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
		this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
		this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		this.addArgument(new MetaArgument("MB", TypeDefs.SHIFT));
		this.addArgument(new MetaArgument("ME", TypeDefs.SHIFT));
		
		// Calling the nested get() here means building this object also builds the "#root" target,
		// so both exist after the first outer get().
		this.addShortcut("#root", instruction_rlwnm_d.get());
	}
	
	private static final class instruction_rlwnm_d extends MetaOperation
	{
		private static instruction_rlwnm_d instance = null;
	
		public static instruction_rlwnm_d get()
		{
			if(null == instance)
			{
				instance = new instruction_rlwnm_d();
			}
			
			return instance;
		}
	
		private instruction_rlwnm_d()
		{
			super("rlwnm_d", "instruction", true, true, true, false, false, false, 0);
			
			this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
			this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
			this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
			this.addArgument(new MetaArgument("MB", TypeDefs.SHIFT));
			this.addArgument(new MetaArgument("ME", TypeDefs.SHIFT));
			
		}
	}
}
