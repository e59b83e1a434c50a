package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bc1fl2: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bc1fl2 extends MetaOperation {
  private static bc1fl2 instance = null;

  public static bc1fl2 get() {
    if (null == instance) {
      instance = new bc1fl2();
    }
    return instance;
  }

  private bc1fl2() {
    super("bc1fl2", "bc1fl2", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bc1fl2.get());
  }

  private static final class instruction_bc1fl2 extends MetaOperation {
    private static instruction_bc1fl2 instance = null;

    public static instruction_bc1fl2 get() {
      if (null == instance) {
        instance = new instruction_bc1fl2();
      }
      return instance;
    }

    private instruction_bc1fl2() {
      super("bc1fl2", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
