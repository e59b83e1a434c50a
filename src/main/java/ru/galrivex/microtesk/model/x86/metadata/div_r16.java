/*
 * Declares a shared MetaOperation with one IN argument, op1 from R16. Under "#root" it attaches a
 * nested "instruction" operation with the same argument.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class div_r16 extends MetaOperation {

  private static div_r16 instance = null;

  public static div_r16 get() {
    if (null == instance) instance = new div_r16();
    return instance;
  }

  private div_r16() {
    // All flags are false and the trailing value is 0, as in the other forms without seg_ovrd.
    super("div_r16", "div_r16", false, false, false, false, false, false, 0);
    // Unlike in dec_r16, op1 is IN rather than INOUT.
    addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_div_r16.get());
  }

  private static final class instruction_div_r16 extends MetaOperation {

    private static instruction_div_r16 instance = null;

    public static instruction_div_r16 get() {
      if (null == instance) instance = new instruction_div_r16();
      return instance;
    }

    private instruction_div_r16() {
      super("div_r16", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.IN));
    }
  }
}
