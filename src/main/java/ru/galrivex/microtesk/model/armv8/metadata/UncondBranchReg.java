/*
 * Groups the three operations blr, br and ret into one shared OP-kind group. It is built once, on
 * the first get() call, and reused afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class UncondBranchReg extends MetaGroup 
{
	private static UncondBranchReg instance = null;
	
	public static UncondBranchReg get()
	{
	  if(null == instance)
	    instance = new UncondBranchReg();
	  return instance;
	}

	private UncondBranchReg() 
	{
		super(Kind.OP, "UncondBranchReg", 
				 blr.get(),
				 br.get(),
				 ret.get()
		);
	}	
}
