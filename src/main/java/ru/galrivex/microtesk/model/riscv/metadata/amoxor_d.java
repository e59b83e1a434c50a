/*
 * Describes the amoxor_d operation as metadata. It declares rd as an X.get() output, then rs2 and
 * rs1 as X.get() inputs, with rs2 listed before rs1. The public outer singleton registers a
 * private nested singleton with the same list under "#root". Both super calls pass true as the
 * fourth, fifth and sixth flags and 64 as the integer.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amoxor_d extends MetaOperation {
  private static amoxor_d instance = null;

  public static amoxor_d get() {
    if (null == instance)
      instance = new amoxor_d();

    return instance;
  }

  private amoxor_d() {
    super("amoxor_d", "amoxor_d", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    // rs1 comes after rs2 in both argument lists, so any code that depends on argument order sees
    // rd, rs2, rs1.
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_amoxor_d.get());
  }

  private static final class instruction_amoxor_d extends MetaOperation {
    private static instruction_amoxor_d instance = null;

    public static instruction_amoxor_d get() {
      if (null == instance)
        instance = new instruction_amoxor_d();

      return instance;
    }

    private instruction_amoxor_d() {
      super("amoxor_d", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }
  }
}
