/*
 * Metadata for div_m8: seg_ovrd (RSEG16) and op1 (MOFFS) are both read-only arguments. They are
 * declared on the outer singleton and on the nested "instruction" singleton that "#root" names.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class div_m8 extends MetaOperation {

  private static div_m8 instance = null;

  /**
   * The first call builds both this object and, through its constructor, the nested one.
   */
  public static div_m8 get() {
    if (null == instance) instance = new div_m8();
    return instance;
  }

  private div_m8() {
    // Matches div_m16 except the final value is 8 instead of 16.
    super("div_m8", "div_m8", false, false, false, false, true, false, 8);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    // op1 is IN here, while dec_m8 marks the same MOFFS operand INOUT.
    addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_div_m8.get());
  }

  private static final class instruction_div_m8 extends MetaOperation {

    private static instruction_div_m8 instance = null;

    public static instruction_div_m8 get() {
      if (null == instance) instance = new instruction_div_m8();
      return instance;
    }

    private instruction_div_m8() {
      super("div_m8", "instruction", true, true, true, false, true, false, 8);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
