/*
 * Supplies metadata for an operation named "fmin_d" with an output rd and inputs rs1 and rs2, all
 * typed by F.get(). get() lazily creates one instance and reuses it. The constructor attaches a
 * "#root" shortcut to a nested operation whose arguments repeat the outer ones in the same order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fmin_d extends MetaOperation {
  private static fmin_d instance = null;

  public static fmin_d get() {
    if (null == instance)
      instance = new fmin_d();
    return instance;
  }

  private fmin_d() {
    super("fmin_d", "fmin_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));

    // Calling the nested get() here builds the nested operation along with fmin_d, so any change
    // to the outer arguments should be mirrored below.
    addShortcut("#root", instruction_fmin_d.get());
  }

  private static final class instruction_fmin_d extends MetaOperation {
    private static instruction_fmin_d instance = null;

    public static instruction_fmin_d get() {
      if (null == instance)
        instance = new instruction_fmin_d();
      return instance;
    }

    private instruction_fmin_d() {
      // Differs from the outer call only in the second name, "instruction", and the first flag,
      // true; the argument list copies rd, rs1, rs2.
      super("fmin_d", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    }
  }
}
