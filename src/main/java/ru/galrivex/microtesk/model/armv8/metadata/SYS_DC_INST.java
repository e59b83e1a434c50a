/*
 * Collects the nine singletons MIVAC through MCVAP into one shared MODE-kind group named
 * SYS_DC_INST, which SYS_INST lists as its third subgroup.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class SYS_DC_INST extends MetaGroup 
{
	private static SYS_DC_INST instance = null;
	
	public static SYS_DC_INST get()
	{
	  if(null == instance)
	    instance = new SYS_DC_INST();
	  return instance;
	}

	private SYS_DC_INST() 
	{
		super(Kind.MODE, "SYS_DC_INST", 
				 MIVAC.get(),
				 MISW.get(),
				 MCSW.get(),
				 MCISW.get(),
				 MCVAC.get(),
				 MCVAU.get(),
				 MCIVAC.get(),
				 MZVA.get(),
				 MCVAP.get()
		);
	}	
}
