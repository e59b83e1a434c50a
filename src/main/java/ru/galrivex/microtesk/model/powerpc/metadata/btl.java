/*
 * Describes btl for the model metadata: the outer MetaOperation lists BI_op typed TypeDefs.SHIFT,
 * then BD typed Type.INT(14), and its "#root" shortcut refers to a nested instruction-level
 * operation declared with the same pair.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class btl extends MetaOperation
{
  private static btl instance = null;

  public static btl get()
  {
    if (null == instance)
    {
      instance = new btl();
    }

    return instance;
  }

  private static final class instruction_btl extends MetaOperation
  {
    private static instruction_btl instance = null;

    /**
     * The instance field stays null until the first call, which builds it; each call after that
     * returns the same object.
     */
    public static instruction_btl get()
    {
      if (null == instance)
      {
        instance = new instruction_btl();
      }

      return instance;
    }

    private instruction_btl()
    {
      super("btl", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT ));
      addArgument(new MetaArgument("BD", Type.INT(14)));
    }
  }

  private btl()
  {
    super("btl", "btl", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT ));
    addArgument(new MetaArgument("BD", Type.INT(14)));

    addShortcut("#root", instruction_btl.get());
  }
}
