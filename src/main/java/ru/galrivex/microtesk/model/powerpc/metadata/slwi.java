/*
 * Defines slwi metadata with ra as output register, rs as input register and n as a TypeDefs.SHIFT
 * value. One object per class is created lazily by get(). The outer object registers the nested
 * instruction object as its "#root" shortcut, and that object repeats the three arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/* ************************
** instruction:
**     slwi
** operation:
**     slwi
** shortcuts:
**     #root: slwi
************************* */

public final class slwi extends MetaOperation
{
	private static slwi instance = null;
	
	public static slwi get()
	{
		if(null == instance)
		{
			instance = new slwi();
		}
		
		return instance;
	}
	
	private slwi()
	{
		super("slwi", "slwi", false, false, false, false, false, false, 0);
		
		this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
		this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
		// n carries a TypeDefs.SHIFT type and no ArgumentMode, unlike ra and rs.
		this.addArgument(new MetaArgument("n", TypeDefs.SHIFT));
		
		// The nested get() is called during construction, so the first outer get() creates both
		// objects.
		this.addShortcut("#root", instruction_slwi.get());
	}
	
	private static final class instruction_slwi extends MetaOperation
	{
		private static instruction_slwi instance = null;
	
		public static instruction_slwi get()
		{
			if(null == instance)
			{
				instance = new instruction_slwi();
			}
			
			return instance;
		}
	
		private instruction_slwi()
		{
			super("slwi", "instruction", true, true, true, false, false, false, 0);
			
			this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
			this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
			this.addArgument(new MetaArgument("n", TypeDefs.SHIFT));
			
		}
	}
}
