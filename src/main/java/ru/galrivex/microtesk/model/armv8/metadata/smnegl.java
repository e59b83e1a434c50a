/*
 * Sets out smnegl's metadata with rd as OUT from REG and rn and rm as IN from REG_32. These are
 * registered on a lazily created outer object. Its "#root" shortcut leads to a private nested
 * "instruction" object with the same three arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class smnegl extends MetaOperation
{
  /**
   * Single instance, null until the first get().
   */
  private static smnegl instance = null;

  public static smnegl get() 
  {
    if (null == instance) 
      instance = new smnegl();

    return instance;
  }

  private smnegl()
  {
    // Uses smnegl for both strings, sets all flags false, and passes 0.
    super(
      "smnegl",
      "smnegl",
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
    // The inputs come from REG_32 while rd comes from REG.
    addArgument(new MetaArgument(
      "rn",
      ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
      ArgumentMode.IN));
    addArgument(new MetaArgument(
      "rm",
      ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
      ArgumentMode.IN));

    // The nested object is created during this constructor.
    addShortcut(
      "#root",
      instruction_smnegl.get());
  }

  /**
   * Private; keep its argument list equal to the outer one.
   */
  private static final class instruction_smnegl extends MetaOperation
  {
    private static instruction_smnegl instance = null;
  
    public static instruction_smnegl get() 
    {
      if (null == instance) 
        instance = new instruction_smnegl();
  
      return instance;
    }

    private instruction_smnegl()
    {
      // Differs from the outer call only in the "instruction" string and the true first flag.
      super(
        "smnegl",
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
    }
  }
}
