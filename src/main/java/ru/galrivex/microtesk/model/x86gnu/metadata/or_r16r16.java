/*
 * or_r16r16 is modelled as one lazily built MetaOperation with two R16 arguments: op1 in INOUT
 * mode and op2 in IN mode. A nested instruction description is linked under "#root".
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class or_r16r16 extends MetaOperation {

  private static or_r16r16 instance = null;

  /**
   * Constructs on the first call, then returns the stored object on every later call.
   */
  public static or_r16r16 get() {
    if (null == instance) instance = new or_r16r16();
    return instance;
  }

  private or_r16r16() {
    super("or_r16r16", "or_r16r16", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", R16.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_or_r16r16.get());
  }

  private static final class instruction_or_r16r16 extends MetaOperation {

    private static instruction_or_r16r16 instance = null;

    public static instruction_or_r16r16 get() {
      if (null == instance) instance = new instruction_or_r16r16();
      return instance;
    }

    private instruction_or_r16r16() {
      super("or_r16r16", "instruction", true, true, true, false, false, false, 0);
      // Same names, types, modes and order as the outer constructor.
      addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", R16.get(), ArgumentMode.IN));
    }
  }
}
