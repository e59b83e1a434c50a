/*
 * Creates metadata for one operation: an outer singleton whose constructor registers rd as output,
 * rs2 and rs1 as inputs, and a "#root" shortcut to a nested singleton of category "instruction"
 * that declares those same three arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amoswap_d extends MetaOperation {
  private static amoswap_d instance = null;

  public static amoswap_d get() {
    if (null == instance)
      instance = new amoswap_d();
    return instance;
  }

  private amoswap_d() {
    super("amoswap_d", "amoswap_d", false, false, false, true, true, true, 128);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_amoswap_d.get());
  }

  private static final class instruction_amoswap_d extends MetaOperation {
    /**
     * Separate from the outer class's instance field; each class keeps its own single object.
     */
    private static instruction_amoswap_d instance = null;

    public static instruction_amoswap_d get() {
      if (null == instance)
        instance = new instruction_amoswap_d();
      return instance;
    }

    private instruction_amoswap_d() {
      // Passes 128 like the outer call; only the first boolean, true here, and the category string
      // set this record apart.
      super("amoswap_d", "instruction", true, false, false, true, true, true, 128);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
