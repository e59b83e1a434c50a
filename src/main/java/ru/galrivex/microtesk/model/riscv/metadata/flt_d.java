/*
 * Supplies metadata for an operation named "flt_d", where rd is an output typed by X.get() and rs1
 * and rs2 are inputs typed by F.get(). get() creates a single shared instance on its first call.
 * The constructor adds a "#root" shortcut to a private nested operation that repeats these
 * arguments in order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class flt_d extends MetaOperation {
  private static flt_d instance = null;

  public static flt_d get() {
    if (null == instance)
      instance = new flt_d();
    return instance;
  }

  private flt_d() {
    super("flt_d", "flt_d", false, false, false, true, false, false, 0);

    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));

    // Calling the nested get() here creates the nested instance together with the outer one, so
    // both exist after the first flt_d.get().
    addShortcut("#root", instruction_flt_d.get());
  }

  private static final class instruction_flt_d extends MetaOperation {
    private static instruction_flt_d instance = null;

    public static instruction_flt_d get() {
      if (null == instance)
        instance = new instruction_flt_d();
      return instance;
    }

    private instruction_flt_d() {
      super("flt_d", "instruction", true, false, false, true, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    }
  }
}
