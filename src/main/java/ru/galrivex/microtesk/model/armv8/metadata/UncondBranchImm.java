/*
 * Groups the two operations b_imm and bl into one shared OP-kind group. It is built once, on the
 * first get() call, and reused afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class UncondBranchImm extends MetaGroup 
{
	private static UncondBranchImm instance = null;
	
	public static UncondBranchImm get()
	{
	  if(null == instance)
	    instance = new UncondBranchImm();
	  return instance;
	}

	private UncondBranchImm() 
	{
		super(Kind.OP, "UncondBranchImm", 
				 b_imm.get(),
				 bl.get()
		);
	}	
}
