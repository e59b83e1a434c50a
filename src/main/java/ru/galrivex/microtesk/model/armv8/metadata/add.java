/*
 * Describes the operation add with register operands rd and rn plus the immediates imm12 of
 * Type.CARD(12) and shift of Type.CARD(2). It links add under the shortcut "#root" to the nested
 * operation instruction_add, which passes "instruction" as its second name and true as its first
 * flag.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class add extends MetaOperation 
{
	private static add instance = null;
	
	public static add get()
	{
	  if(null == instance)
	    instance = new add();
	  return instance;
	}

	private add() 
	{
		super("add", 
		  "add", 
		  false,
		  false,
		  false,
		  false,
		  false,
		  false,
		  0
		);

		addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
		// imm12 and shift carry no ArgumentMode, unlike the register operands rd (OUT) and rn
		// (IN).
		addArgument(new MetaArgument("imm12", Type.CARD(12)));
		addArgument(new MetaArgument("shift", Type.CARD(2)));

		// Calling get() here builds the nested singleton while add itself is still being
		// constructed.
		addShortcut("#root", instruction_add.get());
	}

	private static final class instruction_add extends MetaOperation
	{
	  private static instruction_add instance = null;
	  
	  public static instruction_add get()
	  {
	    if(null == instance)
	      instance = new instruction_add();
	    return instance;
	  }
	  
  	private instruction_add() 
  	{
  		super("add", 
  		  "instruction", 
  		  true,
  		  false,
  		  false,
  		  false,
  		  false,
  		  false,
  		  0
  		);
  
    		// The nested constructor repeats the outer argument list: the same four names, modes
    		// and types, in the same order.
    		addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    		addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    		addArgument(new MetaArgument("imm12", Type.CARD(12)));
    		addArgument(new MetaArgument("shift", Type.CARD(2)));
  
  	}
	}
}
