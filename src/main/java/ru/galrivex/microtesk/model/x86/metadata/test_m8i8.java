/*
 * Registers test_m8i8 as operation metadata: the public singleton wrapper holds a "#root" shortcut
 * to a private nested singleton named "instruction". Both declare seg_ovrd (RSEG16), op1 (MOFFS)
 * and op2 (IMM8), all IN.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class test_m8i8 extends MetaOperation {

  private static test_m8i8 instance = null;

  public static test_m8i8 get() {
    if (null == instance) instance = new test_m8i8();
    return instance;
  }

  private test_m8i8() {
    // Differs from test_m16i16 only in its names, IMM8 for op2 and a trailing 8 instead of 16. The
    // nested entry sets its first three flags but keeps the seventh flag and the 8.
    super("test_m8i8", "test_m8i8", false, false, false, false, true, false, 8);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op2", IMM8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_test_m8i8.get());
  }

  private static final class instruction_test_m8i8 extends MetaOperation {

    private static instruction_test_m8i8 instance = null;

    public static instruction_test_m8i8 get() {
      if (null == instance) instance = new instruction_test_m8i8();
      return instance;
    }

    private instruction_test_m8i8() {
      super("test_m8i8", "instruction", true, true, true, false, true, false, 8);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op2", IMM8.get(), ArgumentMode.IN));
    }
  }
}
