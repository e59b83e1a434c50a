/*
 * Describes an operation named "fmin_s" whose output rd and inputs rs1 and rs2 are all typed by
 * F.get(). get() builds the single instance on first use and returns it afterwards. The
 * constructor registers a "#root" shortcut leading to a private nested operation with the same
 * three arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fmin_s extends MetaOperation {
  private static fmin_s instance = null;

  public static fmin_s get() {
    if (null == instance)
      instance = new fmin_s();
    return instance;
  }

  private fmin_s() {
    super("fmin_s", "fmin_s", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));

    // The first fmin_s.get() therefore also creates the nested instance, and this shortcut is its
    // only use in the shown code.
    addShortcut("#root", instruction_fmin_s.get());
  }

  private static final class instruction_fmin_s extends MetaOperation {
    private static instruction_fmin_s instance = null;

    public static instruction_fmin_s get() {
      if (null == instance)
        instance = new instruction_fmin_s();
      return instance;
    }

    private instruction_fmin_s() {
      // Only the "instruction" name and the true first flag differ from the outer super call; the
      // arguments below must keep the same names, types, modes and order.
      super("fmin_s", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    }
  }
}
