/*
 * Registers metadata for "ic", whose one argument, sys_ins, takes its type from SYS_IC_INST.get()
 * with mode NA. The outer singleton and a nested "instruction" singleton carry the same argument
 * and are linked by "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ic extends MetaOperation {
  private static ic instance = null;

  public static ic get() {
    if (null == instance)
      instance = new ic();
    return instance;
  }

  private ic() {
    // Sets the fifth boolean true and passes 64 as the last value, where hint, hlt and hvc pass 0.
    // The nested class passes the same values.
    super("ic", "ic", false, false, false,
        false, true, false, 64);
    addArgument(new MetaArgument("sys_ins",
        SYS_IC_INST.get(), ArgumentMode.NA));
    addShortcut("#root", instruction_ic.get());
  }

  private static final class instruction_ic extends MetaOperation {
    private static instruction_ic instance = null;

    public static instruction_ic get() {
      if (null == instance)
        instance = new instruction_ic();
      return instance;
    }

    private instruction_ic() {
      super("ic", "instruction", true, false,
          false, false, true, false, 64);
      addArgument(new MetaArgument("sys_ins",
          SYS_IC_INST.get(), ArgumentMode.NA));
    }
  }
}
