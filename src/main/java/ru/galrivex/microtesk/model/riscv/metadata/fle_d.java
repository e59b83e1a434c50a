/*
 * Describes an operation named "fle_d", where rd is an output typed by X.get() and rs1 and rs2 are
 * inputs typed by F.get(). get() creates the single instance on first use. Its constructor
 * registers a "#root" shortcut to a nested operation that declares the same arguments in the same
 * order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fle_d extends MetaOperation {
  private static fle_d instance = null;

  public static fle_d get() {
    if (null == instance)
      instance = new fle_d();
    return instance;
  }

  private fle_d() {
    super("fle_d", "fle_d", false, false, false, true, false, false, 0);

    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_fle_d.get());
  }

  private static final class instruction_fle_d extends MetaOperation {
    private static instruction_fle_d instance = null;

    /**
     * Returns the one nested instance and builds it on the first call; that call is made while the
     * outer fle_d is being constructed, since only fle_d can reach this private class.
     */
    public static instruction_fle_d get() {
      if (null == instance)
        instance = new instruction_fle_d();
      return instance;
    }

    private instruction_fle_d() {
      super("fle_d", "instruction", true, false, false, true, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    }
  }
}
