/*
 * Defines plups_s metadata through two lazy singletons: an outer entry and a nested one registered
 * as "#root". Each takes fd as output and fs, ft as inputs, all typed by FR.get(), in that order.
 * Only the nested entry sets the first three flags to true and uses "instruction" as its second
 * name. The outer entry passes false for all flags.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class plups_s extends MetaOperation
{
  private static plups_s instance = null;

  public static plups_s get()
  {
    if (null == instance)
      instance = new plups_s();

    return instance;
  }

  private plups_s()
  {
    super("plups_s", "plups_s", false, false, false, false, false, false,
        0);
    addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    // The nested entry is created here when the outer one is first built, then reused.
    addShortcut("#root", instruction_plups_s.get());
  }

  private static final class instruction_plups_s extends MetaOperation
  {
    private static instruction_plups_s instance = null;

    public static instruction_plups_s get()
    {
      if (null == instance)
        instance = new instruction_plups_s();

      return instance;
    }

    private instruction_plups_s()
    {
      super("plups_s", "instruction", true, true, true, false, false, false,
        0);
      addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    }
  }
}
