/*
 * Holds metadata for clrlslwi_d, with the same four operands as clrlslwi: ra typed by R.get() and
 * marked OUT, rs typed by R.get() and marked IN, then k and n of TypeDefs.SHIFT without a mode. An
 * outer, lazily built MetaOperation reaches, via its "#root" shortcut, a nested instruction-level
 * operation that repeats that list.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class clrlslwi_d extends MetaOperation
{
  private static clrlslwi_d instance = null;

  /**
   * Builds the single instance on the first call and returns it on every later call.
   */
  public static clrlslwi_d get()
  {
    if (null == instance)
    {
      instance = new clrlslwi_d();
    }

    return instance;
  }

  private static final class instruction_clrlslwi_d extends MetaOperation
  {
    private static instruction_clrlslwi_d instance = null;

    public static instruction_clrlslwi_d get()
    {
      if (null == instance)
      {
        instance = new instruction_clrlslwi_d();
      }

      return instance;
    }

    private instruction_clrlslwi_d()
    {
      super("clrlslwi_d", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("k", TypeDefs.SHIFT));
      addArgument(new MetaArgument("n", TypeDefs.SHIFT));
    }
  }

  private clrlslwi_d()
  {
    super("clrlslwi_d", "clrlslwi_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("k", TypeDefs.SHIFT));
    addArgument(new MetaArgument("n", TypeDefs.SHIFT));

    // Fetching the nested instance here constructs it on first use.
    addShortcut("#root", instruction_clrlslwi_d.get());
  }
}
