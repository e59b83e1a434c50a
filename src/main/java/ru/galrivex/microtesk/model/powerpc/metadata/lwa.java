/*
 * Declares the metadata for lwa as one shared object with the arguments rd (written register), DS
 * (typed Type.CARD(14)) and ra (read register). It also registers a nested shared object under the
 * shortcut "#root", which repeats the same arguments under the second name "instruction".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lwa extends MetaOperation
{
  private static lwa instance = null;

  public static lwa get()
  {
    if (null == instance)
    {
      instance = new lwa();
    }
    return instance;
  }

  private lwa()
  {
    super("lwa", "lwa", false, false, false, false, true, false, 32);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("DS", Type.CARD(14)));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    // The shortcut's get() runs inside this constructor, so the nested object is created together
    // with lwa and reused afterwards.
    addShortcut("#root", instruction_lwa.get());
  }

  /**
   * Its arguments match lwa's in name, type, mode and order; only the second name and constructor
   * flags differ.
   */
  private final static class instruction_lwa extends MetaOperation
  {
    private static instruction_lwa instance = null;

    public static instruction_lwa get()
    {
      if (null == instance)
      {
        instance = new instruction_lwa();
      }
      return instance;
    }

    private instruction_lwa()
    {
      super("lwa", "instruction", true, true, true, false, true, false, 32);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("DS", Type.CARD(14)));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
