/*
 * Holds metadata for one operation with two register arguments, rd as output and rs2 as input, as
 * an outer singleton plus a nested instruction-level singleton under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_mv extends MetaOperation {
  private static c_mv instance = null;

  /**
   * Creates the record on the first call, which also builds the nested record through the
   * constructor's shortcut, and returns the stored object afterwards.
   */
  public static c_mv get() {
    if (null == instance)
      instance = new c_mv();
    return instance;
  }

  private c_mv() {
    super("c_mv", "c_mv", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    // The input is named rs2 and there is no rs1, unlike and, which declares both.
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_c_mv.get());
  }

  private static final class instruction_c_mv extends MetaOperation {
    private static instruction_c_mv instance = null;

    public static instruction_c_mv get() {
      if (null == instance)
        instance = new instruction_c_mv();
      return instance;
    }

    private instruction_c_mv() {
      super("c_mv", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }

  }
}
