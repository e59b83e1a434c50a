/*
 * Metadata for lhzx with rd as OUT and ra and rb as IN, the same shape as lhax. A nested variant
 * under "#root" repeats the three arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for lhzx, kept as one instance that is built lazily.
 */
public final class lhzx extends MetaOperation {
  private static lhzx instance = null;

  /**
   * Builds once on the first call; later calls return the stored object.
   */
  public static lhzx get() {
    if (null == instance) {
      instance = new lhzx();
    }
    return instance;
  }

  private lhzx() {
    // The seventh flag is true and the final value 16, as in the other lhz entries.
    super("lhzx", "lhzx", false, false, false, false, true, false, 16);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    // ra is IN here, unlike the INOUT ra in lhzux.
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    // The first outer construction also builds the nested instance through this call.
    addShortcut("#root", instruction_lhzx.get());
  }

  private static final class instruction_lhzx extends MetaOperation {
    private static instruction_lhzx instance = null;

    public static instruction_lhzx get() {
      if (null == instance) {
        instance = new instruction_lhzx();
      }
      return instance;
    }

    private instruction_lhzx() {
      super("lhzx", "instruction", true, true, true, false, true, false, 16);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }
  }
}
