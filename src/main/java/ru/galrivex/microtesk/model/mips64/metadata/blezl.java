package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for blezl: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class blezl extends MetaOperation {
  private static blezl instance = null;

  public static blezl get() {
    if (null == instance) {
      instance = new blezl();
    }
    return instance;
  }

  private blezl() {
    super("blezl", "blezl", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_blezl.get());
  }

  private static final class instruction_blezl extends MetaOperation {
    private static instruction_blezl instance = null;

    public static instruction_blezl get() {
      if (null == instance) {
        instance = new instruction_blezl();
      }
      return instance;
    }

    private instruction_blezl() {
      super("blezl", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
