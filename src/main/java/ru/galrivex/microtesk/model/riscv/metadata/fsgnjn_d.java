/*
 * Registers singleton metadata for "fsgnjn_d": "rd" as OUT and "rs1" and "rs2" as IN, all typed by
 * F.get(). A private nested operation named "instruction" with the same arguments is created
 * through its get() while the outer constructor runs and is bound to the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsgnjn_d extends MetaOperation {
  private static fsgnjn_d instance = null;

  public static fsgnjn_d get() {
    // A null field means the instance is not built yet. The first call builds it, and later calls
    // return that same object.
    if (null == instance) {
      instance = new fsgnjn_d();
    }
    return instance;
  }

  private fsgnjn_d() {
    // The first flag is false here, whereas instruction_fsgnjn_d passes true. The rest of the
    // flags are false and the size is 0.
    super("fsgnjn_d", "fsgnjn_d", false, 
          false, false, 
          false, false, 
          false,
           0);

    // Arguments of metaoperation
    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));

    // Shortcuts
    addShortcut("#root", instruction_fsgnjn_d.get());
  }

  private static final class instruction_fsgnjn_d extends MetaOperation {
    private static instruction_fsgnjn_d instance = null;

    public static instruction_fsgnjn_d get() {
      if (null == instance) {
        instance = new instruction_fsgnjn_d();
      }
      return instance;
    }

    private instruction_fsgnjn_d() {
      super("fsgnjn_d", "instruction", true, 
            false, false, 
            false, false, 
            false,
             0);

      // Arguments of metaoperation
      addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      // The argument list matches the outer one in order: rd, then rs1, then rs2.
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    }
  }
}
