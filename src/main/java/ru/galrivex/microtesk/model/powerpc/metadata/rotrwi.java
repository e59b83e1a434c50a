/*
 * Supplies metadata for rotrwi, built once through get(). It has three arguments: ra as output
 * register, rs as input register and n as a TypeDefs.SHIFT amount. The "#root" shortcut links a
 * nested instruction object that declares the same arguments but passes "instruction" and the
 * first three flags as true to MetaOperation.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/* ************************
** instruction:
**     rotrwi
** operation:
**     rotrwi
** shortcuts:
**     #root: rotrwi
************************* */

public final class rotrwi extends MetaOperation
{
	private static rotrwi instance = null;
	
	public static rotrwi get()
	{
		if(null == instance)
		{
			instance = new rotrwi();
		}
		
		return instance;
	}
	
	private rotrwi()
	{
		// The name passed first and second is "rotrwi", and every flag is false, which sets this
		// object apart from the nested instruction.
		super("rotrwi", "rotrwi", false, false, false, false, false, false, 0);
		
		this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
		this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
		this.addArgument(new MetaArgument("n", TypeDefs.SHIFT));
		
		this.addShortcut("#root", instruction_rotrwi.get());
	}
	
	/**
	 * Private and final, so this class is built only through its own get(), which the outer
	 * constructor calls.
	 */
	private static final class instruction_rotrwi extends MetaOperation
	{
		private static instruction_rotrwi instance = null;
	
		public static instruction_rotrwi get()
		{
			if(null == instance)
			{
				instance = new instruction_rotrwi();
			}
			
			return instance;
		}
	
		private instruction_rotrwi()
		{
			super("rotrwi", "instruction", true, true, true, false, false, false, 0);
			
			this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
			this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
			this.addArgument(new MetaArgument("n", TypeDefs.SHIFT));
			
		}
	}
}
