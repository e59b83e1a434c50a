package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bltzl: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bltzl extends MetaOperation {
  private static bltzl instance = null;

  public static bltzl get() {
    if (null == instance) {
      instance = new bltzl();
    }
    return instance;
  }

  private bltzl() {
    super("bltzl", "bltzl", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bltzl.get());
  }

  private static final class instruction_bltzl extends MetaOperation {
    private static instruction_bltzl instance = null;

    public static instruction_bltzl get() {
      if (null == instance) {
        instance = new instruction_bltzl();
      }
      return instance;
    }

    private instruction_bltzl() {
      super("bltzl", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
