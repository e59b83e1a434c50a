/*
 * Describes the blt operation as metadata through two lazily built singletons. The public outer
 * operation declares rs1 and rs2 as ArgumentMode.IN inputs and imm as a Type.CARD(12) value. It
 * registers a private nested operation with the same list under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class blt extends MetaOperation {
  private static blt instance = null;

  public static blt get() {
    if (null == instance)
      instance = new blt();

    return instance;
  }

  private blt() {
    super("blt", "blt", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    // The imm argument is created without an ArgumentMode, unlike rs1 and rs2, which pass IN
    // explicitly.
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_blt.get());
  }

  private static final class instruction_blt extends MetaOperation {
    private static instruction_blt instance = null;

    public static instruction_blt get() {
      if (null == instance)
        instance = new instruction_blt();

      return instance;
    }

    private instruction_blt() {
      super("blt", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
