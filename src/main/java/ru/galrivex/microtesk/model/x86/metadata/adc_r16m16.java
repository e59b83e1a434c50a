/*
 * Describes adc_r16m16: seg_ovrd (RSEG16, IN), a register op1 (R16, INOUT) and a memory op2
 * (MOFFS, IN). Its constructor builds the nested instruction_adc_r16m16 and registers it under
 * "#root" with the same argument list. Each class keeps one lazily created instance.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class adc_r16m16 extends MetaOperation {

  private static adc_r16m16 instance = null;

  public static adc_r16m16 get() {
    if (null == instance) instance = new adc_r16m16();
    return instance;
  }

  private adc_r16m16() {
    // The seventh flag is true and the eighth false, the reverse of the forms where MOFFS is op1.
    // The width, 16, stays the same.
    super("adc_r16m16", "adc_r16m16", false, false, false, false, true, false, 16);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.INOUT));
    // MOFFS is IN here. The forms that write to memory give it INOUT.
    addArgument(new MetaArgument("op2", MOFFS.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_adc_r16m16.get());
  }

  private static final class instruction_adc_r16m16 extends MetaOperation {

    private static instruction_adc_r16m16 instance = null;

    public static instruction_adc_r16m16 get() {
      if (null == instance) instance = new instruction_adc_r16m16();
      return instance;
    }

    private instruction_adc_r16m16() {
      // Mirrors the outer flags apart from the first three, and takes the same arguments in the
      // same order.
      super("adc_r16m16", "instruction", true, true, true, false, true, false, 16);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
