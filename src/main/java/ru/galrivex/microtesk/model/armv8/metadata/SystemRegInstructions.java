/*
 * Groups the five operations mrs, msr, msr_dc, msr_ds and msr_ss into one shared OP-kind group
 * named SystemRegInstructions, created on the first get() call.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class SystemRegInstructions extends MetaGroup 
{
	private static SystemRegInstructions instance = null;
	
	public static SystemRegInstructions get()
	{
	  if(null == instance)
	    instance = new SystemRegInstructions();
	  return instance;
	}

	private SystemRegInstructions() 
	{
		super(Kind.OP, "SystemRegInstructions", 
				 mrs.get(),
				 msr.get(),
				 msr_dc.get(),
				 msr_ds.get(),
				 msr_ss.get()
		);
	}	
}
