/*
 * Defines ret's metadata as a lazily built outer object with one IN register argument, rn, and a
 * "#root" shortcut. The shortcut points to a private nested "instruction" object that repeats rn.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ret extends MetaOperation
{
  private static ret instance = null;

  public static ret get() 
  {
    if (null == instance) 
      instance = new ret();

    return instance;
  }

  private ret()
  {
    // Sets the second flag true here; the nested class keeps it true and also sets the first flag.
    super(
      "ret",
      "ret",
      false,
      true,
      false,
      false,
      false,
      false,
    0);

    addArgument(new MetaArgument(
      "rn",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.IN));

    // Building the outer object forces the nested one to be created through its get().
    addShortcut(
      "#root",
      instruction_ret.get());
  }

  /**
   * Reached only through "#root"; its single argument must match the outer rn.
   */
  private static final class instruction_ret extends MetaOperation
  {
    private static instruction_ret instance = null;
  
    /**
     * Creates the nested object lazily and caches it.
     */
    public static instruction_ret get() 
    {
      if (null == instance) 
        instance = new instruction_ret();
  
      return instance;
    }

    private instruction_ret()
    {
      super(
        "ret",
        "instruction",
        true,
        true,
        false,
        false,
        false,
        false,
      0);
  
      addArgument(new MetaArgument(
        "rn",
        ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
        ArgumentMode.IN));
    }
  }
}
