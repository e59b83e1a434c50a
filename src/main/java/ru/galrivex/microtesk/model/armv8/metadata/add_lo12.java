/*
 * Describes the operation add_lo12, which differs from add in its third operand and has no shift
 * argument. Its imm12 is taken through the LO12_LABEL_IMM12 mode as an IN argument rather than as
 * a Type.CARD(12) value. The nested instruction_add_lo12, reached through "#root", repeats these
 * three arguments with the second name "instruction" and a true first flag.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class add_lo12 extends MetaOperation 
{
	private static add_lo12 instance = null;
	
	public static add_lo12 get()
	{
	  if(null == instance)
	    instance = new add_lo12();
	  return instance;
	}

	private add_lo12() 
	{
		super("add_lo12", 
		  "add_lo12", 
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
		// Only this imm12 carries a mode object and ArgumentMode.IN, which matches how rn is
		// declared.
		addArgument(new MetaArgument("imm12", LO12_LABEL_IMM12.get(), ArgumentMode.IN));

		addShortcut("#root", instruction_add_lo12.get());
	}

	private static final class instruction_add_lo12 extends MetaOperation
	{
	  private static instruction_add_lo12 instance = null;
	  
	  public static instruction_add_lo12 get()
	  {
	    if(null == instance)
	      instance = new instruction_add_lo12();
	    return instance;
	  }
	  
  	private instruction_add_lo12() 
  	{
  		super("add_lo12", 
  		  "instruction", 
  		  true,
  		  false,
  		  false,
  		  false,
  		  false,
  		  false,
  		  0
  		);
  
    		addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    		addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    		addArgument(new MetaArgument("imm12", LO12_LABEL_IMM12.get(), ArgumentMode.IN));
  
  	}
	}
}
