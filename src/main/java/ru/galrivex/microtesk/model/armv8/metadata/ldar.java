/*
 * Registers metadata for "ldar", with rt registered as INOUT and rn as IN, both typed by
 * REG.get(). It sets the fourth, fifth and sixth booleans true and passes 64, and the nested
 * "instruction" singleton repeats these values. The outer singleton links to the nested one by
 * "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ldar extends MetaOperation {
  private static ldar instance = null;

  public static ldar get() {
    if (null == instance)
      instance = new ldar();
    return instance;
  }

  private ldar() {
    super("ldar", "ldar", false, false, false,
        true, true, true, 64);
    // rt comes first and rn second in both classes. rt is the only argument here with mode INOUT.
    addArgument(new MetaArgument("rt", REG.get(),
        ArgumentMode.INOUT));
    addArgument(new MetaArgument("rn", REG.get(),
        ArgumentMode.IN));
    addShortcut("#root", instruction_ldar.get());
  }

  private static final class instruction_ldar extends MetaOperation {
    private static instruction_ldar instance = null;

    public static instruction_ldar get() {
      if (null == instance)
        instance = new instruction_ldar();
      return instance;
    }

    private instruction_ldar() {
      super("ldar", "instruction", true, false,
          false, true, true, true, 64);
      addArgument(new MetaArgument("rt", REG.get(),
          ArgumentMode.INOUT));
      addArgument(new MetaArgument("rn", REG.get(),
          ArgumentMode.IN));
    }
  }
}
