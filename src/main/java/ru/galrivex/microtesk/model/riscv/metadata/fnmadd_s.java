/*
 * Registers metadata for an operation named "fnmadd_s" as a lazily built singleton MetaOperation.
 * It has four arguments, all typed by F.get(): "rd" is OUT and "rs1", "rs2" and "rs3" are IN. The
 * constructor links the "#root" shortcut to a private nested operation whose second name is
 * "instruction" and which declares the same four arguments in the same order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fnmadd_s extends MetaOperation {
  private static fnmadd_s instance = null;

  public static fnmadd_s get() {
    // The instance is created on the first call and the same object is returned after that.
    if (null == instance) {
      instance = new fnmadd_s();
    }
    return instance;
  }

  private fnmadd_s() {
    // The first flag is false here but true in the nested operation. The remaining flags are false
    // and the size is 0.
    super("fnmadd_s", "fnmadd_s", false, 
          false, false, 
          false, false, 
          false,
           0);

    // Arguments of metaoperation
    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    // The addArgument calls run in sequence, so the argument order rd, rs1, rs2, rs3 follows from
    // the order of these lines.
    addArgument(new MetaArgument("rs3", F.get(), ArgumentMode.IN));

    // Shortcuts
    addShortcut("#root", instruction_fnmadd_s.get());
  }

  private static final class instruction_fnmadd_s extends MetaOperation {
    private static instruction_fnmadd_s instance = null;

    public static instruction_fnmadd_s get() {
      if (null == instance) {
        instance = new instruction_fnmadd_s();
      }
      return instance;
    }

    private instruction_fnmadd_s() {
      super("fnmadd_s", "instruction", true, 
            false, false, 
            false, false, 
            false,
             0);

      // Arguments of metaoperation
      addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs3", F.get(), ArgumentMode.IN));
    }
  }
}
