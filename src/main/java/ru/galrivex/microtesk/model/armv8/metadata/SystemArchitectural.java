/*
 * Groups the four operations init_default_values, init_default_values_el1, init_default_values_el2
 * and init_default_values_el1_bigend into one shared group of kind OP. The register and SYS_*_INST
 * groups use kind MODE instead.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class SystemArchitectural extends MetaGroup 
{
	private static SystemArchitectural instance = null;
	
	public static SystemArchitectural get()
	{
	  if(null == instance)
	    instance = new SystemArchitectural();
	  return instance;
	}

	private SystemArchitectural() 
	{
		super(Kind.OP, "SystemArchitectural", 
				 init_default_values.get(),
				 init_default_values_el1.get(),
				 init_default_values_el2.get(),
				 init_default_values_el1_bigend.get()
		);
	}	
}
