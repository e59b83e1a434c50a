/*
 * Holds the metadata for pop_m16 as two lazily built singletons: the public wrapper and a private
 * nested entry whose second string is "instruction". Both declare seg_ovrd (RSEG16, IN) and then
 * dst (MOFFS, OUT), and both pass 16 as the final value. The wrapper's constructor fetches the
 * nested entry and registers it under "#root", so the first get() builds both.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class pop_m16 extends MetaOperation {

  private static pop_m16 instance = null;

  public static pop_m16 get() {
    if (null == instance) instance = new pop_m16();
    return instance;
  }

  private pop_m16() {
    super("pop_m16", "pop_m16", false, false, false, false, false, true, 16);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("dst", MOFFS.get(), ArgumentMode.OUT));

    // This get() call is what creates the nested singleton, on the wrapper's first construction.
    addShortcut("#root", instruction_pop_m16.get());
  }

  private static final class instruction_pop_m16 extends MetaOperation {

    private static instruction_pop_m16 instance = null;

    public static instruction_pop_m16 get() {
      if (null == instance) instance = new instruction_pop_m16();
      return instance;
    }

    private instruction_pop_m16() {
      // Only the first three flags differ from the wrapper's call.
      super("pop_m16", "instruction", true, true, true, false, false, true, 16);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("dst", MOFFS.get(), ArgumentMode.OUT));
    }
  }
}
