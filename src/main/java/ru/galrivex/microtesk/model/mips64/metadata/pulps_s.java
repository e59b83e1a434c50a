/*
 * Holds pulps_s metadata as an outer lazy singleton pointing through "#root" to a nested lazy
 * singleton. Both declare fd as the output and fs, ft as inputs, all typed by FR.get(), in the
 * same order. The nested entry passes "instruction" and true for its first three flags, while the
 * outer passes false throughout. Changes to one argument list must be copied to the other.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class pulps_s extends MetaOperation
{
  private static pulps_s instance = null;

  public static pulps_s get()
  {
    if (null == instance)
      instance = new pulps_s();

    return instance;
  }

  private pulps_s()
  {
    super("pulps_s", "pulps_s", false, false, false, false, false, false,
        0);
    addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    // Calling get() here creates the nested instance if the outer entry is constructed first.
    addShortcut("#root", instruction_pulps_s.get());
  }

  private static final class instruction_pulps_s extends MetaOperation
  {
    private static instruction_pulps_s instance = null;

    public static instruction_pulps_s get()
    {
      if (null == instance)
        instance = new instruction_pulps_s();

      return instance;
    }

    private instruction_pulps_s()
    {
      super("pulps_s", "instruction", true, true, true, false, false, false,
        0);
      addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    }
  }
}
