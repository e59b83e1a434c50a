/*
 * Builds the bnec metadata lazily. get() creates the outer operation once, and its constructor
 * adds two read-only registers, rs and rt, and a TypeDefs.SHORT offset before linking the nested
 * instruction form under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bnec: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bnec extends MetaOperation {
  private static bnec instance = null;

  /**
   * Returns the cached instance after the first call, so every caller shares one object.
   */
  public static bnec get() {
    if (null == instance) {
      instance = new bnec();
    }
    return instance;
  }

  private bnec() {
    super("bnec", "bnec", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    // instruction_bnec.get() creates the nested form on this first use, since nothing else in the
    // file calls it.
    addShortcut("#root", instruction_bnec.get());
  }

  private static final class instruction_bnec extends MetaOperation {
    private static instruction_bnec instance = null;

    public static instruction_bnec get() {
      if (null == instance) {
        instance = new instruction_bnec();
      }
      return instance;
    }

    private instruction_bnec() {
      super("bnec", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
