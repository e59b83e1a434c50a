/*
 * Provides pllps_s metadata as an outer lazy singleton with a nested lazy singleton under the
 * "#root" shortcut. Both declare fd as output and fs and ft as inputs, all typed by FR.get(), with
 * no format argument. The outer passes false for all six flags. The nested uses "instruction" as
 * its second name and true for the first three flags. The argument lists must match in order.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class pllps_s extends MetaOperation
{
  private static pllps_s instance = null;

  public static pllps_s get()
  {
    if (null == instance)
      instance = new pllps_s();

    return instance;
  }

  private pllps_s()
  {
    super("pllps_s", "pllps_s", false, false, false, false, false, false,
        0);
    addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    // Obtaining the nested instance here builds it on the first construction of the outer one.
    addShortcut("#root", instruction_pllps_s.get());
  }

  private static final class instruction_pllps_s extends MetaOperation
  {
    private static instruction_pllps_s instance = null;

    public static instruction_pllps_s get()
    {
      if (null == instance)
        instance = new instruction_pllps_s();

      return instance;
    }

    private instruction_pllps_s()
    {
      super("pllps_s", "instruction", true, true, true, false, false, false,
        0);
      addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    }
  }
}
