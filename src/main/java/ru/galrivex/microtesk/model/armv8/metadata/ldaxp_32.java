/*
 * Registers metadata for "ldaxp_32", the ldaxp layout with rt1 and rt2 typed by REG_32.get() and
 * given mode NA, while rn stays REG.get() with mode IN. Its flags and 64 match ldaxp. An outer
 * singleton and a nested "instruction" singleton share the list and are linked by "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ldaxp_32 extends MetaOperation {
  private static ldaxp_32 instance = null;

  public static ldaxp_32 get() {
    if (null == instance)
      instance = new ldaxp_32();
    return instance;
  }

  private ldaxp_32() {
    super("ldaxp_32", "ldaxp_32", false, false,
        false, true, true, true, 64);
    // Where ldaxp marks rt1 and rt2 INOUT, this file gives both of them mode NA, in the outer and
    // nested lists alike.
    addArgument(new MetaArgument("rt1",
        REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rt2",
        REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(),
        ArgumentMode.IN));
    addShortcut("#root", instruction_ldaxp_32.get());
  }

  private static final class instruction_ldaxp_32 extends MetaOperation {
    private static instruction_ldaxp_32 instance = null;

    public static instruction_ldaxp_32 get() {
      if (null == instance)
        instance = new instruction_ldaxp_32();
      return instance;
    }

    private instruction_ldaxp_32() {
      super("ldaxp_32", "instruction", true, false,
          false, true, true, true, 64);
      addArgument(new MetaArgument("rt1",
          REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rt2",
          REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(),
          ArgumentMode.IN));
    }
  }
}
