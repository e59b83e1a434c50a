/*
 * Sets up metadata for one operation: a lazily built outer record lists rd as output and rs2, rs1
 * as inputs, and links a private nested record of category "instruction" with the identical list
 * under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amomaxu_w extends MetaOperation {
  private static amomaxu_w instance = null;

  public static amomaxu_w get() {
    if (null == instance)
      instance = new amomaxu_w();
    return instance;
  }

  private amomaxu_w() {
    // At the outer level the first boolean is false and the category equals the operation name;
    // the nested class passes true and "instruction" but otherwise the same values, ending in 64.
    super("amomaxu_w", "amomaxu_w", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_amomaxu_w.get());
  }

  private static final class instruction_amomaxu_w extends MetaOperation {
    private static instruction_amomaxu_w instance = null;

    public static instruction_amomaxu_w get() {
      if (null == instance)
        instance = new instruction_amomaxu_w();
      return instance;
    }

    private instruction_amomaxu_w() {
      super("amomaxu_w", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
