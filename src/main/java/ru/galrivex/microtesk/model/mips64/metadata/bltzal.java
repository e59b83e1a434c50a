package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bltzal: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bltzal extends MetaOperation {
  private static bltzal instance = null;

  public static bltzal get() {
    if (null == instance) {
      instance = new bltzal();
    }
    return instance;
  }

  private bltzal() {
    super("bltzal", "bltzal", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bltzal.get());
  }

  private static final class instruction_bltzal extends MetaOperation {
    private static instruction_bltzal instance = null;

    public static instruction_bltzal get() {
      if (null == instance) {
        instance = new instruction_bltzal();
      }
      return instance;
    }

    private instruction_bltzal() {
      super("bltzal", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
