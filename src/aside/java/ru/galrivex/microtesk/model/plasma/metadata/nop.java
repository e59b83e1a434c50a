package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

/**
 * Declares no arguments. The "#root" shortcut still goes to instruction_nop, which declares none
 * either.
 */
public final class nop extends MetaOperation
{
  private static nop instance = null;

  public static nop get()
  {
    if(null == instance) instance = new nop();

    return instance;
  }

  private nop()
  {
    super(
      "nop", "nop", false, false, false, false, false, false, 0
    );

    addShortcut("#root", instruction_nop.get());
  }

  private static final class instruction_nop extends MetaOperation
  {
    private static instruction_nop instance = null;

    public static instruction_nop get()
    {
      if(null == instance) instance = new instruction_nop();
      return instance;
    }

    private instruction_nop()
    {
      super(
        "nop", "instruction", true, true, true, false, false, false, 0
      );
    }
  }
}
