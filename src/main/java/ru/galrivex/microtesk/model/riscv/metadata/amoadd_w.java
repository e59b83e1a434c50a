/*
 * Describes the amoadd_w operation as one shared MetaOperation with an output argument rd and
 * input arguments rs2 and rs1, each given by X.get(). Its "#root" shortcut points to a private
 * nested operation that declares the same three arguments but uses "instruction" as its second
 * name and true as its first flag.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amoadd_w extends MetaOperation {
  private static amoadd_w instance = null;

  public static amoadd_w get() {
    if (null == instance)
      instance = new amoadd_w();
    return instance;
  }

  private amoadd_w() {
    // The last constructor value is 64 here against 128 in amoand_d; the three true flags match
    // the nested class.
    super("amoadd_w", "amoadd_w", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // Registers the nested operation under the key "#root", so it is built when this outer
    // operation is constructed.
    addShortcut("#root", instruction_amoadd_w.get());
  }

  private static final class instruction_amoadd_w extends MetaOperation {
    private static instruction_amoadd_w instance = null;

    public static instruction_amoadd_w get() {
      if (null == instance)
        instance = new instruction_amoadd_w();
      return instance;
    }

    private instruction_amoadd_w() {
      super("amoadd_w", "instruction", true, false, false, true, true, true, 64);
      // Same names, modes and order as the outer argument list: rd, then rs2, then rs1.
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
