/*
 * Metadata for ehb, an operation with no arguments, held as a lazily built singleton whose
 * constructor registers the nested instruction_ehb singleton, also argument-free and named under
 * "instruction", as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ehb extends MetaOperation 
{
  private static ehb instance = null;

  public static ehb get() 
  {
    if (null == instance) instance = new ehb();
    return instance;
  }

  private ehb()
  {
    super("ehb", "ehb", false, false, false, false, false, false, 0);


    // Building the outer instance is what first builds the nested one.
    addShortcut("#root", instruction_ehb.get());
  }

  private static final class instruction_ehb extends MetaOperation
  {
    private static instruction_ehb instance = null;

    public static instruction_ehb get()
    {
      if (null == instance) instance = new instruction_ehb();
      return instance;
    }

    private instruction_ehb()
    {
      super("ehb", "instruction", true, true, true, false, false, false, 0);


    }
  }
}
