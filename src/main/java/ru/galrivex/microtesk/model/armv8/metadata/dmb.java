/*
 * Metadata singleton for dmb with a single imm4 argument of Type.CARD(4) and no ArgumentMode. A
 * nested "instruction" singleton with the same argument is attached under "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dmb extends MetaOperation
{
  public static dmb get()
  {
    if (null == instance)
      instance = new dmb();
    return instance;
  }

  private static dmb instance = null;

  private static final class instruction_dmb extends MetaOperation
  {
    public static instruction_dmb get()
    {
      if (null == instance)
        instance = new instruction_dmb();
      return instance;
    }

    private static instruction_dmb instance = null;

    private instruction_dmb()
    {
      // Flags match the dcps entries: the fourth is true, and only the first flag differs between
      // this nested object and the outer one.
      super("dmb", "instruction", true, false, false, true, false, false, 0);
      addArgument(new MetaArgument("imm4", Type.CARD(4)));
    }
  }

  private dmb()
  {
    super("dmb", "dmb", false, false, false, true, false, false, 0);
    addArgument(new MetaArgument("imm4", Type.CARD(4)));
    addShortcut("#root", instruction_dmb.get());
  }
}
