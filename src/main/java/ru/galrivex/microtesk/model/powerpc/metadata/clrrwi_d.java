/*
 * Describes clrrwi_d with the same operands as clrrwi: output ra and input rs typed by R.get(),
 * then n of TypeDefs.SHIFT carrying no mode. Its outer operation, a lazily created singleton,
 * exposes a nested instruction-level singleton with that same list through the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class clrrwi_d extends MetaOperation
{
  private static clrrwi_d instance = null;

  public static clrrwi_d get()
  {
    if (null == instance)
    {
      instance = new clrrwi_d();
    }

    return instance;
  }

  private static final class instruction_clrrwi_d extends MetaOperation
  {
    private static instruction_clrrwi_d instance = null;

    public static instruction_clrrwi_d get()
    {
      if (null == instance)
      {
        instance = new instruction_clrrwi_d();
      }

      return instance;
    }

    private instruction_clrrwi_d()
    {
      // Passes the second argument "instruction" and true for the first three flags, against the
      // outer call's own name and all-false flags.
      super("clrrwi_d", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("n", TypeDefs.SHIFT));
    }
  }

  private clrrwi_d()
  {
    super("clrrwi_d", "clrrwi_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("n", TypeDefs.SHIFT));

    addShortcut("#root", instruction_clrrwi_d.get());
  }
}
