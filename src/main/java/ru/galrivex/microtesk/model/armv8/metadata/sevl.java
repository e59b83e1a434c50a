/*
 * Uses the same layout as sev for sevl: neither level has arguments, and the lazily built outer
 * object links "#root" to a private nested object of kind "instruction".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sevl extends MetaOperation
{
  private static sevl instance = null;

  /**
   * Creates the single object on first use and returns it afterwards.
   */
  public static sevl get() 
  {
    if (null == instance) 
      instance = new sevl();

    return instance;
  }

  private sevl()
  {
    super(
      "sevl",
      "sevl",
      false,
      false,
      false,
      false,
      false,
      false,
    0);

    // Creates the nested object during outer construction.
    addShortcut(
      "#root",
      instruction_sevl.get());
  }

  private static final class instruction_sevl extends MetaOperation
  {
    private static instruction_sevl instance = null;
  
    public static instruction_sevl get() 
    {
      if (null == instance) 
        instance = new instruction_sevl();
  
      return instance;
    }

    private instruction_sevl()
    {
      // Sets the first flag true here, where the outer call has it false; nothing else is
      // registered.
      super(
        "sevl",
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
