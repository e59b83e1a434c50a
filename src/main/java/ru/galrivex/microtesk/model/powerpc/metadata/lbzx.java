/*
 * Metadata for lbzx with three register arguments, rd OUT and ra and rb both IN. A nested variant
 * under "#root" lists the same arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for lbzx, kept as one instance that is built lazily.
 */
public final class lbzx extends MetaOperation {
  private static lbzx instance = null;

  /**
   * Only the first call constructs; afterwards the cached object is returned.
   */
  public static lbzx get() {
    if (null == instance) {
      instance = new lbzx();
    }
    return instance;
  }

  private lbzx() {
    // The seventh flag is true and the final value 8, as in lbz, lbzu and lbzux.
    super("lbzx", "lbzx", false, false, false, false, true, false, 8);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    // Unlike lbzux, ra is IN rather than INOUT here.
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    // The nested instance is built through this call on the first outer construction.
    addShortcut("#root", instruction_lbzx.get());
  }

  private static final class instruction_lbzx extends MetaOperation {
    private static instruction_lbzx instance = null;

    public static instruction_lbzx get() {
      if (null == instance) {
        instance = new instruction_lbzx();
      }
      return instance;
    }

    private instruction_lbzx() {
      super("lbzx", "instruction", true, true, true, false, true, false, 8);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }
  }
}
