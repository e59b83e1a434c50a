/*
 * Holds the dsllv metadata as a lazily built singleton with three register arguments: rd is
 * written, and rt and rs are read, in that order. Unlike dsll, the third argument is the register
 * rs rather than a Type.CARD field, which is why Type is not imported. The nested
 * instruction_dsllv, reached through "#root", repeats the same list.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dsllv: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dsllv extends MetaOperation {
  private static dsllv instance = null;

  public static dsllv get() {
    if (null == instance) {
      instance = new dsllv();
    }
    return instance;
  }

  private dsllv() {
    super("dsllv", "dsllv", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // Calling instruction_dsllv.get() here means the nested object is built, if needed, before
    // dsllv's constructor returns.
    addShortcut("#root", instruction_dsllv.get());
  }

  private static final class instruction_dsllv extends MetaOperation {
    private static instruction_dsllv instance = null;

    public static instruction_dsllv get() {
      if (null == instance) {
        instance = new instruction_dsllv();
      }
      return instance;
    }

    private instruction_dsllv() {
      super("dsllv", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    }
  }
}
