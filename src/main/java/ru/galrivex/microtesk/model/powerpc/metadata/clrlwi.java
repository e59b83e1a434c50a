/*
 * Describes clrlwi as metadata with three operands: ra typed by R.get() as an output, rs typed by
 * R.get() as an input, and n of TypeDefs.SHIFT with no mode. The outer MetaOperation, created once
 * on demand, registers a nested instruction-level operation with the same operands under the
 * "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class clrlwi extends MetaOperation
{
  private static clrlwi instance = null;

  public static clrlwi get()
  {
    if (null == instance)
    {
      instance = new clrlwi();
    }

    return instance;
  }

  private static final class instruction_clrlwi extends MetaOperation
  {
    private static instruction_clrlwi instance = null;

    public static instruction_clrlwi get()
    {
      if (null == instance)
      {
        instance = new instruction_clrlwi();
      }

      return instance;
    }

    private instruction_clrlwi()
    {
      // Passing "instruction" and three leading true flags is what separates this call from the
      // outer one.
      super("clrlwi", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("n", TypeDefs.SHIFT));
    }
  }

  private clrlwi()
  {
    super("clrlwi", "clrlwi", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("n", TypeDefs.SHIFT));

    addShortcut("#root", instruction_clrlwi.get());
  }
}
