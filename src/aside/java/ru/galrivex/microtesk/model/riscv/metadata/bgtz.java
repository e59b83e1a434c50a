/*
 * Describes the bgtz operation as metadata through an outer singleton and a nested "#root"
 * singleton. Both carry an input rs and a Type.CARD(12) offset, and share every constructor flag
 * except the third.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bgtz extends MetaOperation {
  private static bgtz instance = null;

  public static bgtz get() {
    if (null == instance)
      instance = new bgtz();

    return instance;
  }

  private bgtz() {
    super("bgtz", "bgtz", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", Type.CARD(12)));
    // Registering the nested operation after both arguments are added leaves the outer argument
    // list complete before the shortcut exists.
    addShortcut("#root", instruction_bgtz.get());
  }

  private static final class instruction_bgtz extends MetaOperation {
    private static instruction_bgtz instance = null;

    public static instruction_bgtz get() {
      if (null == instance)
        instance = new instruction_bgtz();

      return instance;
    }

    private instruction_bgtz() {
      super("bgtz", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", Type.CARD(12)));
    }
  }
}
