/*
 * Declares the xor_r8i8 operation with an INOUT R8 operand and an 8-bit immediate, with no segment
 * argument and a size value of 0, and registers a nested twin under "#root". The nested class
 * repeats the argument list, so both must change together.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class xor_r8i8 extends MetaOperation {

  private static xor_r8i8 instance = null;

  /**
   * The static field starts null, so the first call constructs the object and later calls return
   * it.
   */
  public static xor_r8i8 get() {
    if (null == instance) instance = new xor_r8i8();
    return instance;
  }

  private xor_r8i8() {
    super("xor_r8i8", "xor_r8i8", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", IMM8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_xor_r8i8.get());
  }

  private static final class instruction_xor_r8i8 extends MetaOperation {

    private static instruction_xor_r8i8 instance = null;

    public static instruction_xor_r8i8 get() {
      if (null == instance) instance = new instruction_xor_r8i8();
      return instance;
    }

    private instruction_xor_r8i8() {
      super("xor_r8i8", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", IMM8.get(), ArgumentMode.IN));
    }
  }
}
