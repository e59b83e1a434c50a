/*
 * Holds the metadata for one operation as a pair of singletons: the outer record, reached through
 * get(), and a private nested "instruction" record attached to it under the key "#root". Both
 * declare rd as output and rs2, rs1 as inputs, in that order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amomax_d extends MetaOperation {
  private static amomax_d instance = null;

  public static amomax_d get() {
    if (null == instance)
      instance = new amomax_d();
    return instance;
  }

  private amomax_d() {
    // The trailing 128 is handed to MetaOperation unchanged; the *_w records in this package pass
    // 64 with the same six booleans.
    super("amomax_d", "amomax_d", false, false, false, true, true, true, 128);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_amomax_d.get());
  }

  private static final class instruction_amomax_d extends MetaOperation {
    private static instruction_amomax_d instance = null;

    public static instruction_amomax_d get() {
      if (null == instance)
        instance = new instruction_amomax_d();
      return instance;
    }

    private instruction_amomax_d() {
      super("amomax_d", "instruction", true, false, false, true, true, true, 128);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
