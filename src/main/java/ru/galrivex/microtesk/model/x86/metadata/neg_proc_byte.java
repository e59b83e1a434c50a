/*
 * Metadata for neg_proc_byte: a lazily created wrapper with one argument, op1, typed by
 * TypeDefs.BYTE, and a nested "instruction" copy registered under "#root".
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class neg_proc_byte extends MetaOperation {

  private static neg_proc_byte instance = null;

  public static neg_proc_byte get() {
    if (null == instance) instance = new neg_proc_byte();
    return instance;
  }

  private neg_proc_byte() {
    super("neg_proc_byte", "neg_proc_byte", false, false, false, false, false, false, 0);
    // Uses the two-argument MetaArgument constructor, so no ArgumentMode is given, unlike the
    // register and memory variants.
    addArgument(new MetaArgument("op1", TypeDefs.BYTE));

    addShortcut("#root", instruction_neg_proc_byte.get());
  }

  private static final class instruction_neg_proc_byte extends MetaOperation {

    private static instruction_neg_proc_byte instance = null;

    public static instruction_neg_proc_byte get() {
      if (null == instance) instance = new instruction_neg_proc_byte();
      return instance;
    }

    private instruction_neg_proc_byte() {
      // Only the second name and the first three flags differ from the wrapper.
      super("neg_proc_byte", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", TypeDefs.BYTE));
    }
  }
}
