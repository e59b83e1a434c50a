/*
 * Builds sev's metadata as an outer object with no arguments. Its "#root" shortcut points to a
 * private nested "instruction" object, also without arguments, and each object is created once
 * through its own get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sev extends MetaOperation
{
  private static sev instance = null;

  public static sev get() 
  {
    if (null == instance) 
      instance = new sev();

    return instance;
  }

  private sev()
  {
    super(
      "sev",
      "sev",
      false,
      false,
      false,
      false,
      false,
      false,
    0);

    // The only step after super; the nested object is made here if it does not exist yet.
    addShortcut(
      "#root",
      instruction_sev.get());
  }

  private static final class instruction_sev extends MetaOperation
  {
    private static instruction_sev instance = null;
  
    public static instruction_sev get() 
    {
      if (null == instance) 
        instance = new instruction_sev();
  
      return instance;
    }

    private instruction_sev()
    {
      // The nested constructor does nothing beyond this call.
      super(
        "sev",
        "instruction",
        true,
        false,
        false,
        false,
        false,
        false,
      0);
  
    }
  }
}
