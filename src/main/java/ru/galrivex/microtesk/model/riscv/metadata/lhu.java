/*
 * Metadata for lhu: an outer operation with output rd, input rs1 and a CARD(12) immediate imm,
 * plus a nested "instruction" operation with identical arguments exposed under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lhu extends MetaOperation {
  private lhu() {
    // Same constructor values as lh apart from the name: the fifth boolean is true and the last
    // value is 64.
    super("lhu", "lhu", false, false, false, false, true, false, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // imm has no ArgumentMode, matching the other loads in this package.
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_lhu.get());
  }

  private static lhu instance = null;

  /**
   * First call creates lhu and, through the shortcut, instruction_lhu; later calls return the
   * cached lhu.
   */
  public static lhu get() {
    if (null == instance)
      instance = new lhu();
    return instance;
  }

  private static final class instruction_lhu extends MetaOperation {
    private instruction_lhu() {
      super("lhu", "instruction", true, false, false, false, true, false, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }

    private static instruction_lhu instance = null;

    public static instruction_lhu get() {
      if (null == instance)
        instance = new instruction_lhu();
      return instance;
    }
  }
}
