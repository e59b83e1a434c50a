/*
 * Provides metadata for bt: an outer MetaOperation declaring BI_op as TypeDefs.SHIFT and BD as
 * Type.INT(14), and a nested instruction-level operation with the same operands that the outer one
 * exposes as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class bt extends MetaOperation
{
  private static bt instance = null;

  /**
   * Lazy singleton access: constructs on first use and returns the cached object afterward.
   */
  public static bt get()
  {
    if (null == instance)
    {
      instance = new bt();
    }

    return instance;
  }

  private static final class instruction_bt extends MetaOperation
  {
    private static instruction_bt instance = null;

    public static instruction_bt get()
    {
      if (null == instance)
      {
        instance = new instruction_bt();
      }

      return instance;
    }

    private instruction_bt()
    {
      super("bt", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT ));
      addArgument(new MetaArgument("BD", Type.INT(14)));
    }
  }

  private bt()
  {
    super("bt", "bt", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT ));
    addArgument(new MetaArgument("BD", Type.INT(14)));

    // The first construction of bt therefore triggers construction of instruction_bt.
    addShortcut("#root", instruction_bt.get());
  }
}
