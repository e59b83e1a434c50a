package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for blez: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class blez extends MetaOperation {
  private static blez instance = null;

  public static blez get() {
    if (null == instance) {
      instance = new blez();
    }
    return instance;
  }

  private blez() {
    super("blez", "blez", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_blez.get());
  }

  private static final class instruction_blez extends MetaOperation {
    private static instruction_blez instance = null;

    public static instruction_blez get() {
      if (null == instance) {
        instance = new instruction_blez();
      }
      return instance;
    }

    private instruction_blez() {
      super("blez", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
