/*
 * Describes clrlslwi in the operation metadata with four operands: ra, an output typed by R.get();
 * rs, an input typed by R.get(); and k and n, both TypeDefs.SHIFT with no mode given. The outer
 * MetaOperation is built lazily and links through the "#root" shortcut to a nested
 * instruction-level operation declaring the same four operands in the same order.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class clrlslwi extends MetaOperation
{
  private static clrlslwi instance = null;

  public static clrlslwi get()
  {
    if (null == instance)
    {
      instance = new clrlslwi();
    }

    return instance;
  }

  private static final class instruction_clrlslwi extends MetaOperation
  {
    private static instruction_clrlslwi instance = null;

    public static instruction_clrlslwi get()
    {
      if (null == instance)
      {
        instance = new instruction_clrlslwi();
      }

      return instance;
    }

    private instruction_clrlslwi()
    {
      // Unlike the outer constructor, passes "instruction" as the second argument and true for the
      // first three flags.
      super("clrlslwi", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("k", TypeDefs.SHIFT));
      addArgument(new MetaArgument("n", TypeDefs.SHIFT));
    }
  }

  private clrlslwi()
  {
    super("clrlslwi", "clrlslwi", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("k", TypeDefs.SHIFT));
    addArgument(new MetaArgument("n", TypeDefs.SHIFT));

    addShortcut("#root", instruction_clrlslwi.get());
  }
}
