/*
 * Describes dec_r16 as a singleton MetaOperation with a single op1 argument of type R16 in mode
 * INOUT, created on the first get() and reused afterwards, plus a "#root" shortcut to a nested
 * copy.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dec_r16 extends MetaOperation {

  private static dec_r16 instance = null;

  public static dec_r16 get() {
    if (null == instance) instance = new dec_r16();
    return instance;
  }

  private dec_r16() {
    // No segment argument is declared, every flag is false and the final value is 0, whereas the
    // memory forms such as dec_m16 set the sixth flag and pass 16 or 8.
    super("dec_r16", "dec_r16", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.INOUT));

    addShortcut("#root", instruction_dec_r16.get());
  }

  private static final class instruction_dec_r16 extends MetaOperation {

    private static instruction_dec_r16 instance = null;

    public static instruction_dec_r16 get() {
      if (null == instance) instance = new instruction_dec_r16();
      return instance;
    }

    private instruction_dec_r16() {
      super("dec_r16", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.INOUT));
    }
  }
}
