/*
 * Declares the operation "cmp_r8i8" with an R8 operand op1 and an IMM8 operand op2, both only
 * read, and binds the shortcut "#root" to a nested "instruction" operation. Calling get() once
 * creates both singletons, and later calls return the stored outer instance.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cmp_r8i8 extends MetaOperation {

  private static cmp_r8i8 instance = null;

  public static cmp_r8i8 get() {
    if (null == instance) instance = new cmp_r8i8();
    return instance;
  }

  private cmp_r8i8() {
    super("cmp_r8i8", "cmp_r8i8", false, false, false, false, false, false, 0);
    // Declared IN, whereas adc_r8i8 gives its R8 op1 the direction INOUT; this is the only
    // difference between their argument lists.
    addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op2", IMM8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_cmp_r8i8.get());
  }

  private static final class instruction_cmp_r8i8 extends MetaOperation {

    private static instruction_cmp_r8i8 instance = null;

    public static instruction_cmp_r8i8 get() {
      if (null == instance) instance = new instruction_cmp_r8i8();
      return instance;
    }

    private instruction_cmp_r8i8() {
      super("cmp_r8i8", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op2", IMM8.get(), ArgumentMode.IN));
    }
  }
}
