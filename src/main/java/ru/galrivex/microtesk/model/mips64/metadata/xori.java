/*
 * Holds the metadata for xori as a lazily built singleton with the same shape as xor. The
 * constructor adds the arguments and then attaches instruction_xori under "#root", which builds
 * that entry on first use.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for xori: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class xori extends MetaOperation {
  private static xori instance = null;

  public static xori get() {
    if (null == instance) {
      instance = new xori();
    }
    return instance;
  }

  private xori() {
    super("xori", "xori", false, false, false, false, false, false, 0);
    // The written register here is rt, listed first, and rs is the only register read.
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // The immediate is typed by TypeDefs.SHORT rather than by a register type, and it is given no
    // ArgumentMode.
    addArgument(new MetaArgument("immediate", TypeDefs.SHORT));
    addShortcut("#root", instruction_xori.get());
  }

  private static final class instruction_xori extends MetaOperation {
    private static instruction_xori instance = null;

    public static instruction_xori get() {
      if (null == instance) {
        instance = new instruction_xori();
      }
      return instance;
    }

    private instruction_xori() {
      // Only the "instruction" kind and the first three flags differ from the outer entry. Its
      // arguments repeat rt, rs and immediate in the same order.
      super("xori", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("immediate", TypeDefs.SHORT));
    }
  }
}
