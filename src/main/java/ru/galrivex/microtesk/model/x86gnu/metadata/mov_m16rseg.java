/*
 * Declares mov_m16rseg as metadata. A shared MetaOperation takes an input "seg_ovrd" and an input
 * "src", both of RSEG16, plus an output "dst" of MOFFS. It is linked under "#root" to a nested
 * MetaOperation that repeats these three arguments in the same order.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_m16rseg extends MetaOperation {

  private static mov_m16rseg instance = null;

  public static mov_m16rseg get() {
    if (null == instance) instance = new mov_m16rseg();
    return instance;
  }

  private mov_m16rseg() {
    // The last boolean is true and the trailing number is 16. The nested constructor passes the
    // same two values, so they have to change together.
    super("mov_m16rseg", "mov_m16rseg", false, false, false, false, false, true, 16);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("dst", MOFFS.get(), ArgumentMode.OUT));
    // Uses RSEG16 just like "seg_ovrd" above; the two are told apart only by name and position.
    addArgument(new MetaArgument("src", RSEG16.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_mov_m16rseg.get());
  }

  private static final class instruction_mov_m16rseg extends MetaOperation {

    private static instruction_mov_m16rseg instance = null;

    public static instruction_mov_m16rseg get() {
      if (null == instance) instance = new instruction_mov_m16rseg();
      return instance;
    }

    private instruction_mov_m16rseg() {
      super("mov_m16rseg", "instruction", true, true, true, false, false, true, 16);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("dst", MOFFS.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("src", RSEG16.get(), ArgumentMode.IN));
    }
  }
}
