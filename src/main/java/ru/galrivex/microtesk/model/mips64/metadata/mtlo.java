/*
 * Supplies mtlo metadata through a lazily built outer singleton whose "#root" shortcut points to a
 * nested singleton. The outer and nested entries each take one input argument, rs, typed by
 * R.get(). The nested entry passes "instruction" as its second name and true for the first three
 * flags, while the outer passes false for every flag.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mtlo extends MetaOperation
{
  private static mtlo instance = null;

  public static mtlo get()
  {
    if (null == instance)
      instance = new mtlo();

    return instance;
  }

  private mtlo()
  {
    super("mtlo", "mtlo", false, false, false, false, false, false,
        0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // Building the outer entry forces the nested entry to exist, because get() creates it on first
    // use.
    addShortcut("#root", instruction_mtlo.get());
  }

  private static final class instruction_mtlo extends MetaOperation
  {
    private static instruction_mtlo instance = null;

    public static instruction_mtlo get()
    {
      if (null == instance)
        instance = new instruction_mtlo();

      return instance;
    }

    private instruction_mtlo()
    {
      super("mtlo", "instruction", true, true, true, false, false, false,
        0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    }
  }
}
