/*
 * Registers bfl in the operation metadata: the outer MetaOperation names two operands, BI_op typed
 * TypeDefs.SHIFT and BD typed Type.INT(14), and points its "#root" shortcut at a nested operation
 * that repeats them.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class bfl extends MetaOperation
{
  private static bfl instance = null;

  /**
   * Lazily builds one shared instance; later calls return it.
   */
  public static bfl get()
  {
    if (null == instance)
    {
      instance = new bfl();
    }

    return instance;
  }

  private static final class instruction_bfl extends MetaOperation
  {
    private static instruction_bfl instance = null;

    public static instruction_bfl get()
    {
      if (null == instance)
      {
        instance = new instruction_bfl();
      }

      return instance;
    }

    private instruction_bfl()
    {
      // Differs from the outer call only in passing "instruction" as the second argument and true
      // for the first three flags.
      super("bfl", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT ));
      addArgument(new MetaArgument("BD", Type.INT(14)));
    }
  }

  private bfl()
  {
    super("bfl", "bfl", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT ));
    addArgument(new MetaArgument("BD", Type.INT(14)));

    addShortcut("#root", instruction_bfl.get());
  }
}
