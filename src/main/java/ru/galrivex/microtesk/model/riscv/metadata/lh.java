/*
 * Metadata for lh: an outer operation declaring output rd, input rs1 and a CARD(12) immediate imm,
 * plus a nested "instruction" operation with the same arguments that is registered as "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lh extends MetaOperation {
  private lh() {
    // Uses the same flag values and trailing 64 as the other register-plus-immediate loads in this
    // package.
    super("lh", "lh", false, false, false, false, true, false, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // imm carries no ArgumentMode, unlike the two register arguments.
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_lh.get());
  }

  private static lh instance = null;

  /**
   * First call builds lh, and through addShortcut the nested singleton; every later call returns
   * the same lh object.
   */
  public static lh get() {
    if (null == instance)
      instance = new lh();
    return instance;
  }

  private static final class instruction_lh extends MetaOperation {
    private instruction_lh() {
      super("lh", "instruction", true, false, false, false, true, false, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }

    private static instruction_lh instance = null;

    public static instruction_lh get() {
      if (null == instance)
        instance = new instruction_lh();
      return instance;
    }
  }
}
