/*
 * Records smaddl's metadata with four register arguments: rd (OUT) and ra (IN) from REG, and rn
 * and rm (IN) from REG_32. The outer object, built once through get(), adds them in the order rd,
 * rn, rm, ra. It then links "#root" to a private nested object of kind "instruction" that
 * registers the same four arguments with the same order and types.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class smaddl extends MetaOperation
{
  private static smaddl instance = null;

  public static smaddl get() 
  {
    if (null == instance) 
      instance = new smaddl();

    return instance;
  }

  private smaddl()
  {
    // Uses the class name twice, sets all six flags false, and passes 0.
    super(
      "smaddl",
      "smaddl",
      false,
      false,
      false,
      false,
      false,
      false,
    0);

    addArgument(new MetaArgument(
      "rd",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.OUT));
    // rn and rm take REG_32, unlike rd and ra.
    addArgument(new MetaArgument(
      "rn",
      ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
      ArgumentMode.IN));
    addArgument(new MetaArgument(
      "rm",
      ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
      ArgumentMode.IN));
    // ra is registered last, as an input from REG.
    addArgument(new MetaArgument(
      "ra",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.IN));

    // The nested object is built here when the outer one is first constructed.
    addShortcut(
      "#root",
      instruction_smaddl.get());
  }

  /**
   * Reachable only via "#root"; its mixed register types must match the outer list exactly.
   */
  private static final class instruction_smaddl extends MetaOperation
  {
    private static instruction_smaddl instance = null;
  
    public static instruction_smaddl get() 
    {
      if (null == instance) 
        instance = new instruction_smaddl();
  
      return instance;
    }

    private instruction_smaddl()
    {
      // Sets the first flag true; everything else matches the outer call apart from the second
      // string.
      super(
        "smaddl",
        "instruction",
        true,
        false,
        false,
        false,
        false,
        false,
      0);
  
      addArgument(new MetaArgument(
        "rd",
        ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
        ArgumentMode.OUT));
      addArgument(new MetaArgument(
        "rn",
        ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
        ArgumentMode.IN));
      addArgument(new MetaArgument(
        "rm",
        ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
        ArgumentMode.IN));
      addArgument(new MetaArgument(
        "ra",
        ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
        ArgumentMode.IN));
    }
  }
}
