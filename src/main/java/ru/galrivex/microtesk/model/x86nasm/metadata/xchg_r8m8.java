/*
 * Registers metadata for an operation named "xchg_r8m8" with three ordered arguments. "seg_ovrd"
 * is an IN argument of the RSEG16.get() type. "dst" is an INOUT argument of the R8.get() type.
 * "src" is an INOUT argument of the MOFFS.get() type. Unlike the register-only descriptors, its
 * seventh flag is true and its final number is 8 instead of 0. get() returns one lazily built
 * descriptor, whose "#root" shortcut points at a matching nested instruction descriptor.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class xchg_r8m8 extends MetaOperation {

  private static xchg_r8m8 instance = null;

  public static xchg_r8m8 get() {
    if (null == instance) instance = new xchg_r8m8();
    return instance;
  }

  private xchg_r8m8() {
    super("xchg_r8m8", "xchg_r8m8", false, false, false, false, true, false, 8);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("dst", R8.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("src", MOFFS.get(), ArgumentMode.INOUT));

    addShortcut("#root", instruction_xchg_r8m8.get());
  }

  private static final class instruction_xchg_r8m8 extends MetaOperation {

    private static instruction_xchg_r8m8 instance = null;

    public static instruction_xchg_r8m8 get() {
      if (null == instance) instance = new instruction_xchg_r8m8();
      return instance;
    }

    /**
     * Sets the first three flags and the seventh flag and passes 8 as the final number, as the
     * outer descriptor does. It repeats all three arguments in the same order.
     */
    private instruction_xchg_r8m8() {
      super("xchg_r8m8", "instruction", true, true, true, false, true, false, 8);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("dst", R8.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("src", MOFFS.get(), ArgumentMode.INOUT));
    }
  }
}
