/*
 * Groups the two singletons MIALLUIS and MIALLU into one shared MODE-kind group, which SYS_INST
 * lists first among its subgroups.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class SYS_IC_INST extends MetaGroup 
{
	private static SYS_IC_INST instance = null;
	
	public static SYS_IC_INST get()
	{
	  if(null == instance)
	    instance = new SYS_IC_INST();
	  return instance;
	}

	private SYS_IC_INST() 
	{
		super(Kind.MODE, "SYS_IC_INST", 
				 MIALLUIS.get(),
				 MIALLU.get()
		);
	}	
}
