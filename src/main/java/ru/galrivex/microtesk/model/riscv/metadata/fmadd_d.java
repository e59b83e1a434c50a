/*
 * Supplies metadata for an operation named "fmadd_d" with an output rd and three inputs rs1, rs2
 * and rs3, all typed by F.get(). get() creates the outer instance on its first call and reuses it
 * afterwards. The constructor attaches a "#root" shortcut to a nested operation that repeats the
 * four arguments in the same order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fmadd_d extends MetaOperation {
  private static fmadd_d instance = null;

  public static fmadd_d get() {
    if (null == instance)
      instance = new fmadd_d();
    return instance;
  }

  private fmadd_d() {
    super("fmadd_d", "fmadd_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs3", F.get(), ArgumentMode.IN));

    // Building fmadd_d also builds the nested instance here, so an argument added to one list
    // should be added to the other in the same position.
    addShortcut("#root", instruction_fmadd_d.get());
  }

  private static final class instruction_fmadd_d extends MetaOperation {
    private static instruction_fmadd_d instance = null;

    public static instruction_fmadd_d get() {
      if (null == instance)
        instance = new instruction_fmadd_d();
      return instance;
    }

    private instruction_fmadd_d() {
      // Matches the outer super call except for the "instruction" name and the true first flag;
      // all remaining flags are false and the trailing value is 0, as in the outer call.
      super("fmadd_d", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs3", F.get(), ArgumentMode.IN));
    }
  }
}
