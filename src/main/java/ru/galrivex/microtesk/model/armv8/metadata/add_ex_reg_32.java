/*
 * Describes the operation add_ex_reg_32, the REG_32 counterpart of add_ex_reg: rd is an OUT
 * operand and rn and rm are IN operands, all through REG_32, followed by option and imm3 of
 * Type.CARD(3). It registers the nested instruction_add_ex_reg_32 under "#root"; that class passes
 * "instruction" and a true first flag and repeats the five arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class add_ex_reg_32 extends MetaOperation 
{
	private static add_ex_reg_32 instance = null;
	
	public static add_ex_reg_32 get()
	{
	  if(null == instance)
	    instance = new add_ex_reg_32();
	  return instance;
	}

	private add_ex_reg_32() 
	{
		super("add_ex_reg_32", 
		  "add_ex_reg_32", 
		  false,
		  false,
		  false,
		  false,
		  false,
		  false,
		  0
		);

		// The argument order is rd, rn, rm, option, imm3, both here and in the nested class below.
		addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("option", Type.CARD(3)));
		addArgument(new MetaArgument("imm3", Type.CARD(3)));

		addShortcut("#root", instruction_add_ex_reg_32.get());
	}

	private static final class instruction_add_ex_reg_32 extends MetaOperation
	{
	  private static instruction_add_ex_reg_32 instance = null;
	  
	  public static instruction_add_ex_reg_32 get()
	  {
	    if(null == instance)
	      instance = new instruction_add_ex_reg_32();
	    return instance;
	  }
	  
  	/**
  	 * This constructor is private, like the outer one, so get() is the only way to obtain the
  	 * object.
  	 */
  	private instruction_add_ex_reg_32() 
  	{
  		super("add_ex_reg_32", 
  		  "instruction", 
  		  true,
  		  false,
  		  false,
  		  false,
  		  false,
  		  false,
  		  0
  		);
  
    		addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
    		addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
    		addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
    		addArgument(new MetaArgument("option", Type.CARD(3)));
    		addArgument(new MetaArgument("imm3", Type.CARD(3)));
  
  	}
	}
}
