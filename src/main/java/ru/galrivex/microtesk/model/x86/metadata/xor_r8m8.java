/*
 * Declares the xor_r8m8 operation, which reads a segment override and a memory operand and updates
 * an R8 register, and links it under "#root" to a nested operation with the same arguments. Each
 * class holds a single instance made on the first get() call.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class xor_r8m8 extends MetaOperation {

  private static xor_r8m8 instance = null;

  public static xor_r8m8 get() {
    if (null == instance) instance = new xor_r8m8();
    return instance;
  }

  private xor_r8m8() {
    // The true, false pair before the size matches xor_r16m16; only the size value, 8 here,
    // differs.
    super("xor_r8m8", "xor_r8m8", false, false, false, false, true, false, 8);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", MOFFS.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_xor_r8m8.get());
  }

  private static final class instruction_xor_r8m8 extends MetaOperation {

    private static instruction_xor_r8m8 instance = null;

    public static instruction_xor_r8m8 get() {
      if (null == instance) instance = new instruction_xor_r8m8();
      return instance;
    }

    private instruction_xor_r8m8() {
      super("xor_r8m8", "instruction", true, true, true, false, true, false, 8);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
