package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for blezc: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class blezc extends MetaOperation {
  private static blezc instance = null;

  public static blezc get() {
    if (null == instance) {
      instance = new blezc();
    }
    return instance;
  }

  private blezc() {
    super("blezc", "blezc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_blezc.get());
  }

  private static final class instruction_blezc extends MetaOperation {
    private static instruction_blezc instance = null;

    public static instruction_blezc get() {
      if (null == instance) {
        instance = new instruction_blezc();
      }
      return instance;
    }

    private instruction_blezc() {
      super("blezc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
