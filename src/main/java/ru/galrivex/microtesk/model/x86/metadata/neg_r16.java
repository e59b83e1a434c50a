/*
 * Metadata for neg_r16: a lazily created wrapper with one R16 argument, op1, in INOUT mode, and a
 * nested "instruction" copy registered under "#root".
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class neg_r16 extends MetaOperation {

  private static neg_r16 instance = null;

  public static neg_r16 get() {
    // Built on the first call only; later calls return the same object.
    if (null == instance) instance = new neg_r16();
    return instance;
  }

  private neg_r16() {
    super("neg_r16", "neg_r16", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.INOUT));

    addShortcut("#root", instruction_neg_r16.get());
  }

  private static final class instruction_neg_r16 extends MetaOperation {

    private static instruction_neg_r16 instance = null;

    public static instruction_neg_r16 get() {
      if (null == instance) instance = new instruction_neg_r16();
      return instance;
    }

    private instruction_neg_r16() {
      // Same name and argument as the wrapper; the second name and the first three flags are what
      // differ.
      super("neg_r16", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.INOUT));
    }
  }
}
