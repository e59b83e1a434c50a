/*
 * Metadata for div_r8: a single R8 operand op1 in IN mode, declared both on the outer singleton
 * and on the nested "instruction" singleton it registers as "#root".
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class div_r8 extends MetaOperation {

  private static div_r8 instance = null;

  public static div_r8 get() {
    if (null == instance) instance = new div_r8();
    return instance;
  }

  private div_r8() {
    // As a register form, the last two constructor values are false and 0, unlike div_m8.
    super("div_r8", "div_r8", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_div_r8.get());
  }

  private static final class instruction_div_r8 extends MetaOperation {

    private static instruction_div_r8 instance = null;

    public static instruction_div_r8 get() {
      if (null == instance) instance = new instruction_div_r8();
      return instance;
    }

    private instruction_div_r8() {
      // Differs from the outer call only in the second name and the first three flags.
      super("div_r8", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
    }
  }
}
