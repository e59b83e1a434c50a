package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bc1tl: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bc1tl extends MetaOperation {
  private static bc1tl instance = null;

  public static bc1tl get() {
    if (null == instance) {
      instance = new bc1tl();
    }
    return instance;
  }

  private bc1tl() {
    super("bc1tl", "bc1tl", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("cc", Type.CARD(3)));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bc1tl.get());
  }

  private static final class instruction_bc1tl extends MetaOperation {
    private static instruction_bc1tl instance = null;

    public static instruction_bc1tl get() {
      if (null == instance) {
        instance = new instruction_bc1tl();
      }
      return instance;
    }

    private instruction_bc1tl() {
      super("bc1tl", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("cc", Type.CARD(3)));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
