/*
 * Describes the operation add_ex_reg, which takes three register operands through REG: rd as OUT,
 * and rn and rm as IN. It also takes two Type.CARD(3) fields, option and imm3. Under the shortcut
 * "#root" it registers the nested instruction_add_ex_reg, which is built with the second name
 * "instruction", a true first flag and an identical argument list.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class add_ex_reg extends MetaOperation 
{
	private static add_ex_reg instance = null;
	
	public static add_ex_reg get()
	{
	  if(null == instance)
	    instance = new add_ex_reg();
	  return instance;
	}

	private add_ex_reg() 
	{
		super("add_ex_reg", 
		  "add_ex_reg", 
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
		addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
		// option and imm3 are both declared as Type.CARD(3), and since they have no ArgumentMode,
		// they use the MetaArgument overload without one.
		addArgument(new MetaArgument("option", Type.CARD(3)));
		addArgument(new MetaArgument("imm3", Type.CARD(3)));

		// Obtaining the nested singleton here means it always exists once add_ex_reg has been
		// built.
		addShortcut("#root", instruction_add_ex_reg.get());
	}

	private static final class instruction_add_ex_reg extends MetaOperation
	{
	  private static instruction_add_ex_reg instance = null;
	  
	  public static instruction_add_ex_reg get()
	  {
	    if(null == instance)
	      instance = new instruction_add_ex_reg();
	    return instance;
	  }
	  
  	private instruction_add_ex_reg() 
  	{
  		super("add_ex_reg", 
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
    		addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
    		addArgument(new MetaArgument("option", Type.CARD(3)));
    		addArgument(new MetaArgument("imm3", Type.CARD(3)));
  
  	}
	}
}
