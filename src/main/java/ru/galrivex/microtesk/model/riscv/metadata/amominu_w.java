/*
 * Builds the metadata for one operation out of an outer record and a nested record of category
 * "instruction", both singletons with rd as output and rs2, rs1 as inputs; the outer one exposes
 * the nested one under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amominu_w extends MetaOperation {
  private static amominu_w instance = null;

  public static amominu_w get() {
    if (null == instance)
      instance = new amominu_w();
    return instance;
  }

  private amominu_w() {
    super("amominu_w", "amominu_w", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_amominu_w.get());
  }

  private static final class instruction_amominu_w extends MetaOperation {
    private static instruction_amominu_w instance = null;

    public static instruction_amominu_w get() {
      if (null == instance)
        instance = new instruction_amominu_w();
      return instance;
    }

    private instruction_amominu_w() {
      super("amominu_w", "instruction", true, false, false, true, true, true, 64);
      // These three calls repeat the outer constructor's list in the same order, so both layers
      // report the same argument names and modes.
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
