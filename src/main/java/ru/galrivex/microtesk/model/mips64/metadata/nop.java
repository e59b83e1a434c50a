/*
 * Describes nop with no arguments. An outer lazy singleton, whose flags are all false, registers
 * under "#root" a nested lazy singleton whose name is "instruction" and whose first three flags
 * are true.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class nop extends MetaOperation
{
  private static nop instance = null;

  /**
   * Builds the instance on the first call and returns the same object afterward.
   */
  public static nop get()
  {
    if (null == instance)
      instance = new nop();

    return instance;
  }

  private nop()
  {
    super("nop", "nop", false, false, false, false, false, false,
        0);
    // Creates the nested singleton here if the outer entry is built first.
    addShortcut("#root", instruction_nop.get());
  }

  private static final class instruction_nop extends MetaOperation
  {
    private static instruction_nop instance = null;

    public static instruction_nop get()
    {
      if (null == instance)
        instance = new instruction_nop();

      return instance;
    }

    private instruction_nop()
    {
      super("nop", "instruction", true, true, true, false, false, false,
        0);
    }
  }
}
