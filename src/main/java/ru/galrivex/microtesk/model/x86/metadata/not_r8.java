/*
 * Metadata for not_r8: a lazily created wrapper with one R8 argument, op1, in INOUT mode, and a
 * nested "instruction" copy registered under "#root".
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class not_r8 extends MetaOperation {

  private static not_r8 instance = null;

  public static not_r8 get() {
    // Built on the first call only; later calls return the same object.
    if (null == instance) instance = new not_r8();
    return instance;
  }

  private not_r8() {
    super("not_r8", "not_r8", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.INOUT));

    addShortcut("#root", instruction_not_r8.get());
  }

  private static final class instruction_not_r8 extends MetaOperation {

    private static instruction_not_r8 instance = null;

    public static instruction_not_r8 get() {
      if (null == instance) instance = new instruction_not_r8();
      return instance;
    }

    private instruction_not_r8() {
      // Same name and argument as the wrapper; only the second name and the first three flags
      // differ.
      super("not_r8", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.INOUT));
    }
  }
}
