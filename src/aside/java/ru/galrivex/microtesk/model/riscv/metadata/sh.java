/*
 * Describes the sh operation with inputs rs2 and rs1, typed by X, and a 12-bit imm. Calling get()
 * for the first time builds this object and, through addShortcut, its private nested
 * instruction_sh, which is reachable only through the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sh extends MetaOperation {
  private static sh instance = null;

  public static sh get() {
    if (null == instance)
      instance = new sh();
    return instance;
  }

  private sh() {
    // The final value, 16, is the only setting that differs from sb, sw and sd, whose values are
    // 8, 32 and 64.
    super("sh", "sh", false, false, false, false, false, true, 16);
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_sh.get());
  }

  private final static class instruction_sh extends MetaOperation {
    private static instruction_sh instance = null;

    public static instruction_sh get() {
      if (null == instance)
        instance = new instruction_sh();
      return instance;
    }

    private instruction_sh() {
      // Must list the same arguments, in the same order, as the outer constructor above.
      super("sh", "instruction", true, false, false, false, false, true, 16);
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
