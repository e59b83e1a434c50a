/*
 * Provides smc's metadata: one argument, imm16, typed TypeDefs.HWORD with no ArgumentMode. It also
 * adds a "#root" link to a private nested "instruction" object that carries the same argument.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class smc extends MetaOperation
{
  private static smc instance = null;

  public static smc get() 
  {
    if (null == instance) 
      instance = new smc();

    return instance;
  }

  private smc()
  {
    // Sets the fourth flag true; the nested call keeps it and also sets the first flag.
    super(
      "smc",
      "smc",
      false,
      false,
      false,
      true,
      false,
      false,
    0);

    // imm16 is registered without a mode, unlike the register arguments in sibling classes.
    addArgument(new MetaArgument(
      "imm16",
      ru.galrivex.microtesk.model.armv8.TypeDefs.HWORD));

    // Creates the nested object here if it does not exist yet.
    addShortcut(
      "#root",
      instruction_smc.get());
  }

  private static final class instruction_smc extends MetaOperation
  {
    private static instruction_smc instance = null;
  
    public static instruction_smc get() 
    {
      if (null == instance) 
        instance = new instruction_smc();
  
      return instance;
    }

    private instruction_smc()
    {
      // Sets the first and fourth flags true.
      super(
        "smc",
        "instruction",
        true,
        false,
        false,
        true,
        false,
        false,
      0);
  
      addArgument(new MetaArgument(
        "imm16",
        ru.galrivex.microtesk.model.armv8.TypeDefs.HWORD));
    }
  }
}
