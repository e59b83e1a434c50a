/*
 * Describes sbb_m8r8 as a wrapper entry plus a nested "instruction" entry, each created once by
 * get() and reused afterwards. Both declare seg_ovrd (RSEG16, IN), op1 (MOFFS, INOUT) and op2 (R8,
 * IN) in that order. The wrapper links the nested entry as "#root", and the two calls differ only
 * in the first three flags.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sbb_m8r8 extends MetaOperation {

  private static sbb_m8r8 instance = null;

  public static sbb_m8r8 get() {
    if (null == instance) instance = new sbb_m8r8();
    return instance;
  }

  private sbb_m8r8() {
    // This matches sbb_m8i8 except that op2 is an R8 register instead of an IMM8 immediate.
    super("sbb_m8r8", "sbb_m8r8", false, false, false, false, false, true, 8);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", R8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_sbb_m8r8.get());
  }

  private static final class instruction_sbb_m8r8 extends MetaOperation {

    private static instruction_sbb_m8r8 instance = null;

    public static instruction_sbb_m8r8 get() {
      if (null == instance) instance = new instruction_sbb_m8r8();
      return instance;
    }

    private instruction_sbb_m8r8() {
      super("sbb_m8r8", "instruction", true, true, true, false, false, true, 8);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", R8.get(), ArgumentMode.IN));
    }
  }
}
