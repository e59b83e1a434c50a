/*
 * Holds metadata for an operation named "fle_s" with output rd typed by X.get() and inputs rs1 and
 * rs2 typed by F.get(). One instance is built lazily by get() and reused. The constructor attaches
 * a "#root" shortcut leading to a nested operation with the same three arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fle_s extends MetaOperation {
  private static fle_s instance = null;

  public static fle_s get() {
    if (null == instance)
      instance = new fle_s();
    return instance;
  }

  private fle_s() {
    super("fle_s", "fle_s", false, false, false, true, false, false, 0);

    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_fle_s.get());
  }

  private static final class instruction_fle_s extends MetaOperation {
    private static instruction_fle_s instance = null;

    public static instruction_fle_s get() {
      if (null == instance)
        instance = new instruction_fle_s();
      return instance;
    }

    /**
     * Matches the outer super call except for the "instruction" name and the true first flag, so
     * keep the remaining flags and the argument list in step with the outer class.
     */
    private instruction_fle_s() {
      super("fle_s", "instruction", true, false, false, true, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    }
  }
}
