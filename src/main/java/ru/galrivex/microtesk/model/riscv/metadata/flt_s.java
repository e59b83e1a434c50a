/*
 * Describes an operation named "flt_s" with output rd typed by X.get() and inputs rs1 and rs2
 * typed by F.get(). The instance is created once by get() and then reused. The constructor
 * registers a "#root" shortcut to a nested operation whose argument list is identical to the outer
 * one.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class flt_s extends MetaOperation {
  private static flt_s instance = null;

  public static flt_s get() {
    if (null == instance)
      instance = new flt_s();
    return instance;
  }

  private flt_s() {
    super("flt_s", "flt_s", false, false, false, true, false, false, 0);

    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_flt_s.get());
  }

  private static final class instruction_flt_s extends MetaOperation {
    private static instruction_flt_s instance = null;

    public static instruction_flt_s get() {
      if (null == instance)
        instance = new instruction_flt_s();
      return instance;
    }

    private instruction_flt_s() {
      // Only the second name, "instruction", and the first flag, true, differ from the outer super
      // call; the arguments below mirror the outer list.
      super("flt_s", "instruction", true, false, false, true, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    }
  }
}
