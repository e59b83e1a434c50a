/*
 * Holds the bta metadata: two MetaOperation singletons, the outer declaring operands BI_op
 * (TypeDefs.SHIFT) and BD (Type.INT(14)) and linking by the "#root" shortcut to a nested
 * instruction-level copy of that operand list.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class bta extends MetaOperation
{
  private static bta instance = null;

  public static bta get()
  {
    if (null == instance)
    {
      instance = new bta();
    }

    return instance;
  }

  private static final class instruction_bta extends MetaOperation
  {
    private static instruction_bta instance = null;

    public static instruction_bta get()
    {
      if (null == instance)
      {
        instance = new instruction_bta();
      }

      return instance;
    }

    private instruction_bta()
    {
      // Passes "instruction" as its second argument and true for its first three flags, where the
      // outer constructor passes its own name and false throughout.
      super("bta", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT ));
      addArgument(new MetaArgument("BD", Type.INT(14)));
    }
  }

  private bta()
  {
    super("bta", "bta", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT ));
    addArgument(new MetaArgument("BD", Type.INT(14)));

    addShortcut("#root", instruction_bta.get());
  }
}
