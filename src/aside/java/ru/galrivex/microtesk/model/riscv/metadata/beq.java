/*
 * Describes the beq operation as metadata through two lazily built singletons: the public outer
 * operation and a private nested one stored as its "#root" shortcut. Both declare rs1 and rs2 with
 * ArgumentMode.IN, then imm as a Type.CARD(12) value, in that order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class beq extends MetaOperation {
  private static beq instance = null;

  public static beq get() {
    if (null == instance)
      instance = new beq();

    return instance;
  }

  private beq() {
    super("beq", "beq", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_beq.get());
  }

  private static final class instruction_beq extends MetaOperation {
    private static instruction_beq instance = null;

    public static instruction_beq get() {
      if (null == instance)
        instance = new instruction_beq();

      return instance;
    }

    private instruction_beq() {
      super("beq", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      // The outer constructor declares these same three arguments in the same order. A change to
      // one list needs the same change in the other to keep the two alike.
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
