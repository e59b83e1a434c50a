/*
 * Describes the sb operation as MetaOperation metadata with inputs rs2 and rs1, both typed by X,
 * and a 12-bit imm. The public singleton reaches a private nested singleton through the "#root"
 * shortcut, and both are built on the first call to sb.get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sb extends MetaOperation {
  private static sb instance = null;

  public static sb get() {
    if (null == instance)
      instance = new sb();
    return instance;
  }

  private sb() {
    // Apart from the names, the only value that sets this apart from sh, sw and sd is the final
    // one: 8 here, while those pass 16, 32 and 64.
    super("sb", "sb", false, false, false, false, false, true, 8);
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_sb.get());
  }

  private final static class instruction_sb extends MetaOperation {
    private static instruction_sb instance = null;

    public static instruction_sb get() {
      if (null == instance)
        instance = new instruction_sb();
      return instance;
    }

    private instruction_sb() {
      // Repeats the outer argument list in the same order, changing only the second name to
      // "instruction" and the first flag to true, so the two lists have to be changed together.
      super("sb", "instruction", true, false, false, false, false, true, 8);
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
