/*
 * Defines btla metadata through an outer MetaOperation with operands BI_op (TypeDefs.SHIFT) and BD
 * (Type.INT(14)), and a nested instruction-level operation, repeating those operands, that the
 * outer one registers as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class btla extends MetaOperation
{
  private static btla instance = null;

  /**
   * The first call constructs the instance; later calls reuse the stored one.
   */
  public static btla get()
  {
    if (null == instance)
    {
      instance = new btla();
    }

    return instance;
  }

  private static final class instruction_btla extends MetaOperation
  {
    private static instruction_btla instance = null;

    public static instruction_btla get()
    {
      if (null == instance)
      {
        instance = new instruction_btla();
      }

      return instance;
    }

    private instruction_btla()
    {
      super("btla", "instruction", true, true, true, false, false, false, 0);

      // Uses the same names, types and order as the outer operand list below.
      addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT ));
      addArgument(new MetaArgument("BD", Type.INT(14)));
    }
  }

  private btla()
  {
    super("btla", "btla", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT ));
    addArgument(new MetaArgument("BD", Type.INT(14)));

    addShortcut("#root", instruction_btla.get());
  }
}
