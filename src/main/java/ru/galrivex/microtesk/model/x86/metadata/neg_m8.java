/*
 * Metadata for neg_m8: a lazily created wrapper taking seg_ovrd (RSEG16, IN) and op1 (MOFFS,
 * INOUT), with a nested "instruction" copy registered under "#root".
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class neg_m8 extends MetaOperation {

  private static neg_m8 instance = null;

  public static neg_m8 get() {
    if (null == instance) instance = new neg_m8();
    return instance;
  }

  private neg_m8() {
    // The eighth flag is true and the trailing number is 8 here, where neg_m16 passes 16 and the
    // register forms pass false and 0.
    super("neg_m8", "neg_m8", false, false, false, false, false, true, 8);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.INOUT));

    addShortcut("#root", instruction_neg_m8.get());
  }

  private static final class instruction_neg_m8 extends MetaOperation {

    private static instruction_neg_m8 instance = null;

    public static instruction_neg_m8 get() {
      if (null == instance) instance = new instruction_neg_m8();
      return instance;
    }

    private instruction_neg_m8() {
      // Repeats the wrapper's arguments in the same order; only the second name and the first
      // three flags differ.
      super("neg_m8", "instruction", true, true, true, false, false, true, 8);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.INOUT));
    }
  }
}
