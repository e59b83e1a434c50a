/*
 * Describes the addressing mode VCCOND as one shared instance that passes null as its type. Unlike
 * REG_32 and REG_V, it declares no arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class VCCOND extends MetaAddressingMode 
{
	private static VCCOND instance = null;
	
	public static VCCOND get()
	{
	  if(null == instance)
	    instance = new VCCOND();
	  return instance;
	}

	private VCCOND() 
	{
		super("VCCOND", 
		  null, 
		  false,
		  false,
		  false,
		  false,
		  false,
		  0
		);

	}	
}
