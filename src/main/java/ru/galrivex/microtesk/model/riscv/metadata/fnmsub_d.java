/*
 * Registers singleton metadata for "fnmsub_d": an OUT argument "rd" and IN arguments "rs1", "rs2"
 * and "rs3", all typed by F.get(). Its "#root" shortcut points to a private nested "instruction"
 * operation that repeats the arguments. Calling get() on the outer class the first time also
 * builds the nested singleton, because the constructor calls instruction_fnmsub_d.get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fnmsub_d extends MetaOperation {
  private static fnmsub_d instance = null;

  public static fnmsub_d get() {
    if (null == instance) {
      instance = new fnmsub_d();
    }
    return instance;
  }

  private fnmsub_d() {
    // The first flag is false for this operation and true for the nested one. The other flags are
    // false and the size is 0.
    super("fnmsub_d", "fnmsub_d", false, 
          false, false, 
          false, false, 
          false,
           0);

    // Arguments of metaoperation
    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs3", F.get(), ArgumentMode.IN));

    // Shortcuts
    addShortcut("#root", instruction_fnmsub_d.get());
  }

  private static final class instruction_fnmsub_d extends MetaOperation {
    private static instruction_fnmsub_d instance = null;

    /**
     * A null field means the instance has not been built yet. The instance is constructed once,
     * and later calls return that object.
     */
    public static instruction_fnmsub_d get() {
      if (null == instance) {
        instance = new instruction_fnmsub_d();
      }
      return instance;
    }

    private instruction_fnmsub_d() {
      super("fnmsub_d", "instruction", true, 
            false, false, 
            false, false, 
            false,
             0);

      // Arguments of metaoperation
      addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
      // The nested operation declares the outer arguments with the same names, types, modes and
      // order.
      addArgument(new MetaArgument("rs3", F.get(), ArgumentMode.IN));
    }
  }
}
