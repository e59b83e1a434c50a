/*
 * Registers metadata for "ldaxp", which takes three register arguments, each typed by REG.get():
 * rt1 and rt2 as INOUT, and rn as IN. Its flags and 64 match ldar. The outer singleton links under
 * "#root" to a nested "instruction" singleton with the same list.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ldaxp extends MetaOperation {
  private static ldaxp instance = null;

  public static ldaxp get() {
    if (null == instance)
      instance = new ldaxp();
    return instance;
  }

  private ldaxp() {
    super("ldaxp", "ldaxp", false, false, false,
        true, true, true, 64);
    // The order is rt1, rt2, then rn in both classes, so changing it here means changing it in the
    // nested constructor too.
    addArgument(new MetaArgument("rt1", REG.get(),
        ArgumentMode.INOUT));
    addArgument(new MetaArgument("rt2", REG.get(),
        ArgumentMode.INOUT));
    addArgument(new MetaArgument("rn", REG.get(),
        ArgumentMode.IN));
    addShortcut("#root", instruction_ldaxp.get());
  }

  private static final class instruction_ldaxp extends MetaOperation {
    private static instruction_ldaxp instance = null;

    public static instruction_ldaxp get() {
      if (null == instance)
        instance = new instruction_ldaxp();
      return instance;
    }

    private instruction_ldaxp() {
      super("ldaxp", "instruction", true, false,
          false, true, true, true, 64);
      addArgument(new MetaArgument("rt1", REG.get(),
          ArgumentMode.INOUT));
      addArgument(new MetaArgument("rt2", REG.get(),
          ArgumentMode.INOUT));
      addArgument(new MetaArgument("rn", REG.get(),
          ArgumentMode.IN));
    }
  }
}
