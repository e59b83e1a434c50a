/*
 * Holds metadata for an operation named "fmadd_s" whose output rd and inputs rs1, rs2 and rs3 are
 * all typed by F.get(). One instance is built lazily by get(). The constructor links a "#root"
 * shortcut to a private nested operation that declares the same four arguments in order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fmadd_s extends MetaOperation {
  private static fmadd_s instance = null;

  public static fmadd_s get() {
    if (null == instance)
      instance = new fmadd_s();
    return instance;
  }

  private fmadd_s() {
    super("fmadd_s", "fmadd_s", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs3", F.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_fmadd_s.get());
  }

  private static final class instruction_fmadd_s extends MetaOperation {
    private static instruction_fmadd_s instance = null;

    /**
     * Returns the single nested instance and creates it on the first call, which comes from the
     * outer constructor because the class is private to fmadd_s.
     */
    public static instruction_fmadd_s get() {
      if (null == instance)
        instance = new instruction_fmadd_s();
      return instance;
    }

    private instruction_fmadd_s() {
      // Differs from the outer call only in the second name, "instruction", and the first flag,
      // true; the four arguments below must stay in step with the outer list.
      super("fmadd_s", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs3", F.get(), ArgumentMode.IN));
    }
  }
}
