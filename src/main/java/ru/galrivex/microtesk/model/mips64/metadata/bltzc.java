package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bltzc: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bltzc extends MetaOperation {
  private static bltzc instance = null;

  public static bltzc get() {
    if (null == instance) {
      instance = new bltzc();
    }
    return instance;
  }

  private bltzc() {
    super("bltzc", "bltzc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bltzc.get());
  }

  private static final class instruction_bltzc extends MetaOperation {
    private static instruction_bltzc instance = null;

    public static instruction_bltzc get() {
      if (null == instance) {
        instance = new instruction_bltzc();
      }
      return instance;
    }

    private instruction_bltzc() {
      super("bltzc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
