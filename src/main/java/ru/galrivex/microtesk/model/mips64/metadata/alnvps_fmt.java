/*
 * Describes the alnvps_fmt operation as metadata. Unlike abs_fmt and add_fmt, it has no op_fmt
 * argument. Instead it takes three FR arguments and one R input rs. The nested "instruction"
 * singleton is created during outer construction and registered under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class alnvps_fmt extends MetaOperation
{
  private static alnvps_fmt instance = null;
  public static alnvps_fmt get()
  {
    if(null == instance)
      instance = new alnvps_fmt();

    return instance;
  }

  private alnvps_fmt()
  {
    super("alnvps_fmt", "alnvps_fmt", false, false, false, false, false, false, 0);

    // Argument order matters here: the FR arguments fd, fs and ft come first, and the R-typed rs
    // comes last.
    addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_alnvps_fmt.get());
  }

  private static final class instruction_alnvps_fmt extends MetaOperation
  {
    private static instruction_alnvps_fmt instance = null;
    public static instruction_alnvps_fmt get()
    {
      if(null == instance)
        instance = new instruction_alnvps_fmt();

      return instance;
    }

    private instruction_alnvps_fmt()
    {
      // The list mirrors the outer one exactly, differing only in the "instruction" kind and the
      // three leading true flags.
      super("alnvps_fmt", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));

    }

  }

}
