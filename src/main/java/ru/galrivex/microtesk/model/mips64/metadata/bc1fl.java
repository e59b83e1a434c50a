package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bc1fl: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bc1fl extends MetaOperation {
  private static bc1fl instance = null;

  public static bc1fl get() {
    if (null == instance) {
      instance = new bc1fl();
    }
    return instance;
  }

  private bc1fl() {
    super("bc1fl", "bc1fl", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("cc", Type.CARD(3)));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bc1fl.get());
  }

  private static final class instruction_bc1fl extends MetaOperation {
    private static instruction_bc1fl instance = null;

    public static instruction_bc1fl get() {
      if (null == instance) {
        instance = new instruction_bc1fl();
      }
      return instance;
    }

    private instruction_bc1fl() {
      super("bc1fl", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("cc", Type.CARD(3)));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
