/*
 * Supplies nmadd_fmt metadata as an outer lazy singleton linked through "#root" to a nested lazy
 * singleton. Each declares five arguments in the same order: op_fmt typed by FMT_FORMAT.get() with
 * mode NA, then fd as the only output and fr, fs, ft as inputs, all typed by FR.get(). The two
 * differ only in the second name string and in the nested entry setting its first three flags to
 * true.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class nmadd_fmt extends MetaOperation
{
  private static nmadd_fmt instance = null;

  public static nmadd_fmt get()
  {
    if (null == instance)
      instance = new nmadd_fmt();

    return instance;
  }

  private nmadd_fmt()
  {
    super("nmadd_fmt", "nmadd_fmt", false, false, false, false, false, false,
        0);
    // op_fmt leads the list and is the only argument with mode NA.
    addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fr", FR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    // Fetching the nested instance here creates it on the outer entry's first construction.
    addShortcut("#root", instruction_nmadd_fmt.get());
  }

  private static final class instruction_nmadd_fmt extends MetaOperation
  {
    private static instruction_nmadd_fmt instance = null;

    public static instruction_nmadd_fmt get()
    {
      if (null == instance)
        instance = new instruction_nmadd_fmt();

      return instance;
    }

    /**
     * Repeats the outer argument list exactly, so the nested entry reports the same names, types
     * and modes.
     */
    private instruction_nmadd_fmt()
    {
      super("nmadd_fmt", "instruction", true, true, true, false, false, false,
        0);
      addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("fr", FR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    }
  }
}
