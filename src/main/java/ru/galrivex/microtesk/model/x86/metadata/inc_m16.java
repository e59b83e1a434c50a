/*
 * Describes one operation with a read-only segment argument and a memory operand in mode INOUT, at
 * width 16. The constructor adds both, then the "#root" shortcut to a nested singleton repeating
 * them; get() builds each once.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class inc_m16 extends MetaOperation {

  private static inc_m16 instance = null;

  public static inc_m16 get() {
    if (null == instance) instance = new inc_m16();
    return instance;
  }

  private inc_m16() {
    // Here the eighth flag is set and the seventh clear, the reverse of the idiv and imul memory
    // variants.
    super("inc_m16", "inc_m16", false, false, false, false, false, true, 16);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.INOUT));

    addShortcut("#root", instruction_inc_m16.get());
  }

  private static final class instruction_inc_m16 extends MetaOperation {

    private static instruction_inc_m16 instance = null;

    public static instruction_inc_m16 get() {
      if (null == instance) instance = new instruction_inc_m16();
      return instance;
    }

    private instruction_inc_m16() {
      super("inc_m16", "instruction", true, true, true, false, false, true, 16);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.INOUT));
    }
  }
}
