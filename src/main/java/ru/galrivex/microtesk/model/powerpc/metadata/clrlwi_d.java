/*
 * Holds clrlwi_d metadata with the same operand list as clrlwi: output ra and input rs, both typed
 * by R.get(), then n of TypeDefs.SHIFT with no mode. The outer operation is a lazy singleton whose
 * "#root" shortcut names a nested instruction-level singleton declaring those three operands in
 * the same order.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class clrlwi_d extends MetaOperation
{
  private static clrlwi_d instance = null;

  public static clrlwi_d get()
  {
    // The null check decides between building the instance and reusing the one built by an earlier
    // call.
    if (null == instance)
    {
      instance = new clrlwi_d();
    }

    return instance;
  }

  private static final class instruction_clrlwi_d extends MetaOperation
  {
    private static instruction_clrlwi_d instance = null;

    public static instruction_clrlwi_d get()
    {
      if (null == instance)
      {
        instance = new instruction_clrlwi_d();
      }

      return instance;
    }

    private instruction_clrlwi_d()
    {
      super("clrlwi_d", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("n", TypeDefs.SHIFT));
    }
  }

  private clrlwi_d()
  {
    super("clrlwi_d", "clrlwi_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("n", TypeDefs.SHIFT));

    addShortcut("#root", instruction_clrlwi_d.get());
  }
}
