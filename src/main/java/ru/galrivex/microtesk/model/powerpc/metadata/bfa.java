/*
 * Holds the metadata for bfa: a lazily built MetaOperation declaring operands BI_op
 * (TypeDefs.SHIFT) and BD (Type.INT(14)), which links under the "#root" shortcut to a nested
 * instruction-level operation with the same two operands in the same order.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class bfa extends MetaOperation
{
  private static bfa instance = null;

  /**
   * Creates the instance on the first call and returns that same object from then on.
   */
  public static bfa get()
  {
    if (null == instance)
    {
      instance = new bfa();
    }

    return instance;
  }

  private static final class instruction_bfa extends MetaOperation
  {
    private static instruction_bfa instance = null;

    public static instruction_bfa get()
    {
      if (null == instance)
      {
        instance = new instruction_bfa();
      }

      return instance;
    }

    private instruction_bfa()
    {
      super("bfa", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT ));
      addArgument(new MetaArgument("BD", Type.INT(14)));
    }
  }

  private bfa()
  {
    super("bfa", "bfa", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT ));
    addArgument(new MetaArgument("BD", Type.INT(14)));

    // Building the outer object also builds the nested one through its get.
    addShortcut("#root", instruction_bfa.get());
  }
}
