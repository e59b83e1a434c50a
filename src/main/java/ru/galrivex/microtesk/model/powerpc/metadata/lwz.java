/*
 * Declares the metadata for lwz as one shared object with the arguments rd (written register), D
 * (half-word value) and ra (read register). It also registers a nested shared object under the
 * shortcut "#root", which repeats those arguments under the second name "instruction".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class lwz extends MetaOperation
{
  private static lwz instance = null;

  public static lwz get()
  {
    if (null == instance)
    {
      instance = new lwz();
    }
    return instance;
  }

  private lwz()
  {
    super("lwz", "lwz", false, false, false, false, true, false, 32);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("D", TypeDefs.HWORD));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    // Calling the shortcut's get() here creates the nested object together with lwz; later lookups
    // reuse it.
    addShortcut("#root", instruction_lwz.get());
  }

  /**
   * Its arguments match lwz's in name, type, mode and order; only the second name and constructor
   * flags differ.
   */
  private final static class instruction_lwz extends MetaOperation
  {
    private static instruction_lwz instance = null;

    public static instruction_lwz get()
    {
      if (null == instance)
      {
        instance = new instruction_lwz();
      }
      return instance;
    }

    private instruction_lwz()
    {
      super("lwz", "instruction", true, true, true, false, true, false, 32);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("D", TypeDefs.HWORD));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
