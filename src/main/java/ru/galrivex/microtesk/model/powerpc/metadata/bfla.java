/*
 * Defines bfla metadata as two linked singletons: the outer operation declares BI_op of
 * TypeDefs.SHIFT and BD of Type.INT(14), and its "#root" shortcut leads to an instruction-level
 * twin with identical operands.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class bfla extends MetaOperation
{
  private static bfla instance = null;

  public static bfla get()
  {
    if (null == instance)
    {
      instance = new bfla();
    }

    return instance;
  }

  private static final class instruction_bfla extends MetaOperation
  {
    private static instruction_bfla instance = null;

    /**
     * Same lazy pattern as the outer get: the first call constructs, and every later call reuses.
     */
    public static instruction_bfla get()
    {
      if (null == instance)
      {
        instance = new instruction_bfla();
      }

      return instance;
    }

    private instruction_bfla()
    {
      super("bfla", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT ));
      addArgument(new MetaArgument("BD", Type.INT(14)));
    }
  }

  private bfla()
  {
    super("bfla", "bfla", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT ));
    addArgument(new MetaArgument("BD", Type.INT(14)));

    // Resolving the shortcut target here creates the nested instance if it does not exist yet.
    addShortcut("#root", instruction_bfla.get());
  }
}
