/*
 * Registers metadata for "ldarb", whose argument list, flags and 64 match ldar_32: rt from
 * REG_32.get() with mode NA, and rn from REG.get() with mode IN. The outer singleton reaches the
 * nested "instruction" singleton by "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ldarb extends MetaOperation {
  private static ldarb instance = null;

  public static ldarb get() {
    if (null == instance)
      instance = new ldarb();
    return instance;
  }

  private ldarb() {
    super("ldarb", "ldarb", false, false, false,
        true, true, true, 64);
    addArgument(new MetaArgument("rt",
        REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(),
        ArgumentMode.IN));
    // Constructing the outer object calls instruction_ldarb.get(), so the nested instance exists
    // once this line runs.
    addShortcut("#root", instruction_ldarb.get());
  }

  private static final class instruction_ldarb extends MetaOperation {
    private static instruction_ldarb instance = null;

    public static instruction_ldarb get() {
      if (null == instance)
        instance = new instruction_ldarb();
      return instance;
    }

    private instruction_ldarb() {
      super("ldarb", "instruction", true, false,
          false, true, true, true, 64);
      addArgument(new MetaArgument("rt",
          REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(),
          ArgumentMode.IN));
    }
  }
}
