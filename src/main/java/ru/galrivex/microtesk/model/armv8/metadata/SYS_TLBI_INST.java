/*
 * Collects the ten singletons MVMALLE1IS through MALLE3 into one shared MODE-kind group named
 * SYS_TLBI_INST. SYS_INST lists it fifth, ahead of SYS_TLBI_INST_REG.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class SYS_TLBI_INST extends MetaGroup 
{
	private static SYS_TLBI_INST instance = null;
	
	public static SYS_TLBI_INST get()
	{
	  // The group is built once, on the first request, and every later call returns the same
	  // group.
	  if(null == instance)
	    instance = new SYS_TLBI_INST();
	  return instance;
	}

	private SYS_TLBI_INST() 
	{
		super(Kind.MODE, "SYS_TLBI_INST", 
				 MVMALLE1IS.get(),
				 MVMALLE1.get(),
				 MALLE2IS.get(),
				 MALLE1IS.get(),
				 MVMALLS12E1IS.get(),
				 MALLE2.get(),
				 MALLE1.get(),
				 MVMALLS12E1.get(),
				 MALLE3IS.get(),
				 MALLE3.get()
		);
	}	
}
