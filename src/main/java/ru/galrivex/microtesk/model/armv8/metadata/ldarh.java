/*
 * Registers metadata for "ldarh", built the same as ldarb apart from the name. rt is typed by
 * REG_32.get() with mode NA, rn is typed by REG.get() with mode IN, flags four to six are true and
 * the final value is 64.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ldarh extends MetaOperation {
  private static ldarh instance = null;

  public static ldarh get() {
    if (null == instance)
      instance = new ldarh();
    return instance;
  }

  private ldarh() {
    super("ldarh", "ldarh", false, false, false,
        true, true, true, 64);
    addArgument(new MetaArgument("rt",
        REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(),
        ArgumentMode.IN));
    // Links to the nested "instruction" singleton, which is created here on first use and shared
    // by later calls.
    addShortcut("#root", instruction_ldarh.get());
  }

  private static final class instruction_ldarh extends MetaOperation {
    private static instruction_ldarh instance = null;

    public static instruction_ldarh get() {
      if (null == instance)
        instance = new instruction_ldarh();
      return instance;
    }

    private instruction_ldarh() {
      // Only the first flag and the second string differ from the outer call.
      super("ldarh", "instruction", true, false,
          false, true, true, true, 64);
      addArgument(new MetaArgument("rt",
          REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(),
          ArgumentMode.IN));
    }
  }
}
