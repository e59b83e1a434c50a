/*
 * Describes an operation named "feq_d" as metadata with an output rd typed by X.get() and inputs
 * rs1 and rs2 typed by F.get(). get() builds one shared instance on its first call and returns
 * that same instance afterwards. The constructor links a "#root" shortcut to a private nested
 * operation that declares the same three arguments in the same order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class feq_d extends MetaOperation {
  private static feq_d instance = null;

  public static feq_d get() {
    if (null == instance)
      instance = new feq_d();
    return instance;
  }

  private feq_d() {
    super("feq_d", "feq_d", false, false, false, true, false, false, 0);

    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));

    // Building the outer instance also builds the nested one, so change both argument lists
    // together to keep them matching.
    addShortcut("#root", instruction_feq_d.get());
  }

  private static final class instruction_feq_d extends MetaOperation {
    private static instruction_feq_d instance = null;

    public static instruction_feq_d get() {
      if (null == instance)
        instance = new instruction_feq_d();
      return instance;
    }

    private instruction_feq_d() {
      super("feq_d", "instruction", true, false, false, true, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    }
  }
}
