/*
 * Declares an operation with a memory source: seg_ovrd (RSEG16, IN), op1 (R8, INOUT) and op2
 * (MOFFS, IN). Like the register forms, it is a lazy singleton whose "#root" shortcut points at a
 * nested "instruction" singleton with matching arguments.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class adc_r8m8 extends MetaOperation {

  private static adc_r8m8 instance = null;

  public static adc_r8m8 get() {
    if (null == instance) instance = new adc_r8m8();
    return instance;
  }

  private adc_r8m8() {
    // The seventh flag is true and the size is 8, where the register-only variants pass false and
    // 0. The nested constructor repeats both values.
    super("adc_r8m8", "adc_r8m8", false, false, false, false, true, false, 8);
    // seg_ovrd is declared first, ahead of op1 and op2, in both argument lists.
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", MOFFS.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_adc_r8m8.get());
  }

  private static final class instruction_adc_r8m8 extends MetaOperation {

    private static instruction_adc_r8m8 instance = null;

    public static instruction_adc_r8m8 get() {
      if (null == instance) instance = new instruction_adc_r8m8();
      return instance;
    }

    private instruction_adc_r8m8() {
      super("adc_r8m8", "instruction", true, true, true, false, true, false, 8);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
