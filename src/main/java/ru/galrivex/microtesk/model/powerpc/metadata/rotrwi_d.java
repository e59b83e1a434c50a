/*
 * Describes rotrwi_d with ra as output, rs as input and n of type TypeDefs.SHIFT, all stored in
 * one lazily created object. Building it also triggers creation of a nested instruction object
 * that repeats those arguments and is registered under "#root". Each class keeps its single
 * instance in its own static field.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/* ************************
** instruction:
**     rotrwi_d
** operation:
**     rotrwi_d
** shortcuts:
**     #root: rotrwi_d
************************* */

public final class rotrwi_d extends MetaOperation
{
	private static rotrwi_d instance = null;
	
	public static rotrwi_d get()
	{
		// The null test decides whether to construct; after the first call the field is set, so
		// the existing object is returned.
		if(null == instance)
		{
			instance = new rotrwi_d();
		}
		
		return instance;
	}
	
	private rotrwi_d()
	{
		super("rotrwi_d", "rotrwi_d", false, false, false, false, false, false, 0);
		
		this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
		this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
		this.addArgument(new MetaArgument("n", TypeDefs.SHIFT));
		
		this.addShortcut("#root", instruction_rotrwi_d.get());
	}
	
	private static final class instruction_rotrwi_d extends MetaOperation
	{
		private static instruction_rotrwi_d instance = null;
	
		public static instruction_rotrwi_d get()
		{
			if(null == instance)
			{
				instance = new instruction_rotrwi_d();
			}
			
			return instance;
		}
	
		private instruction_rotrwi_d()
		{
			// The same opcode name is given here, but with "instruction" as the second string and
			// true for the first three flags.
			super("rotrwi_d", "instruction", true, true, true, false, false, false, 0);
			
			this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
			this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
			this.addArgument(new MetaArgument("n", TypeDefs.SHIFT));
			
		}
	}
}
