/*
 * Describes one operation with two lazily created singletons: an outer record and a nested record
 * of category "instruction" reached from it through the "#root" shortcut, each with rd as output
 * and rs2 and rs1 as inputs.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amoor_w extends MetaOperation {
  /**
   * Null until the first get() call, and holds the one outer record afterwards.
   */
  private static amoor_w instance = null;

  public static amoor_w get() {
    if (null == instance)
      instance = new amoor_w();
    return instance;
  }

  private amoor_w() {
    super("amoor_w", "amoor_w", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_amoor_w.get());
  }

  private static final class instruction_amoor_w extends MetaOperation {
    private static instruction_amoor_w instance = null;

    public static instruction_amoor_w get() {
      if (null == instance)
        instance = new instruction_amoor_w();
      return instance;
    }

    private instruction_amoor_w() {
      // Only the first boolean and the category string differ from the outer call; the final 64 is
      // the same in both.
      super("amoor_w", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
