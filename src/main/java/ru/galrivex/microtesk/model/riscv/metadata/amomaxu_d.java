/*
 * Creates the metadata for one operation in two linked layers: an outer singleton with rd out and
 * rs2, rs1 in, and a nested instruction-level singleton with the same arguments, stored as the
 * outer record's "#root" shortcut. The outer constructor runs the nested get(), so the inner
 * record exists once the outer one does.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amomaxu_d extends MetaOperation {
  private static amomaxu_d instance = null;

  public static amomaxu_d get() {
    if (null == instance)
      instance = new amomaxu_d();
    return instance;
  }

  private amomaxu_d() {
    super("amomaxu_d", "amomaxu_d", false, false, false, true, true, true, 128);
    // Argument order is rd, rs2, rs1, the same as in the nested class below; keep the two lists
    // aligned.
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_amomaxu_d.get());
  }

  private static final class instruction_amomaxu_d extends MetaOperation {
    private static instruction_amomaxu_d instance = null;

    public static instruction_amomaxu_d get() {
      if (null == instance)
        instance = new instruction_amomaxu_d();
      return instance;
    }

    private instruction_amomaxu_d() {
      super("amomaxu_d", "instruction", true, false, false, true, true, true, 128);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
