/*
 * Nests the four register groups REGS_5_5, REGS_5_6, REGS_5_7 and REGS_8_1 in one MODE-kind group,
 * so building SYSREG also builds each subgroup.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class SYSREG extends MetaGroup 
{
	private static SYSREG instance = null;
	
	public static SYSREG get()
	{
	  if(null == instance)
	    instance = new SYSREG();
	  return instance;
	}

	private SYSREG() 
	{
		super(Kind.MODE, "SYSREG", 
				 REGS_5_5.get(),
				 REGS_5_6.get(),
				 REGS_5_7.get(),
				 REGS_8_1.get()
		);
	}	
}
