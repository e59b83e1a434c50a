/*
 * Nests the six SYS_*_INST groups in one MODE-kind group. The first SYS_INST.get() call therefore
 * builds every subgroup and, through them, every member singleton they list.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class SYS_INST extends MetaGroup 
{
	private static SYS_INST instance = null;
	
	public static SYS_INST get()
	{
	  if(null == instance)
	    instance = new SYS_INST();
	  return instance;
	}

	private SYS_INST() 
	{
		super(Kind.MODE, "SYS_INST", 
				 SYS_IC_INST.get(),
				 SYS_IC_INST_REG.get(),
				 SYS_DC_INST.get(),
				 SYS_AT_INST.get(),
				 SYS_TLBI_INST.get(),
				 SYS_TLBI_INST_REG.get()
		);
	}	
}
