/*
 * Wraps the one singleton MIVAU in a shared MODE-kind group named SYS_IC_INST_REG, which SYS_INST
 * lists second among its subgroups.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class SYS_IC_INST_REG extends MetaGroup 
{
	private static SYS_IC_INST_REG instance = null;
	
	public static SYS_IC_INST_REG get()
	{
	  if(null == instance)
	    instance = new SYS_IC_INST_REG();
	  return instance;
	}

	private SYS_IC_INST_REG() 
	{
		super(Kind.MODE, "SYS_IC_INST_REG", 
				 MIVAU.get()
		);
	}	
}
