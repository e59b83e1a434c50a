/*
 * Declares an operation with three arguments: seg_ovrd from RSEG16.get() marked IN, dst from
 * R16.get() marked INOUT, and src from MOFFS.get() marked IN. A private nested "instruction"
 * operation repeats them in the same order and is stored as the "#root" shortcut. Both are lazily
 * created singletons.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class xchg_r16m16 extends MetaOperation {

  private static xchg_r16m16 instance = null;

  public static xchg_r16m16 get() {
    if (null == instance) instance = new xchg_r16m16();
    return instance;
  }

  private xchg_r16m16() {
    // The sixth flag is true with value 16, as in mov_m16rseg, which takes the same seg_ovrd and
    // MOFFS pair.
    super("xchg_r16m16", "xchg_r16m16", false, false, false, false, false, true, 16);

    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    // dst is the only argument in this document marked INOUT.
    addArgument(new MetaArgument("dst", R16.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("src", MOFFS.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_xchg_r16m16.get());
  }

  private static final class instruction_xchg_r16m16 extends MetaOperation {

    private static instruction_xchg_r16m16 instance = null;

    public static instruction_xchg_r16m16 get() {
      if (null == instance) instance = new instruction_xchg_r16m16();
      return instance;
    }

    private instruction_xchg_r16m16() {
      super("xchg_r16m16", "instruction", true, true, true, false, false, true, 16);

      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("dst", R16.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("src", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
