/*
 * Declares an operation that reads and writes memory op1 (MOFFS) through seg_ovrd (RSEG16) and
 * reads R16 op2. The lazily built singleton names under "#root" a nested "instruction" singleton
 * with the same argument list.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class and_m16r16 extends MetaOperation {

  private static and_m16r16 instance = null;

  public static and_m16r16 get() {
    if (null == instance) instance = new and_m16r16();
    return instance;
  }

  private and_m16r16() {
    // The eighth flag is true and the seventh false, with a size of 16. The reverse flag pair
    // appears in and_r16m16, where MOFFS is the IN source.
    super("and_m16r16", "and_m16r16", false, false, false, false, false, true, 16);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", R16.get(), ArgumentMode.IN));

    // The nested singleton is created here, during the first construction of the outer one.
    addShortcut("#root", instruction_and_m16r16.get());
  }

  private static final class instruction_and_m16r16 extends MetaOperation {

    private static instruction_and_m16r16 instance = null;

    public static instruction_and_m16r16 get() {
      if (null == instance) instance = new instruction_and_m16r16();
      return instance;
    }

    private instruction_and_m16r16() {
      super("and_m16r16", "instruction", true, true, true, false, false, true, 16);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", R16.get(), ArgumentMode.IN));
    }
  }
}
