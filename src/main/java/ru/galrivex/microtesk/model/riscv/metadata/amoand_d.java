/*
 * Describes the amoand_d operation as one shared MetaOperation with an output argument rd and
 * input arguments rs2 and rs1, each given by X.get(). Its "#root" shortcut points to a private
 * nested operation that declares the same three arguments but uses "instruction" as its second
 * name and true as its first flag.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amoand_d extends MetaOperation {
  private static amoand_d instance = null;

  public static amoand_d get() {
    if (null == instance)
      instance = new amoand_d();
    return instance;
  }

  private amoand_d() {
    // The last constructor value is 128 here against 64 in amoadd_w; the three true flags match
    // the nested class.
    super("amoand_d", "amoand_d", false, false, false, true, true, true, 128);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // Registers the nested operation under the key "#root", so it is built when this outer
    // operation is constructed.
    addShortcut("#root", instruction_amoand_d.get());
  }

  private static final class instruction_amoand_d extends MetaOperation {
    private static instruction_amoand_d instance = null;

    public static instruction_amoand_d get() {
      if (null == instance)
        instance = new instruction_amoand_d();
      return instance;
    }

    private instruction_amoand_d() {
      super("amoand_d", "instruction", true, false, false, true, true, true, 128);
      // Same names, modes and order as the outer argument list: rd, then rs2, then rs1.
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
