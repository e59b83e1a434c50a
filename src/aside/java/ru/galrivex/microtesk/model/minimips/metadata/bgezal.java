/*
 * Describes the bgezal operation in the same shape as the other branch descriptions. A singleton
 * declares rs as an input REG argument and offset as a SHORT, and a "#root" shortcut leads to a
 * nested "instruction"-context singleton with an identical argument list.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class bgezal extends MetaOperation
{
  private static bgezal instance = null;
  public static bgezal get()
  {
    if(null == instance)
      instance = new bgezal();

    return instance;
  }

  private bgezal()
  {
    super("bgezal", "bgezal", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    // Arguments are added in order, rs first and then offset. The nested class keeps that same
    // order.
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    addShortcut("#root", instruction_bgezal.get());
  }

  private static final class instruction_bgezal extends MetaOperation
  {
    private static instruction_bgezal instance = null;
    public static instruction_bgezal get()
    {
      if(null == instance)
        instance = new instruction_bgezal();

      return instance;
    }

    private instruction_bgezal()
    {
      // The name stays "bgezal" while the context switches to "instruction", giving the shortcut
      // target the same name as its owner.
      super("bgezal", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
