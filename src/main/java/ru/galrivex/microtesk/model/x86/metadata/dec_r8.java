/*
 * Declares a shared MetaOperation with a single argument, op1 from R8, declared INOUT. Under
 * "#root" it attaches a nested "instruction" operation that repeats it.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dec_r8 extends MetaOperation {

  private static dec_r8 instance = null;

  public static dec_r8 get() {
    if (null == instance) instance = new dec_r8();
    return instance;
  }

  private dec_r8() {
    // All flags are false and the trailing value is 0, as in dec_r16.
    super("dec_r8", "dec_r8", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.INOUT));

    addShortcut("#root", instruction_dec_r8.get());
  }

  private static final class instruction_dec_r8 extends MetaOperation {

    private static instruction_dec_r8 instance = null;

    /**
     * Builds the nested instance on the first call and returns that same object on every later
     * call.
     */
    public static instruction_dec_r8 get() {
      if (null == instance) instance = new instruction_dec_r8();
      return instance;
    }

    private instruction_dec_r8() {
      super("dec_r8", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.INOUT));
    }
  }
}
