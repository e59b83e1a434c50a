/*
 * Registers singleton metadata for "fsgnj_d" with three arguments typed by F.get(): "rd" as OUT
 * and "rs1" and "rs2" as IN. During construction the outer operation obtains the private nested
 * "instruction" operation through its get() and registers it as the "#root" shortcut. The nested
 * operation lists the same three arguments in the same order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsgnj_d extends MetaOperation {
  private static fsgnj_d instance = null;

  public static fsgnj_d get() {
    if (null == instance) {
      instance = new fsgnj_d();
    }
    return instance;
  }

  private fsgnj_d() {
    // The first flag is false here and true in the nested operation. The other flags are false and
    // the size is 0.
    super("fsgnj_d", "fsgnj_d", false, 
          false, false, 
          false, false, 
          false,
           0);

    // Arguments of metaoperation
    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    // The addArgument calls fix the order rd, rs1, rs2, and the nested list repeats that order.
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));

    // Shortcuts
    addShortcut("#root", instruction_fsgnj_d.get());
  }

  private static final class instruction_fsgnj_d extends MetaOperation {
    private static instruction_fsgnj_d instance = null;

    public static instruction_fsgnj_d get() {
      if (null == instance) {
        instance = new instruction_fsgnj_d();
      }
      return instance;
    }

    private instruction_fsgnj_d() {
      // The only changes from the outer super call are the second name and the true first flag.
      super("fsgnj_d", "instruction", true, 
            false, false, 
            false, false, 
            false,
             0);

      // Arguments of metaoperation
      addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    }
  }
}
