/*
 * Holds smull's metadata: rd (OUT) from REG, with rn and rm (IN) from REG_32. A single outer
 * object, created on first get(), registers them in that order. Its "#root" shortcut points to a
 * private nested "instruction" object with the same arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class smull extends MetaOperation
{
  /**
   * Null until get() creates the object.
   */
  private static smull instance = null;

  public static smull get() 
  {
    if (null == instance) 
      instance = new smull();

    return instance;
  }

  private smull()
  {
    // Uses smull for both strings, six false flags and 0.
    super(
      "smull",
      "smull",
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
    // The inputs use REG_32 while rd uses REG.
    addArgument(new MetaArgument(
      "rn",
      ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
      ArgumentMode.IN));
    addArgument(new MetaArgument(
      "rm",
      ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
      ArgumentMode.IN));

    // The nested object is constructed here if absent.
    addShortcut(
      "#root",
      instruction_smull.get());
  }

  /**
   * Linked only through "#root"; keep its three arguments matching the outer ones.
   */
  private static final class instruction_smull extends MetaOperation
  {
    private static instruction_smull instance = null;
  
    public static instruction_smull get() 
    {
      if (null == instance) 
        instance = new instruction_smull();
  
      return instance;
    }

    private instruction_smull()
    {
      // Sets the first flag true and gives "instruction" as its second string.
      super(
        "smull",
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
