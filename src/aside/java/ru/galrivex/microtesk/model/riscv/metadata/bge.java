/*
 * Describes the bge operation as metadata with the same two-level layout as the other branch
 * operations. The public outer singleton and the private nested "#root" operation both list rs1
 * and rs2 as inputs, followed by a Type.CARD(12) imm. Only the second string and the third flag of
 * their super calls differ.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bge extends MetaOperation {
  private static bge instance = null;

  /**
   * The null check makes construction happen on the first call only. Every later call returns the
   * stored instance.
   */
  public static bge get() {
    if (null == instance)
      instance = new bge();

    return instance;
  }

  private bge() {
    super("bge", "bge", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_bge.get());
  }

  private static final class instruction_bge extends MetaOperation {
    private static instruction_bge instance = null;

    public static instruction_bge get() {
      if (null == instance)
        instance = new instruction_bge();

      return instance;
    }

    private instruction_bge() {
      super("bge", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
