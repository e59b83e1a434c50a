/*
 * Holds the metadata for imul_m16 as a lazily created singleton MetaOperation with two input
 * arguments: "seg_ovrd" of type RSEG16, then "op1" of type MOFFS. It links itself through the
 * "#root" shortcut to a private nested operation named "instruction".
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class imul_m16 extends MetaOperation {

  private static imul_m16 instance = null;

  public static imul_m16 get() {
    if (null == instance) instance = new imul_m16();
    return instance;
  }

  private imul_m16() {
    // Unlike the register forms, the fifth flag is true and the final value is 16 rather than 0.
    // The nested operation below repeats both values and keeps the same argument order.
    super("imul_m16", "imul_m16", false, false, false, false, true, false, 16);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_imul_m16.get());
  }

  private static final class instruction_imul_m16 extends MetaOperation {

    private static instruction_imul_m16 instance = null;

    public static instruction_imul_m16 get() {
      if (null == instance) instance = new instruction_imul_m16();
      return instance;
    }

    private instruction_imul_m16() {
      super("imul_m16", "instruction", true, true, true, false, true, false, 16);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
