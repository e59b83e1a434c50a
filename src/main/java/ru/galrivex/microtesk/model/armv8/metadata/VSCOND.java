/*
 * Describes the addressing mode VSCOND the same way VCCOND is built: one shared instance, null
 * type, five false flags, 0 and no arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class VSCOND extends MetaAddressingMode 
{
	private static VSCOND instance = null;
	
	public static VSCOND get()
	{
	  if(null == instance)
	    instance = new VSCOND();
	  return instance;
	}

	private VSCOND() 
	{
		super("VSCOND", 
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
