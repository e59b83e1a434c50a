/*
 * Describes the bne operation as metadata through two lazily built singletons. The public outer
 * operation and the private nested "#root" operation each declare rs1 and rs2 as ArgumentMode.IN
 * inputs, followed by a Type.CARD(12) imm. Both super calls pass the same flag values except the
 * third.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bne extends MetaOperation {
  private static bne instance = null;

  public static bne get() {
    if (null == instance)
      instance = new bne();

    return instance;
  }

  private bne() {
    super("bne", "bne", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_bne.get());
  }

  private static final class instruction_bne extends MetaOperation {
    private static instruction_bne instance = null;

    public static instruction_bne get() {
      if (null == instance)
        instance = new instruction_bne();

      return instance;
    }

    /**
     * The argument names here match the outer list exactly. A rename in one place leaves the two
     * lists out of step unless it is made in both.
     */
    private instruction_bne() {
      super("bne", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
