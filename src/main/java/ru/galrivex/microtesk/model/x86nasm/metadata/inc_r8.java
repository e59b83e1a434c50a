/*
 * Builds the inc_r8 metadata on the first get(): one INOUT op1 argument of type R8, no segment
 * argument, all flags false and 0 as the final value.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class inc_r8 extends MetaOperation {

  private static inc_r8 instance = null;

  public static inc_r8 get() {
    if (null == instance) instance = new inc_r8();
    return instance;
  }

  private inc_r8() {
    super("inc_r8", "inc_r8", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.INOUT));

    // Registering the shortcut calls the nested get(), so the nested descriptor is created during
    // this constructor and reused afterwards.
    addShortcut("#root", instruction_inc_r8.get());
  }

  private static final class instruction_inc_r8 extends MetaOperation {

    private static instruction_inc_r8 instance = null;

    public static instruction_inc_r8 get() {
      if (null == instance) instance = new instruction_inc_r8();
      return instance;
    }

    private instruction_inc_r8() {
      super("inc_r8", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.INOUT));
    }
  }
}
