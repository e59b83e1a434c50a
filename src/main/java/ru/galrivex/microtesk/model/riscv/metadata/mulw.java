/*
 * Describes mulw as a lazily created MetaOperation with rd written and rs1 and rs2 read, all typed
 * by X.get(). The outer record and its nested "#root" record pass the same flags except the first,
 * and both end with 0.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mulw extends MetaOperation {
  private static mulw instance = null;

  public static mulw get() {
    if (null == instance)
      instance = new mulw();
    return instance;
  }

  private mulw() {
    super("mulw", "mulw", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_mulw.get());
  }

  private static final class instruction_mulw extends MetaOperation {
    private static instruction_mulw instance = null;

    public static instruction_mulw get() {
      if (null == instance)
        instance = new instruction_mulw();
      return instance;
    }

    private instruction_mulw() {
      // Setting the first flag to true is what sets this record apart from mulw itself; its
      // arguments repeat the outer list in the same order.
      super("mulw", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }

  }
}
