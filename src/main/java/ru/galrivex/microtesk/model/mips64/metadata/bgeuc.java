/*
 * Sets up bgeuc's metadata with the same shape as bgec: two input registers and a SHORT offset,
 * duplicated in a nested instruction singleton. The first get() builds the outer object, whose
 * constructor adds the arguments and then obtains the nested one for the shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bgeuc: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bgeuc extends MetaOperation {
  /**
   * Set on the first get() and returned unchanged by every later call.
   */
  private static bgeuc instance = null;

  public static bgeuc get() {
    if (null == instance) {
      instance = new bgeuc();
    }
    return instance;
  }

  private bgeuc() {
    super("bgeuc", "bgeuc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bgeuc.get());
  }

  private static final class instruction_bgeuc extends MetaOperation {
    private static instruction_bgeuc instance = null;

    public static instruction_bgeuc get() {
      if (null == instance) {
        instance = new instruction_bgeuc();
      }
      return instance;
    }

    /**
     * Passes "instruction" and true for the first three flags, then repeats rs IN, rt IN and the
     * SHORT offset.
     */
    private instruction_bgeuc() {
      super("bgeuc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
