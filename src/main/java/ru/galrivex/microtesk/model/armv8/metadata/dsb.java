/*
 * Metadata singleton for dsb, laid out like dmb: one imm4 argument of Type.CARD(4) on both the
 * outer object and the nested "instruction" object it stores as "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dsb extends MetaOperation
{
  public static dsb get()
  {
    if (null == instance)
      instance = new dsb();
    return instance;
  }

  private static dsb instance = null;

  private static final class instruction_dsb extends MetaOperation
  {
    public static instruction_dsb get()
    {
      if (null == instance)
        instance = new instruction_dsb();
      return instance;
    }

    private static instruction_dsb instance = null;

    private instruction_dsb()
    {
      super("dsb", "instruction", true, false, false, true, false, false, 0);
      addArgument(new MetaArgument("imm4", Type.CARD(4)));
    }
  }

  private dsb()
  {
    super("dsb", "dsb", false, false, false, true, false, false, 0);
    addArgument(new MetaArgument("imm4", Type.CARD(4)));
    // Creating the nested singleton here ties it to the outer one: the first dsb.get() call builds
    // both.
    addShortcut("#root", instruction_dsb.get());
  }
}
