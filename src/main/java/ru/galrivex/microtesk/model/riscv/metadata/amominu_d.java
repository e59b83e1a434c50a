/*
 * Provides metadata for one operation: the outer singleton registers three arguments, rd out and
 * rs2, rs1 in, and a "#root" shortcut to a nested instruction-level singleton carrying the same
 * list and the same trailing value 128.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amominu_d extends MetaOperation {
  private static amominu_d instance = null;

  /**
   * Returns the single outer record, creating it on the first call; since the constructor adds the
   * arguments and the shortcut, callers get a fully populated object.
   */
  public static amominu_d get() {
    if (null == instance)
      instance = new amominu_d();
    return instance;
  }

  private amominu_d() {
    super("amominu_d", "amominu_d", false, false, false, true, true, true, 128);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_amominu_d.get());
  }

  private static final class instruction_amominu_d extends MetaOperation {
    private static instruction_amominu_d instance = null;

    public static instruction_amominu_d get() {
      if (null == instance)
        instance = new instruction_amominu_d();
      return instance;
    }

    private instruction_amominu_d() {
      super("amominu_d", "instruction", true, false, false, true, true, true, 128);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
