/*
 * Describes an operation named "fmax_d" with an output rd and inputs rs1 and rs2, all typed by
 * F.get(). get() builds a single shared instance on first use and returns it on later calls. The
 * constructor registers a "#root" shortcut to a nested operation that declares the same three
 * arguments in the same order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fmax_d extends MetaOperation {
  private static fmax_d instance = null;

  public static fmax_d get() {
    if (null == instance)
      instance = new fmax_d();
    return instance;
  }

  private fmax_d() {
    super("fmax_d", "fmax_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));

    // The nested instance is created here as a side effect of building fmax_d, so both exist once
    // fmax_d.get() has returned.
    addShortcut("#root", instruction_fmax_d.get());
  }

  private static final class instruction_fmax_d extends MetaOperation {
    private static instruction_fmax_d instance = null;

    public static instruction_fmax_d get() {
      if (null == instance)
        instance = new instruction_fmax_d();
      return instance;
    }

    private instruction_fmax_d() {
      // Only the "instruction" name and the true first flag differ from the outer call; keep the
      // argument list matching rd, rs1, rs2 above.
      super("fmax_d", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    }
  }
}
