/*
 * Describes mtc22 through a lazily built outer singleton that links, via the "#root" shortcut, to
 * a private nested singleton. Both declare rt and rd in that order, each typed by R.get() with
 * ArgumentMode.NA. They differ only in the second name string and the flags: the outer passes all
 * six as false, the nested passes the first three as true.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mtc22 extends MetaOperation
{
  private static mtc22 instance = null;

  public static mtc22 get()
  {
    if (null == instance)
      instance = new mtc22();

    return instance;
  }

  private mtc22()
  {
    super("mtc22", "mtc22", false, false, false, false, false, false,
        0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.NA));
    // Fetching the nested instance here builds it during the outer constructor if it does not
    // exist yet.
    addShortcut("#root", instruction_mtc22.get());
  }

  private static final class instruction_mtc22 extends MetaOperation
  {
    private static instruction_mtc22 instance = null;

    public static instruction_mtc22 get()
    {
      if (null == instance)
        instance = new instruction_mtc22();

      return instance;
    }

    private instruction_mtc22()
    {
      super("mtc22", "instruction", true, true, true, false, false, false,
        0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.NA));
    }
  }
}
