/*
 * Describes the bltz operation as metadata: an outer singleton and a nested "#root" singleton.
 * Each declares an input rs and a Type.CARD(12) offset.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bltz extends MetaOperation {
  private static bltz instance = null;

  public static bltz get() {
    if (null == instance)
      instance = new bltz();

    return instance;
  }

  private bltz() {
    super("bltz", "bltz", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", Type.CARD(12)));
    // The outer constructor makes this call, so the first bltz.get() also creates
    // instruction_bltz. Later calls reuse both objects unchanged.
    addShortcut("#root", instruction_bltz.get());
  }

  private static final class instruction_bltz extends MetaOperation {
    private static instruction_bltz instance = null;

    public static instruction_bltz get() {
      if (null == instance)
        instance = new instruction_bltz();

      return instance;
    }

    private instruction_bltz() {
      super("bltz", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", Type.CARD(12)));
    }
  }
}
