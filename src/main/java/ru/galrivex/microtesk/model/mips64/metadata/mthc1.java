/*
 * Holds mthc1 metadata in two lazy singletons, an outer entry and a nested one reached through the
 * "#root" shortcut. Each declares rt as an input typed by R.get() and fs as an output typed by
 * FR.get(). Both keep the same order, which the two argument lists must share. The nested entry
 * differs by the "instruction" name and its first three flags set to true.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mthc1 extends MetaOperation
{
  private static mthc1 instance = null;

  public static mthc1 get()
  {
    if (null == instance)
      instance = new mthc1();

    return instance;
  }

  private mthc1()
  {
    super("mthc1", "mthc1", false, false, false, false, false, false,
        0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.OUT));
    // The nested entry is created here on the outer entry's first construction and is reused
    // afterward.
    addShortcut("#root", instruction_mthc1.get());
  }

  private static final class instruction_mthc1 extends MetaOperation
  {
    private static instruction_mthc1 instance = null;

    public static instruction_mthc1 get()
    {
      if (null == instance)
        instance = new instruction_mthc1();

      return instance;
    }

    private instruction_mthc1()
    {
      super("mthc1", "instruction", true, true, true, false, false, false,
        0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.OUT));
    }
  }
}
