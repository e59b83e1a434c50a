/*
 * Describes puups_s with an outer lazy singleton that registers a nested lazy singleton under
 * "#root". Both list fd as output and fs and ft as inputs, each typed by FR.get(), with no format
 * argument. The outer passes false for all six flags. The nested passes "instruction" as its
 * second name and true for the first three flags. Both lists keep the same argument order.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class puups_s extends MetaOperation
{
  private static puups_s instance = null;

  public static puups_s get()
  {
    if (null == instance)
      instance = new puups_s();

    return instance;
  }

  private puups_s()
  {
    super("puups_s", "puups_s", false, false, false, false, false, false,
        0);
    addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    // The nested singleton is built here on the outer entry's first construction and shared
    // afterward.
    addShortcut("#root", instruction_puups_s.get());
  }

  private static final class instruction_puups_s extends MetaOperation
  {
    private static instruction_puups_s instance = null;

    public static instruction_puups_s get()
    {
      if (null == instance)
        instance = new instruction_puups_s();

      return instance;
    }

    private instruction_puups_s()
    {
      super("puups_s", "instruction", true, true, true, false, false, false,
        0);
      addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    }
  }
}
