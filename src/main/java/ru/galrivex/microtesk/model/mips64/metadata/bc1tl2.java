package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bc1tl2: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bc1tl2 extends MetaOperation {
  private static bc1tl2 instance = null;

  public static bc1tl2 get() {
    if (null == instance) {
      instance = new bc1tl2();
    }
    return instance;
  }

  private bc1tl2() {
    super("bc1tl2", "bc1tl2", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bc1tl2.get());
  }

  private static final class instruction_bc1tl2 extends MetaOperation {
    private static instruction_bc1tl2 instance = null;

    public static instruction_bc1tl2 get() {
      if (null == instance) {
        instance = new instruction_bc1tl2();
      }
      return instance;
    }

    private instruction_bc1tl2() {
      super("bc1tl2", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
