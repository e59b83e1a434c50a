/*
 * Describes the operation add_32, which has the same shape as add but takes rd and rn through
 * REG_32 instead of REG. Its shortcut "#root" points at the nested instruction_add_32, which
 * differs from the outer operation only in its second name "instruction" and a true first flag.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class add_32 extends MetaOperation 
{
	private static add_32 instance = null;
	
	public static add_32 get()
	{
	  if(null == instance)
	    instance = new add_32();
	  return instance;
	}

	private add_32() 
	{
		super("add_32", 
		  "add_32", 
		  false,
		  false,
		  false,
		  false,
		  false,
		  false,
		  0
		);

		addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("imm12", Type.CARD(12)));
		addArgument(new MetaArgument("shift", Type.CARD(2)));

		// The nested singleton is constructed here, during the outer constructor, if it does not
		// exist yet.
		addShortcut("#root", instruction_add_32.get());
	}

	private static final class instruction_add_32 extends MetaOperation
	{
	  private static instruction_add_32 instance = null;
	  
	  public static instruction_add_32 get()
	  {
	    if(null == instance)
	      instance = new instruction_add_32();
	    return instance;
	  }
	  
  	private instruction_add_32() 
  	{
  		super("add_32", 
  		  "instruction", 
  		  true,
  		  false,
  		  false,
  		  false,
  		  false,
  		  false,
  		  0
  		);
  
    		// These four arguments repeat the outer constructor's names, modes, types and order
    		// one for one.
    		addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
    		addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
    		addArgument(new MetaArgument("imm12", Type.CARD(12)));
    		addArgument(new MetaArgument("shift", Type.CARD(2)));
  
  	}
	}
}
