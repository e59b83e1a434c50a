/*
 * Registers metadata for "ic_reg", which adds a second argument to the ic layout: sys_ins, typed
 * by SYS_IC_INST_REG.get() with mode NA, and then rt, taken from REG.get() as an input. The outer
 * and nested singletons use the same flags and the same final 64, and the outer one links to the
 * nested one by "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ic_reg extends MetaOperation {
  private static ic_reg instance = null;

  public static ic_reg get() {
    if (null == instance)
      instance = new ic_reg();
    return instance;
  }

  private ic_reg() {
    super("ic_reg", "ic_reg", false, false,
        false, false, true, false, 64);
    addArgument(new MetaArgument("sys_ins",
        SYS_IC_INST_REG.get(), ArgumentMode.NA));
    // rt is added after sys_ins in both classes, and the nested list repeats this order.
    addArgument(new MetaArgument("rt", REG.get(),
        ArgumentMode.IN));
    addShortcut("#root", instruction_ic_reg.get());
  }

  private static final class instruction_ic_reg extends MetaOperation {
    private static instruction_ic_reg instance = null;

    public static instruction_ic_reg get() {
      if (null == instance)
        instance = new instruction_ic_reg();
      return instance;
    }

    private instruction_ic_reg() {
      super("ic_reg", "instruction", true, false,
          false, false, true, false, 64);
      addArgument(new MetaArgument("sys_ins",
          SYS_IC_INST_REG.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rt", REG.get(),
          ArgumentMode.IN));
    }
  }
}
