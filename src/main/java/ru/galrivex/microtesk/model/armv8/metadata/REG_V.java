/*
 * Describes the addressing mode REG_V as one shared instance whose value type is TypeDefs.QWORD.
 * Apart from that type, it is built the same way as REG_32: five false flags, 0, and one argument
 * i of type TypeDefs.INDEX.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class REG_V extends MetaAddressingMode 
{
	private static REG_V instance = null;
	
	public static REG_V get()
	{
	  if(null == instance)
	    instance = new REG_V();
	  return instance;
	}

	private REG_V() 
	{
		super("REG_V", 
		  TypeDefs.QWORD, 
		  false,
		  false,
		  false,
		  false,
		  false,
		  0
		);

		addArgument(new MetaArgument("i", ru.galrivex.microtesk.model.armv8.TypeDefs.INDEX));
	}	
}
