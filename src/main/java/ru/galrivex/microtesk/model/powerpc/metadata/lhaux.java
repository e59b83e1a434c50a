/*
 * Metadata for lhaux with three register arguments, rd OUT, ra INOUT and rb IN, and no D argument.
 * A nested variant under "#root" lists the same arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for lhaux, kept as one instance that is built lazily.
 */
public final class lhaux extends MetaOperation {
  private static lhaux instance = null;

  /**
   * The first call constructs and caches the instance; later calls return the cached one.
   */
  public static lhaux get() {
    if (null == instance) {
      instance = new lhaux();
    }
    return instance;
  }

  private lhaux() {
    // Final value 16, as in lha and lhau, with the seventh flag true.
    super("lhaux", "lhaux", false, false, false, false, true, false, 16);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    // ra is INOUT, as in lhau, and rb replaces the D argument.
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_lhaux.get());
  }

  private static final class instruction_lhaux extends MetaOperation {
    private static instruction_lhaux instance = null;

    public static instruction_lhaux get() {
      if (null == instance) {
        instance = new instruction_lhaux();
      }
      return instance;
    }

    private instruction_lhaux() {
      // Nested copy with second name "instruction" and the first three flags true.
      super("lhaux", "instruction", true, true, true, false, true, false, 16);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }
  }
}
