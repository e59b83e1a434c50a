/*
 * Metadata for not_m16: a lazily created wrapper taking seg_ovrd (RSEG16, IN) and op1 (MOFFS,
 * INOUT), with a nested "instruction" copy registered under "#root".
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class not_m16 extends MetaOperation {

  private static not_m16 instance = null;

  public static not_m16 get() {
    if (null == instance) instance = new not_m16();
    return instance;
  }

  private not_m16() {
    // The eighth flag is true and the trailing number is 16 here, against false and 0 in the
    // register forms not_r8 and not_r16.
    super("not_m16", "not_m16", false, false, false, false, false, true, 16);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.INOUT));

    addShortcut("#root", instruction_not_m16.get());
  }

  private static final class instruction_not_m16 extends MetaOperation {

    private static instruction_not_m16 instance = null;

    public static instruction_not_m16 get() {
      if (null == instance) instance = new instruction_not_m16();
      return instance;
    }

    private instruction_not_m16() {
      // Repeats the wrapper's arguments in the same order; only the second name and the first
      // three flags differ.
      super("not_m16", "instruction", true, true, true, false, false, true, 16);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.INOUT));
    }
  }
}
