/*
 * Registers metadata for "ldar_32", with the same flags and 64 as ldar. Here rt is typed by
 * REG_32.get() and given mode NA, while rn stays REG.get() with mode IN. An outer singleton and a
 * nested "instruction" singleton carry this list and are linked by "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ldar_32 extends MetaOperation {
  private static ldar_32 instance = null;

  public static ldar_32 get() {
    if (null == instance)
      instance = new ldar_32();
    return instance;
  }

  private ldar_32() {
    super("ldar_32", "ldar_32", false, false,
        false, true, true, true, 64);
    addArgument(new MetaArgument("rt",
        REG_32.get(), ArgumentMode.NA));
    // rn keeps the REG type rather than REG_32, in both the outer and the nested list.
    addArgument(new MetaArgument("rn", REG.get(),
        ArgumentMode.IN));
    addShortcut("#root", instruction_ldar_32.get());
  }

  private static final class instruction_ldar_32 extends MetaOperation {
    private static instruction_ldar_32 instance = null;

    public static instruction_ldar_32 get() {
      if (null == instance)
        instance = new instruction_ldar_32();
      return instance;
    }

    private instruction_ldar_32() {
      super("ldar_32", "instruction", true, false,
          false, true, true, true, 64);
      addArgument(new MetaArgument("rt",
          REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(),
          ArgumentMode.IN));
    }
  }
}
