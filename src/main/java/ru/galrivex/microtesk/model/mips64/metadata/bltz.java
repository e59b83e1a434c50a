package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bltz: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bltz extends MetaOperation {
  private static bltz instance = null;

  public static bltz get() {
    if (null == instance) {
      instance = new bltz();
    }
    return instance;
  }

  private bltz() {
    super("bltz", "bltz", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bltz.get());
  }

  private static final class instruction_bltz extends MetaOperation {
    private static instruction_bltz instance = null;

    public static instruction_bltz get() {
      if (null == instance) {
        instance = new instruction_bltz();
      }
      return instance;
    }

    private instruction_bltz() {
      super("bltz", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
