/*
 * Groups eight operations into one shared OP-kind group: sys and sysl, then ic, ic_reg, dc, at,
 * tlbi and tlbi_reg. Building the group first builds each listed operation singleton.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class SystemInstructions extends MetaGroup 
{
	private static SystemInstructions instance = null;
	
	public static SystemInstructions get()
	{
	  if(null == instance)
	    instance = new SystemInstructions();
	  return instance;
	}

	private SystemInstructions() 
	{
		super(Kind.OP, "SystemInstructions", 
				 sys.get(),
				 sysl.get(),
				 ic.get(),
				 ic_reg.get(),
				 dc.get(),
				 at.get(),
				 tlbi.get(),
				 tlbi_reg.get()
		);
	}	
}
