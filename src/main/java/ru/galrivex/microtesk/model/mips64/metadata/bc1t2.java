package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bc1t2: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bc1t2 extends MetaOperation {
  private static bc1t2 instance = null;

  public static bc1t2 get() {
    if (null == instance) {
      instance = new bc1t2();
    }
    return instance;
  }

  private bc1t2() {
    super("bc1t2", "bc1t2", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bc1t2.get());
  }

  private static final class instruction_bc1t2 extends MetaOperation {
    private static instruction_bc1t2 instance = null;

    public static instruction_bc1t2 get() {
      if (null == instance) {
        instance = new instruction_bc1t2();
      }
      return instance;
    }

    private instruction_bc1t2() {
      super("bc1t2", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
