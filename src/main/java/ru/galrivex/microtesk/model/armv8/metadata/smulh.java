/*
 * Holds smulh's metadata, with rd (OUT) and rn and rm (IN) all taken from REG. A lazily built
 * outer object registers them and then links "#root" to a private nested "instruction" object that
 * repeats the three arguments in the same order.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class smulh extends MetaOperation
{
  /**
   * Stays null until the first get() call.
   */
  private static smulh instance = null;

  public static smulh get() 
  {
    if (null == instance) 
      instance = new smulh();

    return instance;
  }

  private smulh()
  {
    // Uses smulh for both strings, six false flags and 0.
    super(
      "smulh",
      "smulh",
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
    // All three registers share REG, unlike smull, which draws rn and rm from REG_32.
    addArgument(new MetaArgument(
      "rn",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.IN));
    addArgument(new MetaArgument(
      "rm",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.IN));

    // Calling the nested get() here brings the nested object into being.
    addShortcut(
      "#root",
      instruction_smulh.get());
  }

  /**
   * Private; its list must stay identical to the outer registrations.
   */
  private static final class instruction_smulh extends MetaOperation
  {
    private static instruction_smulh instance = null;
  
    public static instruction_smulh get() 
    {
      if (null == instance) 
        instance = new instruction_smulh();
  
      return instance;
    }

    private instruction_smulh()
    {
      // Its only differences from the outer call are the true first flag and "instruction".
      super(
        "smulh",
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
        ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
        ArgumentMode.IN));
      addArgument(new MetaArgument(
        "rm",
        ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
        ArgumentMode.IN));
    }
  }
}
