/*
 * Describes the addressing mode REG_32 as one shared instance with value type Type.CARD(32) and
 * one argument i of type TypeDefs.INDEX. The add_32 and add_ex_reg_32 operations take their
 * register operands through it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class REG_32 extends MetaAddressingMode 
{
	private static REG_32 instance = null;
	
	public static REG_32 get()
	{
	  if(null == instance)
	    instance = new REG_32();
	  return instance;
	}

	private REG_32() 
	{
		super("REG_32", 
		  Type.CARD(32), 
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
