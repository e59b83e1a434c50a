/*
 * Models bne as an outer operation and a nested instruction form, each a singleton made on the
 * first get() call. Both register rs and rt as read-only registers and then a TypeDefs.SHORT
 * offset, in that order.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bne: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bne extends MetaOperation {
  private static bne instance = null;

  public static bne get() {
    if (null == instance) {
      instance = new bne();
    }
    return instance;
  }

  private bne() {
    super("bne", "bne", false, false, false, false, false, false, 0);
    // Arguments are registered in call order (rs, rt, offset), and the nested constructor repeats
    // the same order.
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bne.get());
  }

  private static final class instruction_bne extends MetaOperation {
    private static instruction_bne instance = null;

    public static instruction_bne get() {
      if (null == instance) {
        instance = new instruction_bne();
      }
      return instance;
    }

    private instruction_bne() {
      // Differs from the outer call only in the second name, "instruction", and the first three
      // flags set to true.
      super("bne", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
